package app.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.velvoro.fengpansqaorcts.R;
import com.velvoro.fengpansqaorcts.TinkerApplicationImpl;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.account.registry.ApiRegistry;
import app.guard.core.ActivityGuard;
import app.permission.guide.State;
import app.power.PowerMonitor;
import app.purchase.ui.VipGuideDialog;
import app.store.VipStatusStore;
import contracts.PrivacyPolicyManager;
import kotlin.Unit;
import run.Screens;
import trade.battery.matrices.paidguide.api.GoodsExtra;
import trade.battery.matrices.paidguide.api.VipGoods;

/**
 * The VIP record and the battery notification that the app's start posts (App runs the registered Initializer after
 * consent; the membership service reads the record): a new user who agrees reads unpaid, so the VIP guide takes its
 * unpaid branch and a battery broadcast posts nothing; when the record was set paid after consent, the app's start
 * posts the notification and the broadcast shows its battery level in it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApplicationImpl.class)
public class BatteryNotificationTest {

    /** The manifest's application on a phone where the user agreed and then paid on an earlier run. */
    public static final class PaidPhone extends TinkerApplication {
        public PaidPhone() {
            super(15, "com.velvoro.fengpansqaorcts.TinkerApplicationLikeImpl", "com.tencent.tinker.loader.TinkerLoader",
                    false, false);
        }

        @Override
        public void onCreate() {
            newProcess(this);
            app.flag.store.EventBus.INSTANCE.getBus().setFlag(this);
            VipStatusStore.getInstance().saveVipState(this, true);
            super.onCreate();
        }
    }

    /**
     * A new process of a user who has not agreed: the consent store, the start, the account registry, the permission
     * actions the start registers and the battery monitor with its listeners are kept process-wide.
     */
    public static void newProcess(Context context) {
        PrivacyPolicyManager.INSTANCE.get().setAgreed(context, false);
        ActivityGuard.tasksStarted.set(false);
        ApiRegistry.apiRef.set(null);
        State.getInstance().actionItems.clear();
        try {
            Field flag = PowerMonitor.class.getDeclaredField("initFlag");
            flag.setAccessible(true);
            ((AtomicInteger) flag.get(null)).set(-1);
            listeners().clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void leaveAsNewProcess() {
        newProcess(RuntimeEnvironment.getApplication());
    }

    @Test
    public void newUserIsUnpaidAndGetsNoNotification() throws Exception {
        newProcess(RuntimeEnvironment.getApplication());
        Activity launcher = Screens.start("defPackage.ProgressActivity", Collections.<String>emptyList());
        assertTrue(Screens.click(launcher, "cp"));

        GoodsExtra extra = new GoodsExtra("0", null, null, null, null, null, null, null, null, "", null, null, null,
                null, "", "");
        VipGoods goods = new VipGoods("equity", "year", "year", "68", "99", "68", 365, 0, Collections.emptyList(),
                Collections.emptyList(), extra, "", null, null);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        VipGuideDialog guide = new VipGuideDialog(screen, goods, () -> Unit.INSTANCE, () -> Unit.INSTANCE);
        guide.show();
        assertTrue(guide.isShowing());
        assertNull(guide.countDownTimer);
        guide.dismiss();

        assertTrue(shadowOf(batteryBroadcast()).getAllNotifications().isEmpty());
    }

    @Test
    @Config(application = PaidPhone.class)
    public void paidRecordGetsTheNotificationWithTheBroadcastLevel() throws Exception {
        Notification notification = shadowOf(batteryBroadcast()).getNotification(0);
        TextView level = notification.contentView.apply(RuntimeEnvironment.getApplication(), null)
                .findViewById(R.id.level);
        assertEquals("42%", level.getText().toString());
    }

    // A battery change that redraws the notification (charging now) adds no battery listener.
    @Test
    @Config(application = PaidPhone.class)
    public void redrawKeepsTheBatteryListeners() throws Exception {
        batteryBroadcast();
        int listeners = listeners().size();
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(listeners, listeners().size());
    }

    private static List<?> listeners() throws ReflectiveOperationException {
        Field field = PowerMonitor.class.getDeclaredField("listeners");
        field.setAccessible(true);
        return (List<?>) field.get(null);
    }

    /** A battery broadcast at 42 %, once the battery monitor (started on its own thread) listens; the notifications. */
    private static NotificationManager batteryBroadcast() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
        for (int i = 0; i < 100 && shadowOf(app).getReceiversForIntent(battery).isEmpty(); i++) {
            Thread.sleep(50);
        }
        app.sendStickyBroadcast(battery);
        shadowOf(Looper.getMainLooper()).idle();
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
