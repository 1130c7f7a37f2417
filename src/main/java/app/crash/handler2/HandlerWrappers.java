/*
 * Composes crash handlers around an existing handler without wrapping it twice. wrap returns any
 * ReportHandler unchanged. Otherwise it adds a ReportingHandler and, when reporting is enabled,
 * puts a FatalExceptionHandler outside it, so the filter decides before anything is reported.
 */
package app.crash.handler2;

import app.crash.report.ReportFilter;
import app.loader.setup.AppConfig;

public class HandlerWrappers {

    public static Thread.UncaughtExceptionHandler wrap(Thread.UncaughtExceptionHandler delegate,
            AppConfig cfg) {
        // Both wrappers implement ReportHandler, so calling wrap again on its own result returns
        // that result unchanged.
        if (delegate instanceof ReportHandler) {
            return(delegate);
        }

        Thread.UncaughtExceptionHandler handler = wrapReporting(delegate);
        if (cfg.isReportingEnabled()) {
            handler = wrapFatal(handler, cfg.getFilter());
        }
        return (handler);
    }

    public static Thread.UncaughtExceptionHandler wrapReporting(Thread.UncaughtExceptionHandler delegate) {
        if (delegate instanceof ReportingHandler) {
            return(delegate);
        }
        return new ReportingHandler(delegate);
    }
    
    public static Thread.UncaughtExceptionHandler wrapFatal(Thread.UncaughtExceptionHandler delegate,
            ReportFilter filter) {
        if (delegate instanceof FatalExceptionHandler) {
            return(delegate);
        }
        return new FatalExceptionHandler(delegate, filter);
    }

}
