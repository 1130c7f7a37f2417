/*
 * Stand-in for the crash-reporting SDK's entry point (crashkit.reporting; outside code, not served): it keeps the
 * config it is given and keeps each throwable it is asked to record as a crash log (its stack trace, in a file
 * named by the time in milliseconds and a four-digit count of the logs of that millisecond, in the app's crash log
 * folder, where CrashReportFiles reads the logs: it orders them by the time it reads from a name less its last four
 * characters); it installs no handler of its own and sends nothing.
 */
package crashkit.reporting;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import app.cache9.CacheFiles;
import app.crash.handler.ApkUtils;
import app.io.IoUtils;

public final class ActionType {

    public static ApkUtils config;

    public static void wrapDefaultHandler() {
    }

    public static void setConfig(ApkUtils apkUtils) {
        config = apkUtils;
    }

    public static void record(Throwable e) {
        Log.w("crashkit", "record", e);
        ApkUtils settings = config;
        if (settings == null || settings.context == null) {
            return;
        }
        StringWriter text = new StringWriter();
        e.printStackTrace(new PrintWriter(text));
        File dir = CacheFiles.getLogDir(settings.context);
        long time = System.currentTimeMillis();
        try {
            File log;
            for (int n = 0; !(log = new File(dir, String.format(Locale.ROOT, "%d%04d", time, n))).createNewFile(); n++) {
            }
            IoUtils.writeBytes(text.toString().getBytes(StandardCharsets.UTF_8), log);
        } catch (IOException ex) {
            Log.w("crashkit", "crash log not kept", ex);
        }
    }

    public static boolean isProcessName(String filter) {
        return false;
    }
}
