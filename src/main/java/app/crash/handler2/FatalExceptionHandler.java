/*
 * Builds a report from an uncaught exception and either ends the process quietly or passes the
 * exception on. uncaughtException calls buildReport, which renders the stack trace and gathers
 * messages and class names from the cause chain. It then asks the ReportFilter whether to ignore
 * the crash. If so, it records the crash through CrashManager and exits with status 0; otherwise
 * it forwards the exception to the wrapped delegate.
 */
package app.crash.handler2;

import android.os.Looper;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import app.cache9.CrashManager;
import app.crash.report.ReportFilter;
import app.crash.report.ReportSource;
import app.sdk.core.common.StringDecoder;

public class FatalExceptionHandler implements ReportHandler, Thread.UncaughtExceptionHandler {

    /**
     * Receives every crash the filter does not ignore; it must not be null, since
     * uncaughtException calls it without a check.
     */
    public final Thread.UncaughtExceptionHandler delegate;
    /**
     * Consulted once per crash, and its answer alone decides between exiting and delegating.
     */
    public final ReportFilter filter;

    public FatalExceptionHandler(Thread.UncaughtExceptionHandler delegate,
            ReportFilter filter) {
        this.delegate = delegate;
        this.filter = filter;
    }

    /**
     * Snapshot of one crash; only classNames is exposed through ReportSource, while the other
     * values are public fields and appear in toString, which the ignore-list filter logs.
     */
    public static class CrashReport implements ReportSource {
        public final String message;
        public final String exceptionType;
        public final String stackTrace;
        public final String threadName;
        public final boolean isMainThread;
        /**
         * Lines up with classNames by position only when no class name was null; entries here may
         * be null, because getMessage results are added without a check.
         */
        public final List<String> messages;
        public final List<String> classNames;

        public CrashReport(String message, String exceptionType,
                String stackTrace, String threadName, boolean isMainThread, List<String> messages,
                List<String> classNames) {
            this.message = message;
            this.exceptionType = exceptionType;
            this.stackTrace = stackTrace;
            this.threadName = threadName;
            this.isMainThread = isMainThread;
            this.messages = messages;
            this.classNames = classNames;
        }

        @Override
        public List<String> getClassNames() {
            return classNames;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + message + "'" +
                    StringDecoder.decode("") + exceptionType + "'" +
                    StringDecoder.decode("") + stackTrace + "'" +
                    StringDecoder.decode("") + threadName + "'" +
                    StringDecoder.decode("") + isMainThread +
                    StringDecoder.decode("") + messages +
                    StringDecoder.decode("") + classNames + "}";
        }
    }

    /**
     * Turns null into the empty string so the report's string fields are never null.
     */
    public static String orEmpty(String value) {
        if (value != null) {
            return value;
        }
        return "";
    }

    // Collects messages and class names of the cause chain, at most 11 levels deep.
    public static ReportSource buildReport(Thread thread, Throwable ex, boolean isMainThread) {
        String exceptionType = null;
        Class<?> exceptionClass = ex.getClass();
        if (exceptionClass != null) {
            exceptionType = exceptionClass.getName();
        }
        String exceptionMessage = ex.getMessage();
        StringWriter stackTraceWriter = new StringWriter();
        // The full trace, including nested causes, is captured as text and is not cut to the
        // eleven-level limit used below.
        ex.printStackTrace(new PrintWriter(stackTraceWriter));
        String stackTrace = stackTraceWriter.toString();
        String threadName = thread.getName();

        List<String> messages = new ArrayList<String>();
        List<String> classNames = new ArrayList<String>();
        // i counts chain levels, and the break at i > 10 stops after eleven throwables, so a chain
        // of 15 causes yields entries for levels 0 through 10 only; it also keeps a cyclic cause
        // chain from looping forever.
        int i = 0;
        Throwable current = ex;
        while (current != null) {
            if (i > 10) {
                break;
            }
            String message = current.getMessage();
            messages.add(message);

            Class<? extends Throwable> clazz = current.getClass();
            if (clazz != null) {
                String className = clazz.getName();
                if (className != null) {
                    classNames.add(className);
                }
            }

            current = current.getCause();
            ++i;
        }

        return new CrashReport(orEmpty(exceptionMessage), orEmpty(exceptionType), orEmpty(stackTrace),
                orEmpty(threadName), isMainThread, messages, classNames);
    }

    // Ignored crashes are recorded and the process exits; all others go to the delegate.
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The flag compares against the main looper's thread, so it is true only for crashes on
        // the UI thread.
        final ReportSource report = buildReport(thread, ex, (Looper.getMainLooper().getThread() == thread));
        if (filter.shouldIgnore(report)) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode("") + ex, ex);

            CrashManager.recordCrash(ex);
            // Exiting here means no handler further down the delegate chain ever sees an ignored
            // crash.
            System.exit(0);
        } else {
            Log.v(StringDecoder.decode(""), StringDecoder.decode("") + ex);

            // Forwarding keeps the previous handler's behaviour for each crash the filter lets
            // through.
            delegate.uncaughtException(thread, ex);
        }
    }

}
