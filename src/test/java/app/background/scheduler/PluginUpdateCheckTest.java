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
        PluginInfo info = plugin("booster", 5);

        new ApkUtils(app).execute(info);
        PluginRecord queued = waitForState(app, info.packageName, PluginRecord.STATE_QUEUED);
        assertEquals(5, queued.versionCode);
        assertEquals(1024, queued.fileSize);

        shadowOf(app.getPackageManager()).installPackage(packageOf(info, 6));

        new ApkUtils(app).execute(info);
        waitForState(app, info.packageName, PluginRecord.STATE_NONE);
    }

    @Test
    public void downloadedPackageOfTheInstalledVersionIsNoUpdate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PluginInfo info = plugin("cleaner", 7);

        PackageInfo installed = packageOf(info, 7);
        installed.signatures = new Signature[] {new Signature("0a0b0c")};
        shadowOf(app.getPackageManager()).installPackage(installed);

        File apk = new File(new File(app.getFilesDir(), "plugin_updates"), info.pluginId);
        apk.getParentFile().mkdirs();
        apk.createNewFile();
        PackageInfo archive = packageOf(info, 7);
        archive.signatures = new Signature[] {new Signature("0a0b0c")};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);

        assertFalse(new ApkUtils(app).needsUpdate(info));
    }

    private static PluginInfo plugin(String name, int versionCode) {
        PluginInfo info = new PluginInfo();
        info.packageName = "com.example." + name;
        info.pluginId = name;
        info.url = "http://127.0.0.1:9/" + name + ".apk";
        info.versionCode = versionCode;
        info.fileSize = 1024;
        return info;
    }

    private static PackageInfo packageOf(PluginInfo info, int versionCode) {
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = info.packageName;
        pkg.versionCode = versionCode;
        pkg.applicationInfo = new ApplicationInfo();
        pkg.applicationInfo.packageName = info.packageName;
        return pkg;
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
