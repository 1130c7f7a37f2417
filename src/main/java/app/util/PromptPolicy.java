package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.plugin.info.PluginInfo;

/**
 * How often a plugin's notice may come: at most once a day a plugin, counted from the last time it was shown.
 */
public final class PromptPolicy {
    public static final long COOLDOWN_MILLIS = 24L * 60 * 60 * 1000;
    private static final String PREFS = "prompt_policy";

    private PromptPolicy() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String key(PluginInfo info) {
        return info.pluginId != null ? info.pluginId : String.valueOf(info.packageName);
    }

    public static boolean isCooldownOver(Context context, PluginInfo info) {
        long last = prefs(context).getLong(key(info), 0L);
        return System.currentTimeMillis() - last >= COOLDOWN_MILLIS;
    }

    public static void recordLastShown(Context context, PluginInfo info) {
        prefs(context).edit().putLong(key(info), System.currentTimeMillis()).apply();
    }
}
