package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.battery.monitor.ui.databinding.BatteryInfoBinding;
import app.battery2.BatteryDbHelper;
import app.battery2.Prefs;
import app.power.PowerMonitor;
import app.power.config.InitOptions;
import app.ui.base.BindingViewHolder;
import app.ui.binding6.MainItemBinding;
import app.ui.binding6.ProgressItemBinding;
import app.battery.monitor.ui.databinding.ActionItemBinding;

/**
 * The battery monitor screen: its header follows the system's battery broadcast through the PowerMonitor, and with
 * usage access granted it lists the last day's app usage; its action row opens the running apps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StatsFragmentTest.App.class)
public class StatsFragmentTest {
    /**
     * The list adapter's base asks for its layout inflater under a hidden service name, which reads as "" in this
     * build; this application answers that name as the phone answers the real one.
     */
    public static class App extends Application {
        @Override
        public Object getSystemService(String name) {
            return "".equals(name) ? LayoutInflater.from(this) : super.getSystemService(name);
        }
    }

    private Application app;
    private final long now = System.currentTimeMillis();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Field flag = PowerMonitor.class.getDeclaredField("initFlag");
        flag.setAccessible(true);
        ((AtomicInteger) flag.get(null)).set(-1);
        BatteryDbHelper.level4 = null;
        Prefs.prefs = null;
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        PowerMonitor.Companion.register(app, new InitOptions());
        waitFor(() -> shadowOf(app).getRegisteredReceivers().size() >= 2);

        install("com.example.maps", "Maps");
        install("com.example.notes", "Notes");
        UsageStatsManager usm = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usm).addUsageStats(UsageStatsManager.INTERVAL_BEST, stats("com.example.maps", 90_000L));
        shadowOf(usm).addUsageStats(UsageStatsManager.INTERVAL_BEST, stats("com.example.notes", 30_000L));
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.getApplicationInfo().uid,
                app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    @Test
    public void showsBatteryStateAndAppUsage() throws Exception {
        app.sendStickyBroadcast(battery(42));
        shadowOf(Looper.getMainLooper()).idle();

        StatsFragment activity = Robolectric.buildActivity(StatsFragment.class).setup().get();
        RecyclerView list = ((MainItemBinding) activity.binding).list;
        waitFor(() -> { layout(list); return appRows(list).size() == 2; });
        assertEquals("[Maps, Notes]", appRows(list).toString());
        assertEquals("42", header(list).level.getText().toString());

        // a new battery state reaches the header through the monitor's listener
        app.sendStickyBroadcast(battery(50));
        waitFor(() -> { layout(list); return header(list) != null && "50".equals(header(list).level.getText().toString()); });
        assertEquals("50", header(list).level.getText().toString());

        // the action row opens the running apps (usage access is granted)
        shadowOf(app).clearNextStartedActivities();
        for (int i = 0; i < list.getChildCount(); i++) {
            Object binding = ((BindingViewHolder<?>) list.getChildViewHolder(list.getChildAt(i))).getBinding();
            if (binding instanceof ActionItemBinding) ((ActionItemBinding) binding).container.performClick();
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SaveBatteryAppActiveActivity.class.getName(), next.getComponent().getClassName());
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private static BatteryInfoBinding header(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            Object binding = ((BindingViewHolder<?>) list.getChildViewHolder(list.getChildAt(i))).getBinding();
            if (binding instanceof BatteryInfoBinding) return (BatteryInfoBinding) binding;
        }
        return null;
    }

    private static List<String> appRows(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            Object binding = ((BindingViewHolder<?>) list.getChildViewHolder(list.getChildAt(i))).getBinding();
            if (binding instanceof ProgressItemBinding) titles.add(((ProgressItemBinding) binding).title.getText().toString());
        }
        return titles;
    }

    private static Intent battery(int level) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, 0)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4000)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 300)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private android.app.usage.UsageStats stats(String pkg, long foreground) {
        return UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(now - 3_600_000L)
                .setLastTimeStamp(now - 1_000L).setLastTimeUsed(now - 1_000L).setTotalTimeInForeground(foreground).build();
    }

    private void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
