package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import app.plugin.info.PluginInfo;

/**
 * Keeps a plugin's downloaded package while its update prompt is put off: while a delay is set
 * ({@link #setDelay}), {@link app.launch2.FileCleaner#clean} leaves the file and notes the plugin here instead.
 */
public final class DialogDelayHelper {
    public static final String PREFS = "plugin_update_delay";
    public static final String KEY_UNTIL = "until";
    public static final String KEY_PLUGIN = "plugin";

    private DialogDelayHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Puts off the update prompts until the given time (milliseconds since the epoch). */
    public static void setDelay(Context context, long untilMillis) {
        prefs(context).edit().putLong(KEY_UNTIL, untilMillis).apply();
    }

    public static boolean isDelayed(Context context) {
        return System.currentTimeMillis() < prefs(context).getLong(KEY_UNTIL, 0L);
    }

    /** Notes the plugin whose package was kept because of the delay. */
    public static void setDelayed(Context context, PluginInfo info) {
        prefs(context).edit().putString(KEY_PLUGIN, info == null ? null : info.pluginId).apply();
    }
}
