package app.cache.ipc;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings shared by the app's processes: named groups of key/value pairs kept in the app's
 * preference files. Reads fall back to the given default; a failing read or write is ignored.
 */
public final class RemoteSettings {

    private RemoteSettings() {
    }

    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name == null ? "" : name, Context.MODE_PRIVATE);
    }

    /** Nothing is held between calls; kept for the callers that reset the settings at start. */
    public static void reset(Context context) {
    }

    public static int getInt(Context context, String name, String key, int defValue) {
        try {
            return prefs(context, name).getInt(key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }



    public static void putInt(Context context, String name, String key, int value) {
        try {
            prefs(context, name).edit().putInt(key, value).commit();
        } catch (Exception ignored) {
        }
    }


    public static long getLong2(Context context, String name, String key, long defValue) {
        try {
            return prefs(context, name).getLong(key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    public static void putLong(Context context, String name, String key, long value) {
        try {
            prefs(context, name).edit().putLong(key, value).commit();
        } catch (Exception ignored) {
        }
    }

    public static boolean getBoolean(Context context, String name, String key, boolean defValue) {
        try {
            return prefs(context, name).getBoolean(key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }



    public static void putBoolean(Context context, String name, String key, boolean value) {
        try {
            prefs(context, name).edit().putBoolean(key, value).commit();
        } catch (Exception ignored) {
        }
    }


}
