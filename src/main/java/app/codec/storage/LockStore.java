package app.codec.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The times the upload sources last sent, by key (0 when none is kept).
 */
public final class LockStore {

    public static final String PREFS_NAME = "payload_times";

    private LockStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static long getTime(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    public static void putTime(Context context, String key, long time) {
        prefs(context).edit().putLong(key, time).apply();
    }

    public static void clear(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
