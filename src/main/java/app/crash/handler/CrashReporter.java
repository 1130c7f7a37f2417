/*
 * A thin static front over a crash-reporting library. wrapDefault, report and isProcessName
 * delegate directly. init passes the configuration and also starts native ANR capture on older
 * Android levels.
 */
package app.crash.handler;

import android.app.Application;
import android.os.Build;

import crashkit.reporting.ActionType;
import org.hera.crash.ndk.ANRCapture;

public final class CrashReporter {

    public static void wrapDefault() {
        ActionType.wrapDefaultHandler();
    }

    public static void init(Application application, ApkUtils apkUtils) {
        ActionType.setConfig(apkUtils);
        // VERSION_CODES.M is API 23, so native ANR capture starts only on that level or lower.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            ANRCapture.nativeInit();
        }
    }

    public static void report(Throwable e) {
        ActionType.record(e);
    }

    public static boolean isProcessName(String filter) {
        return ActionType.isProcessName(filter);
    }
}
