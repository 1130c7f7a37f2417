package app.launch;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.analytics.events.logging.EventLogger;
import app.launch2.EventBundles;
import app.plugin.info.PluginInfo;

/**
 * Takes the plugin notices' intents: a tap opens the plugin's link (or its store page), a dismissal is only
 * reported; both are reported as the update event 67305333 with the notice's time and source.
 */
public class NotificationReceiver extends BroadcastReceiver {
    public static final String ACTION_CLICK = "app.launch.NOTICE_CLICK";
    public static final String ACTION_DISMISS = "app.launch.NOTICE_DISMISS";
    static final String EXTRA_PLUGIN = "plugin_id";
    static final String EXTRA_PACKAGE = "package_name";
    static final String EXTRA_URL = "url";
    static final String EXTRA_START = "start";
    static final String EXTRA_TAG = "tag";

    /** The intent a tap on the plugin's notice sends. */
    public static PendingIntent pendingClick(Context context, PluginInfo info, long startMillis, String tag) {
        return pending(context, ACTION_CLICK, 1, info, startMillis, tag);
    }

    /** The intent a dismissal of the plugin's notice sends. */
    public static PendingIntent pendingOin(Context context, PluginInfo info, long startMillis, String tag) {
        return pending(context, ACTION_DISMISS, 2, info, startMillis, tag);
    }

    private static PendingIntent pending(Context context, String action, int requestCode, PluginInfo info, long startMillis, String tag) {
        Intent intent = new Intent(context, NotificationReceiver.class).setAction(action);
        intent.putExtra(EXTRA_PLUGIN, info.pluginId);
        intent.putExtra(EXTRA_PACKAGE, info.packageName);
        intent.putExtra(EXTRA_URL, info.url);
        intent.putExtra(EXTRA_START, startMillis);
        intent.putExtra(EXTRA_TAG, tag);
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        long start = intent.getLongExtra(EXTRA_START, 0L);
        String tag = intent.getStringExtra(EXTRA_TAG);
        if (ACTION_CLICK.equals(intent.getAction())) {
            PluginInfo info = new PluginInfo();
            info.pluginId = intent.getStringExtra(EXTRA_PLUGIN);
            info.packageName = intent.getStringExtra(EXTRA_PACKAGE);
            info.url = intent.getStringExtra(EXTRA_URL);
            boolean opened = new app.url.ActionItem(info.url, info, info.packageName).openOrStore(context);
            EventLogger.logEvent(67305333, EventBundles.createEndBundle(start, "click", "notify", tag, opened ? 1 : 0, ""), true);
        } else if (ACTION_DISMISS.equals(intent.getAction())) {
            EventLogger.logEvent(67305333, EventBundles.createEndBundle(start, "dismiss", "notify", tag, 1, ""), true);
        }
    }
}
