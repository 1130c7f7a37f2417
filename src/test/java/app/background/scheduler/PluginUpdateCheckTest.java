package app.background.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import app.battery.update.PluginRecord;
import app.battery.update.PrefsStore;
import app.plugin.info.PluginInfo;

/**
 * The background check of a plugin update: for a package that is not on the phone the update's download is
 * queued; once the package is there in a newer version, the queued update is reported and forgotten.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PluginUpdateCheckTest {

    @Test
    public void updateIsQueuedUntilThePackageIsInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PluginInfo info = new PluginInfo();
        info.packageName = "com.example.booster";
        info.pluginId = "booster";
        info.url = "http://127.0.0.1:9/booster.apk";
        info.versionCode = 5;
        info.fileSize = 1024;

        new ApkUtils(app).execute(info);
        PluginRecord queued = waitForState(app, info.packageName, PluginRecord.STATE_QUEUED);
        assertEquals(5, queued.versionCode);
        assertEquals(1024, queued.fileSize);

        PackageInfo installed = new PackageInfo();
        installed.packageName = info.packageName;
        installed.versionCode = 6;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = info.packageName;
        shadowOf(app.getPackageManager()).installPackage(installed);

        new ApkUtils(app).execute(info);
        waitForState(app, info.packageName, PluginRecord.STATE_NONE);
    }

    @Test
    public void downloadedPackageOfTheInstalledVersionIsNoUpdate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PluginInfo info = new PluginInfo();
        info.packageName = "com.example.cleaner";
        info.pluginId = "cleaner";
        info.url = "http://127.0.0.1:9/cleaner.apk";
        info.versionCode = 7;
        info.fileSize = 1024;

        PackageInfo installed = new PackageInfo();
        installed.packageName = info.packageName;
        installed.versionCode = 7;
        installed.signatures = new Signature[] {new Signature("0a0b0c")};
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = info.packageName;
        shadowOf(app.getPackageManager()).installPackage(installed);

        File apk = new File(new File(app.getFilesDir(), "plugin_updates"), info.pluginId);
        apk.getParentFile().mkdirs();
        apk.createNewFile();
        PackageInfo archive = new PackageInfo();
        archive.packageName = info.packageName;
        archive.versionCode = 7;
        archive.signatures = new Signature[] {new Signature("0a0b0c")};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);

        assertFalse(new ApkUtils(app).needsUpdate(info));
    }

    private static PluginRecord waitForState(Application app, String pkg, int state) throws InterruptedException {
        PluginRecord record = PrefsStore.getRecord(app, pkg);
        for (int i = 0; i < 100 && record.state != state; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            record = PrefsStore.getRecord(app, pkg);
        }
        assertEquals(state, record.state);
        return record;
    }
}
