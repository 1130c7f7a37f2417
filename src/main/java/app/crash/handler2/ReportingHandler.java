/*
 * Reports each uncaught exception through CrashReporter, then passes the same thread and exception
 * to the wrapped handler.
 */
package app.crash.handler2;

import app.crash.handler.CrashReporter;

public class ReportingHandler implements ReportHandler, Thread.UncaughtExceptionHandler {

    public final Thread.UncaughtExceptionHandler delegate;

    public ReportingHandler(Thread.UncaughtExceptionHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        CrashReporter.report(ex);

        // The delegate runs only after reporting, so the report is made even if the delegate ends
        // the process.
        delegate.uncaughtException(thread, ex);
    }

}
