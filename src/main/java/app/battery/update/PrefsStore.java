package app.battery.update;

import android.content.Context;

import app.cache.ipc.RemoteSettings;

/**
 * The update settings of a plugin's package: one settings group a package (getPrefs), shared by the app's
 * processes through RemoteSettings.
 */
public final class PrefsStore {
    static final String KEY_STATE = "state";
    static final String KEY_VERSION = "vc";
    static final String KEY_SIZE = "size";
    static final String KEY_SOURCE = "source";
    static final String KEY_PATH = "path";
    static final String KEY_MANUAL = "manual";

    private PrefsStore() {
    }

    /** The name of the settings group of a plugin's package. */
    public static String getPrefs(String packageName) {
        return "plugin_update_" + packageName;
    }

    public static PluginRecord getRecord(Context context, String packageName) {
        String prefs = getPrefs(packageName);
        PluginRecord record = new PluginRecord(packageName);
        record.state = RemoteSettings.getInt(context, prefs, KEY_STATE, PluginRecord.STATE_NONE);
        record.versionCode = RemoteSettings.getInt(context, prefs, KEY_VERSION, 0);
        record.fileSize = RemoteSettings.getLong2(context, prefs, KEY_SIZE, -1L);
        record.source = context.getSharedPreferences(prefs, Context.MODE_PRIVATE).getString(KEY_SOURCE, null);
        return record;
    }
}
