package app.tracking.device;

import app.crash.handler.CrashReporter;

/**
 * Reports a caught failure (a callback that threw) to the crash reporter, without rethrowing it.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void level3(Throwable t) {
        CrashReporter.report(t);
    }
}
