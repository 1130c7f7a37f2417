package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.greenrobot.eventbus.EventBus;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.battery.monitor.ui.databinding.BatteryInfoBinding;
import app.battery2.BatteryDbHelper;
import app.battery2.Prefs;
import app.config2.ActionItem;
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
@Config(application = UsedApps.InflaterApp.class)
public class StatsFragmentTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        UsedApps.resetPowerMonitor();
        BatteryDbHelper.level4 = null;
        Prefs.prefs = null;
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        PowerMonitor.Companion.register(app, new InitOptions());
        UsedApps.waitFor(() -> shadowOf(app).getRegisteredReceivers().size() >= 2);

        UsedApps.install(app, "com.example.maps", "Maps", 90_000L);
        UsedApps.install(app, "com.example.notes", "Notes", 30_000L);
        UsedApps.grantUsageAccess(app);
    }

    @Test
    public void showsBatteryStateAndAppUsage() throws Exception {
        app.sendStickyBroadcast(battery(42));
        shadowOf(Looper.getMainLooper()).idle();

        StatsFragment activity = Robolectric.buildActivity(StatsFragment.class).setup().get();
        RecyclerView list = ((MainItemBinding) activity.binding).list;
        UsedApps.waitFor(() -> { layout(list); return appRows(list).size() == 2; });
        assertEquals("[Maps, Notes]", appRows(list).toString());
        assertEquals("42", header(list).level.getText().toString());

        // a new battery state reaches the header through the monitor's listener
        app.sendStickyBroadcast(battery(50));
        UsedApps.waitFor(() -> { layout(list); return header(list) != null && "50".equals(header(list).level.getText().toString()); });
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

    // Two battery updates in a row list the day's usage once, from the later update.
    @Test
    public void twoQuickBatteryUpdatesListTheUsageOnce() throws Exception {
        StatsFragment activity = Robolectric.buildActivity(StatsFragment.class).setup().get();
        RecyclerView list = ((MainItemBinding) activity.binding).list;
        UsedApps.waitFor(() -> { layout(list); return appRows(list).size() == 2; });

        app.sendStickyBroadcast(battery(50));
        app.sendStickyBroadcast(battery(60));
        UsedApps.waitFor(() -> { layout(list); return appRows(list).size() > 2; });
        assertEquals("[Maps, Notes]", appRows(list).toString());
        assertEquals("60", header(list).level.getText().toString());
    }

    // A settings refresh keeps one battery listener, which the closed screen removes.
    @Test
    public void refreshedScreenLeavesNoBatteryListenerWhenClosed() throws Exception {
        int before = listeners().size();
        ActivityController<StatsFragment> controller = Robolectric.buildActivity(StatsFragment.class).setup();
        EventBus.getDefault().post(new ActionItem(false, 1));
        controller.pause().stop().destroy();
        assertEquals(before, listeners().size());
    }

    private static List<?> listeners() throws Exception {
        Field field = PowerMonitor.class.getDeclaredField("listeners");
        field.setAccessible(true);
        return (List<?>) field.get(null);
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
}
