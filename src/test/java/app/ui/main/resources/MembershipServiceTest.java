package app.ui.main.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.velvoro.fengpansqaorcts.TinkerApplicationImpl;

import app.guard.core.ActivityGuard;
import app.init.NotificationHelper;
import contracts.DeviceConfig;
import contracts.Initializer;
import defPackage.MenuActivity;

/**
 * The membership service (DeviceConfig) as the program's start registers it through its privacy services, read by
 * the battery notification: unpaid, the notification stays away and its button opens the home with its flag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApplicationImpl.class)
public class MembershipServiceTest {

    /** The start's guard keeps its state in statics: leave it unstarted for the next test, as a new process. */
    @After
    public void tearDown() {
        ActivityGuard.initialized.set(false);
        ActivityGuard.tasksStarted.set(false);
    }

    @Test
    public void startRegistersTheUnpaidMembershipForTheBatteryNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DeviceConfig config = DeviceConfig.INSTANCE.getInstance();
        assertSame(ApkUtils.INSTANCE, config);
        assertFalse(config.isEnabled());

        // the start's Initializer shows the battery notification only to members
        Initializer.INSTANCE.getInstance().initialize(app);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());

        // power saving is not open from the notification: its button leads to the home, which runs it
        Intent intent = shadowOf(new NotificationHelper(app).addAction()).getSavedIntent();
        assertEquals(MenuActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Savepower", intent.getStringExtra("flag"));
        assertFalse(intent.hasExtra("inColdTime"));
    }
}
