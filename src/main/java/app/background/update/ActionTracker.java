package app.background.update;

import android.content.Context;
import android.os.Bundle;

import app.analytics.events.logging.EventLogger;
import app.battery.update.PluginRecord;
import app.battery.update.UpdateInstaller;
import app.launch2.EventBundles;
import core.util.loader.util.AppInfo;

/**
 * Reports what became of a queued plugin update once the background check finds no update left to load: the
 * version queued against the version now installed (the update event 67305333), then forgets the queued update.
 */
public final class ActionTracker {
    private static ActionTracker instance;
    private final Context context;

    private ActionTracker(Context context) {
        this.context = context;
    }

    public static synchronized ActionTracker getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new ActionTracker(app);
        }
        return instance;
    }

    /** The report of a kept update: "installed" when the package now has the queued version or a newer one. */
    public static ActionType fromRecord(PluginRecord record) {
        return new ActionType(record);
    }

    public void track(ActionType action) {
        PluginRecord record = action.record;
        int installed = AppInfo.getVersionCode(context, record.packageName);
        String name = installed >= record.versionCode ? "installed" : "not_installed";
        Bundle bundle = EventBundles.createVersionBundle(name, "", record.source, record.versionCode, installed, record.packageName);
        EventLogger.logEvent(67305333, bundle, true);
        UpdateInstaller.getInstance(context).remove(record.packageName);
    }

    public static final class ActionType {
        public final PluginRecord record;

        ActionType(PluginRecord record) {
            this.record = record;
        }
    }
}
