/*
 * Each read or write comes in a short form that uses DEFAULT_GROUP and a long form that takes a
 * group name. The long form forwards to RemoteSettings with the group before the key. Getters
 * return the caller's default on any exception. Putters drop exceptions, so a failed write gives
 * the caller no signal.
 */
package app.prefs3;

import android.content.Context;

import app.sdk.core.common.StringDecoder;

import app.cache.ipc.RemoteSettings;

/**
 * Wrappers around {@link RemoteSettings} that ignore storage errors and fall back to the given default.
 */
public class Prefs {
    /**
     * Assigned once in the static block from a decoded value and shared by every short-form
     * method.
     */
    public static final String DEFAULT_GROUP;

    static {
        StringDecoder.decode("");
        String defaultGroupName = StringDecoder.decode("");
        DEFAULT_GROUP = defaultGroupName;
    }

    public static void putLong(Context context, String key, long i) {
        putLong(context, key, DEFAULT_GROUP, i);
    }

    public static long getLong2(Context context, String key, String str, long i) {
        try {
            // The parameters arrive as key then group, but RemoteSettings receives group then key.
            return RemoteSettings.getLong2(context, str, key, i);
        } catch (Exception e) {
            // Any storage error, including a runtime exception, yields the caller's default value.
            return i;
        }
    }

    public static int getInt(Context context, String key, int i) {
        return getInt(context, key, DEFAULT_GROUP, i);
    }

    public static boolean getBoolean2(Context context, String key, String str, boolean z) {
        try {
            return RemoteSettings.getBoolean(context, str, key, z);
        } catch (Exception e) {
            return z;
        }
    }

    public static void putInt2(Context context, String key, String str, int i) {
        // Write errors are caught and ignored here, just as in putBoolean2 and putLong.
        try {
            RemoteSettings.putInt(context, str, key, i);
        } catch (Exception e) {
        }
    }

    public static void putBoolean2(Context context, String key, String str, boolean z) {
        try {
            RemoteSettings.putBoolean(context, str, key, z);
        } catch (Exception e) {
        }
    }

    public static int getInt(Context context, String key, String str, int i) {
        try {
            return RemoteSettings.getInt(context, str, key, i);
        } catch (Exception e) {
            return i;
        }
    }

    public static void putBoolean(Context context, String key, boolean z) {
        putBoolean2(context, key, DEFAULT_GROUP, z);
    }

    public static void putLong(Context context, String key, String str, long i) {
        try {
            RemoteSettings.putLong(context, str, key, i);
        } catch (Exception e) {
        }
    }

    public static boolean getBoolean(Context context, String key, boolean z) {
        return getBoolean2(context, key, DEFAULT_GROUP, z);
    }

    public static void putInt(Context context, String key, int i) {
        putInt2(context, key, DEFAULT_GROUP, i);
    }

    /**
     * getLong(ctx, "k", 5L) calls getLong2(ctx, "k", DEFAULT_GROUP, 5L), which asks
     * RemoteSettings.getLong2(ctx, DEFAULT_GROUP, "k", 5L) and returns 5L if that call throws.
     */
    public static long getLong(Context context, String key, long i) {
        return getLong2(context, key, DEFAULT_GROUP, i);
    }
}
