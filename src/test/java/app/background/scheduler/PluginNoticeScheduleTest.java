package app.background.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPendingIntent;

import app.core.loader.AppSdk;
import app.launch.NotificationReceiver;
import app.plugin.info.PluginInfo;

/**
 * The scheduler's background check of an update it queued posts the plugin's notice on channel "nox", its tap
 * going to NotificationReceiver; the next check within a day posts none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PluginNoticeScheduleTest {

    @Test
    public void queuedUpdatePostsOneNoticeADay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSdk.init(app, "", "");
        PluginInfo info = new PluginInfo();
        info.packageName = "com.example.booster";
        info.pluginId = "booster";
        info.url = "http://127.0.0.1:9/booster.apk";
        info.title = "Booster 2";
        info.description = "A faster booster";
        info.versionCode = 2;
        info.fileSize = 2048;

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notices = shadowOf(manager);

        new ActionItem(app, "notify").execute(info);
        waitForNotices(notices, 1);
        Notification posted = notices.getAllNotifications().get(0);
        assertEquals("nox", posted.getChannelId());
        ShadowPendingIntent tap = shadowOf(posted.contentIntent);
        assertEquals(true, tap.isBroadcastIntent());
        Intent sent = tap.getSavedIntent();
        assertNotNull(sent);
        assertEquals(NotificationReceiver.ACTION_CLICK, sent.getAction());
        assertEquals(NotificationReceiver.class.getName(), sent.getComponent().getClassName());

        manager.cancelAll();
        new ActionItem(app, "notify").execute(info);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, notices.size());
    }

    private static void waitForNotices(ShadowNotificationManager notices, int count) throws InterruptedException {
        for (int i = 0; i < 100 && notices.size() < count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, notices.size());
    }
}
