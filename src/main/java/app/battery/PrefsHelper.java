/*
 * Reads and writes typed values in the private shared preferences file named pers, and builds two
 * key families on top: has_apply_ plus a platform string, and act_task_ plus a name. Writes go
 * through apply, so they reach disk asynchronously but later reads in the same process see them.
 */
package app.battery;

import android.content.Context;

public class PrefsHelper {
    public static long getLong2(Context context, String key, long fallback) {
        return context.getSharedPreferences("pers", Context.MODE_PRIVATE).getLong(key, fallback);
    }

    public static void putLong2(Context context, String key, long value) {
        context.getSharedPreferences("pers", Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public static int getInt2(Context context, String key, int fallback) {
        return context.getSharedPreferences("pers", Context.MODE_PRIVATE).getInt(key, fallback);
    }

    public static void putInt2(Context context, String key, int value) {
        context.getSharedPreferences("pers", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean2(Context context, String key, boolean fallback) {
        return context.getSharedPreferences("pers", Context.MODE_PRIVATE).getBoolean(key, fallback);
    }

    public static void putBoolean2(Context context, String key, boolean value) {
        context.getSharedPreferences("pers", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean contains2(Context context, String key) {
        return context.getSharedPreferences("pers", Context.MODE_PRIVATE).contains(key);
    }

    public static boolean isApplied(Context context, String platform) {
        // Example: platform "foo" maps to key "has_apply_foo"; setApplied only ever stores true,
        // and nothing here clears it.
        String key = "has_apply_" + platform;
        return getBoolean2(context, key, false);
    }

    public static void setApplied(Context context, String platform) {
        String key = "has_apply_" + platform;
        putBoolean2(context, key, true);
    }

    /**
     * Uses contains rather than a read, so a stored false still counts as present; getTaskFlag
     * cannot tell a missing key from false, since both yield false.
     */
    public static boolean hasTask(Context context, String name) {
        String key = "act_task_" + name;
        return contains2(context, key);
    }

    public static boolean getTaskFlag(Context context, String name) {
        String key = "act_task_" + name;
        return getBoolean2(context, key, false);
    }

    public static void setTaskState(Context context, String name, boolean flag) {
        String key = "act_task_" + name;
        putBoolean2(context, key, flag);
    }
}
