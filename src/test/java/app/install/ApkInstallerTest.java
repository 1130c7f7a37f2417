package app.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.apk.InstallLauncher;
import app.battery.update.UpdateInstaller;
import app.plugin.info.PluginInfo;

/**
 * The prompt's install action on a plugin whose package was downloaded: without the install permission the
 * phone's installer is opened on the downloaded file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApkInstallerTest {

    @Test
    public void downloadedPluginOpensTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // FileProvider keeps the roots it read for the first app of the run; this test's app has its own files folder
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        PluginInfo info = new PluginInfo();
        info.packageName = "com.example.booster";
        info.pluginId = "booster";
        File store = UpdateInstaller.getStore(app).dir;
        store.mkdirs();
        Files.write(new File(store, "booster").toPath(), "apk".getBytes(StandardCharsets.UTF_8));

        assertTrue(new ApkInstaller(info, false, "dialog").invoke(app));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(InstallLauncher.MIME_APK, started.getType());
        assertEquals("content", started.getData().getScheme());
        assertTrue(started.getData().getPath().endsWith("/plugin_updates/booster"));
        assertTrue((started.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
