package app.background.scheduler;

import android.app.PendingIntent;
import android.content.Context;

import app.background.CachedLoader;
import app.background.Callback;
import app.launch.NotificationReceiver;
import app.plugin.info.PluginInfo;

/**
 * A background check that schedules a notice for a plugin whose update it queued: once the check is done (onReady),
 * the notice is scheduled with the intent its tap sends to NotificationReceiver.
 */
public abstract class BackgroundScheduler extends CachedLoader {

    public BackgroundScheduler(Context context, String tag) {
        super(context, tag);
    }

    public abstract void doSchedule(Context context, PluginInfo info, PendingIntent intent, Callback<Context> callback);

    @Override
    public void onReady(PluginInfo info) {
        doSchedule(context, info, NotificationReceiver.pendingClick(context, info, getStartMillis(), getTag()), null);
    }

    public long getStartMillis() {
        return getStartTime();
    }

    public String getTag() {
        return getKey();
    }
}
