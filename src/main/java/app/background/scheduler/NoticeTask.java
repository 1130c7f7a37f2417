package app.background.scheduler;

import android.app.PendingIntent;
import android.graphics.Bitmap;

import app.plugin.info.PluginInfo;

/**
 * A plugin notice to post: the plugin, its preloaded icon and banner, and the intents for a tap
 * and for a dismissal.
 */
public class NoticeTask {

    public static class Request {
        public final long id;
        public final PluginInfo item;
        public final String tag;
        public final Bitmap icon;
        public final Bitmap bigIcon;
        public final PendingIntent contentIntent;
        public final PendingIntent deleteIntent;

        public Request(long id, PluginInfo item, String tag, Bitmap icon, Bitmap bigIcon,
                       PendingIntent contentIntent, PendingIntent deleteIntent) {
            this.id = id;
            this.item = item;
            this.tag = tag;
            this.icon = icon;
            this.bigIcon = bigIcon;
            this.contentIntent = contentIntent;
            this.deleteIntent = deleteIntent;
        }
    }
}
