package app.power;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.battery2.BatteryDbHelper;
import app.battery2.Prefs;
import app.callback.ResultCallback;
import app.log.model.BatteryLog;
import app.power.config.InitOptions;

/**
 * The battery monitor's core: once registered it follows the system's battery broadcast, tells its listeners the new
 * state, and logs the levels into its database, which its queries read back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PowerMonitorTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The monitor and its database are process-wide singletons: start them afresh for this test's application.
        Field flag = PowerMonitor.class.getDeclaredField("initFlag");
        flag.setAccessible(true);
        ((AtomicInteger) flag.get(null)).set(-1);
        BatteryDbHelper.level4 = null;
        Prefs.prefs = null;
        // as on a phone, the screen brightness setting exists
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
    }

    private static Intent battery(int level, int status, int plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4000)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 300)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void batteryBroadcastReachesListenersAndTheLog() throws Exception {
        assertFalse(PowerMonitor.Companion.isInitialized());
        PowerMonitor.Companion.register(app, new InitOptions());
        assertTrue(PowerMonitor.Companion.isInitialized());
        // register reads the power profile and registers its receivers on its own thread
        waitFor(() -> shadowOf(app).getRegisteredReceivers().size() >= 2);

        List<BatteryInfo> told = new ArrayList<>();
        BatteryListener listener = told::add;
        PowerMonitor.Companion.add(listener);
        try {
            app.sendStickyBroadcast(battery(42, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            PowerMonitor.Companion.removeListener(listener);
        }
        assertEquals(1, told.size());
        BatteryInfo info = told.get(0);
        assertEquals(BatteryStatus.BATTERY_STATUS_CHARGING, info.getStatus());
        assertEquals(42, info.getLevel());
        assertEquals(PowerSource.AC, info.source);
        assertEquals(4000, info.getVoltage());

        // the monitor reads the same state back from the sticky broadcast
        assertEquals(42, PowerMonitor.Companion.getBatteryInfo().getLevel());

        // the level went into the battery log (written on the IO dispatcher), which the time query reads back
        AtomicReference<List<BatteryLog>> logs = new AtomicReference<>();
        long until = System.currentTimeMillis() + 60_000L;
        waitFor(() -> {
            PowerMonitor.Companion.queryScreenOnTime(0L, until, new ResultCallback<List<BatteryLog>>() {
                @Override
                public void onSuccess(List<BatteryLog> result) {
                    if (!result.isEmpty()) logs.set(result);
                }

                @Override
                public void onError(int code, String message) {
                }
            });
            shadowOf(Looper.getMainLooper()).idle();
            return logs.get() != null;
        });
        assertNotNull(logs.get());
        BatteryLog last = logs.get().get(logs.get().size() - 1);
        assertEquals(42, last.getLevel());
        assertTrue(last.isCharging());
    }
}
