package app.ui;

import android.util.Log;

public final class Logger {
    /** Writes the message to the platform log at error level. */
    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
