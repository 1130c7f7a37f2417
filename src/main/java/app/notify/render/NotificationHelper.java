/*
 * Shows one notification per request. It first checks the shared config's canShow gate and makes
 * sure the "nox" channel exists on API 26 and later. It then takes a BundleSender from the config
 * or picks BasicNotice or ExpandedNotice, logs a show event, builds and posts the notification,
 * and stops any configured load task. Notification ids rotate through a fixed queue seeded from
 * IDS, and cancelAll cancels every id in that queue.
 */
package app.notify.render;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import java.util.LinkedList;

import app.launch2.EventBundles;
import app.analytics.events.logging.EventLogger;

import app.background.BundleSender;
import base.background.Loader;
import app.plugin.info.PluginInfo;
import app.background.scheduler.NoticeTask;
import app.background.scheduler.UpdateCheckReceiver;

public class NotificationHelper {
    /**
     * Seed ids for ID_QUEUE. With this single entry, every show reuses id 1110 and replaces the
     * previous notification.
     */
    public static final int[] IDS = new int[]{1110};

    public static void cancelAll(Context context, PluginInfo item) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int id : ID_QUEUE) {
            manager.cancel(id);
        }
    }

    public static final LinkedList<Integer> ID_QUEUE = new LinkedList<Integer>();

    static {
        for (int id : IDS) {
            ID_QUEUE.addLast(id);
        }
    }

    /**
     * Takes the head id and puts it back at the tail, giving round-robin reuse: with a queue of
     * ids a and b, successive calls return a, b, a.
     */
    public static int nextId() {
        if (ID_QUEUE.isEmpty()) {
            throw new IllegalStateException("impossible");
        }
        int id = ID_QUEUE.poll();
        ID_QUEUE.addLast(id);
        return id;
    }

    public static boolean show(Context context, NoticeTask.Request sender) {
        if (UpdateCheckReceiver.getInstance().getConfig().canShow(context, sender) == false) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                NotificationChannel channel = manager.getNotificationChannel("nox");
                if (channel == null) {
                    channel = new NotificationChannel("nox", "nox", NotificationManager.IMPORTANCE_HIGH);
                    manager.createNotificationChannel(channel);
                }
            }
        }
        BundleSender process = UpdateCheckReceiver.getInstance().getConfig().process(sender);
        if (process == null) {
            // When the config supplies no custom sender, bigIcon decides the style: null gives
            // BasicNotice, and anything else gives ExpandedNotice.
            process = createSender(context, sender.icon, sender.bigIcon, sender.id);
        }
        EventLogger.logEvent(67305333, EventBundles.createShowBundle(process.getId(), sender.tag, "notify"), true);
        Notification notification = process.build(context, sender.item);
        // The intents come from the request and override anything the sender set on the built
        // notification.
        notification.contentIntent = sender.contentIntent;
        notification.deleteIntent = sender.deleteIntent;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int id = nextId();
        // Cancelling the reused id first clears whatever notification held it before the new one
        // is posted.
        manager.cancel(id);
        manager.notify(id, notification);
        Loader task = UpdateCheckReceiver.getInstance().getConfig().getLoadTask();
        if (task != null) {
            task.stop();
        }
        return true;
    }

    public static BundleSender createSender(Context context, Bitmap icon, Bitmap bigIcon, long id) {
        if (bigIcon == null) {
            return new BasicNotice(id, icon);
        } else {
            return new ExpandedNotice(id, icon, bigIcon);
        }
    }

}
