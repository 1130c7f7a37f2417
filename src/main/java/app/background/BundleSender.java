package app.background;

import android.app.Notification;
import android.content.Context;

import app.plugin.info.PluginInfo;

/**
 * A notice style for a plugin: builds the notification that NotificationHelper.show posts.
 */
public interface BundleSender {
    /** The id logged with the notice. */
    long getId();

    Notification build(Context context, PluginInfo item);
}
