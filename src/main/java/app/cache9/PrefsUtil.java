package app.cache9;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

/**
 * The crash handler's own state in its preferences: whether the user asked for the last crash report to be
 * sent, and the values the crash record copies.
 */
public final class PrefsUtil {

    private static final String PREFS = "crash_state";
    private static final String KEY_PENDING = "pending_send";
    private static final String KEY_LAUNCHES = "launch_count";

    private PrefsUtil() {
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Marks the last crash's report as to be sent (the user chose to send it). */
    public static void setPendingFlag(Context context, boolean pending) {
        prefs(context).edit().putBoolean(KEY_PENDING, pending).commit();
    }

    /** The report was sent: nothing is pending any more. */
    public static void clearKey(Context context) {
        prefs(context).edit().remove(KEY_PENDING).commit();
    }

    /** Forgets the crash state (the user closed the report and the app restarts). */
    public static void resetState(Context context) {
        prefs(context).edit().clear().commit();
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static int getLaunchCount(Context context) {
        return prefs(context).getInt(KEY_LAUNCHES, 0);
    }

    /** Milliseconds the process has run. */
    public static long getElapsed(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
        }
        return SystemClock.elapsedRealtime();
    }
}
