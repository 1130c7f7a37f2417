package app.sdk.core.tracking.device;

import app.crash.handler.CrashReporter;

/**
 * Reports a failure the tracking SDK caught to the crash reporter.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(Throwable e) {
        CrashReporter.report(e);
    }
}
