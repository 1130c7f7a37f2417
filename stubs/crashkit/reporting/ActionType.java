/*
 * Stand-in for the crash-reporting SDK's entry point (crashkit.reporting; outside code, not served): it keeps the
 * config it is given and writes what it is asked to record to the log; it installs nothing, writes no file and
 * sends nothing.
 */
package crashkit.reporting;

import android.util.Log;

import app.crash.handler.ApkUtils;

public final class ActionType {

    public static ApkUtils config;

    public static void wrapDefaultHandler() {
    }

    public static void setConfig(ApkUtils apkUtils) {
        config = apkUtils;
    }

    public static void record(Throwable e) {
        Log.w("crashkit", "record", e);
    }

    public static boolean isProcessName(String filter) {
        return false;
    }
}
