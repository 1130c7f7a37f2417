package app.config3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.loader.AppSdk;

/** A config file stored where the SDK keeps its configs is read back by RemoteConfig, which reloads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteConfigTest {

    @Test
    public void storedConfigIsReadBackAndReloadRuns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSdk.init(app, "", "");
        final int[] reloads = {0};
        RemoteConfig config = new RemoteConfig(app, "ad_config.prop", "ad", false) {
            @Override
            public void onReload() {
                reloads[0]++;
            }
        };
        assertEquals("def", config.getString("interval", "def"));

        try (FileWriter writer = new FileWriter(new File(AppSdk.getAssetRoot(), "ad_config.prop"))) {
            writer.write("interval=30\n");
        }
        AppSdk.commit();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, reloads[0]);
        assertEquals("30", config.getString("interval", "def"));
        assertEquals("30", AppSdk.readConfig("ad_config.prop", "interval", null));
    }

    /** The compat config, built without a context or a config, answers the defaults. */
    @Test
    public void compatConfigIsBuilt() {
        AppSdk.init(RuntimeEnvironment.getApplication(), "", "");
        RemoteConfigCompat config = new RemoteConfigCompat() {
        };
        assertEquals("def", config.getString("interval", "def"));
    }
}
