package app.cache.core;

import android.util.Log;

import app.core.loader.AppSdk;

/**
 * The stats store's log: errors and its own trace events, written to the log only in a debuggable
 * build.
 */
public final class LogHelper {

    public static final String TAG = "StatsStore";

    private LogHelper() {
    }

    public static boolean isEnabled() {
        return AppSdk.isDebuggable();
    }

    public static void logError(Throwable t) {
        if (isEnabled()) {
            Log.w(TAG, t);
        }
    }

    public static void logEvent(CacheManager manager, String event) {
        if (isEnabled()) {
            Log.d(TAG, event);
        }
    }
}
