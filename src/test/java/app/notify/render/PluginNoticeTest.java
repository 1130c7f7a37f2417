package app.notify.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import app.background.Lambda;
import app.background.scheduler.NoticeTask;
import app.plugin.info.PluginInfo;

/**
 * A plugin notice without a banner is posted on the "nox" channel in the compact style, showing the
 * plugin's title and message, with the tap and dismiss intents the request carries.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginNoticeTest {

    @Test
    public void noticeIsPostedOnItsChannel() {
        Context context = RuntimeEnvironment.getApplication();
        PluginInfo info = new PluginInfo();
        info.title = "title";
        info.description = "message";
        info.packageName = context.getPackageName();
        PendingIntent tap = PendingIntent.getActivity(context, 1, new Intent("tap"), PendingIntent.FLAG_IMMUTABLE);
        PendingIntent dismiss = PendingIntent.getBroadcast(context, 2, new Intent("dismiss"), PendingIntent.FLAG_IMMUTABLE);

        assertTrue(NotificationHelper.show(context, new NoticeTask.Request(7L, info, "tag", null, null, tap, dismiss)));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager shadow = shadowOf(manager);
        assertEquals(1, shadow.size());
        assertNotNull(manager.getNotificationChannel("nox"));
        Notification notification = shadow.getNotification(1110);
        assertEquals("nox", notification.getChannelId());
        assertSame(tap, notification.contentIntent);
        assertSame(dismiss, notification.deleteIntent);
        View view = notification.contentView.apply(context, new FrameLayout(context));
        assertEquals("title", ((TextView) view.findViewById(Lambda.detail)).getText().toString());
        assertEquals("message", ((TextView) view.findViewById(Lambda.text)).getText().toString());
    }
}
