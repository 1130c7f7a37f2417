package app.net.broadcast;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.loader.AppSdk;
import app.store2.CacheEntry;
import app.store2.PropertyConfig;
import app.store2.SyncQueue;

/**
 * The settings helpers read a value of the config server's answer once it is stored (the fallback before), and a
 * listener of a config is told when the configs are refreshed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteSettingsReadTest {

    @Test
    public void storedAnswerIsReadAndListenersAreTold() {
        Application app = RuntimeEnvironment.getApplication();
        AppSdk.init(app, "", "");
        PropertyConfig.stringCache.evictAll();
        assertEquals(100, ErrorReporter.getInt("scan_report_percent", 100));

        SyncQueue.saveEntries(Arrays.asList(new CacheEntry("scan_report_percent", "40", "cleaner", 1000L)));
        PropertyConfig.stringCache.evictAll();
        assertEquals(40, ErrorReporter.getInt("scan_report_percent", 100));
        assertEquals(40, StatsFacade.instance.getInt("scan_report_percent", 100));

        final List<String> told = new ArrayList<>();
        ErrorReporter.notifyListener(new ErrorReporter.MessageListener() {
            @Override
            public void onMessage(String raw) {
                told.add(raw);
            }
        }, "launch_config.prop");
        ErrorReporter.sender.publish("launch_config.prop");
        assertEquals(Arrays.asList("launch_config.prop"), told);
    }
}
