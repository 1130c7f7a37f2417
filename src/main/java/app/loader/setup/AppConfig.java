package app.loader.setup;

import app.crash.report.ReportFilter;

/**
 * What HandlerWrappers.wrap needs to know: whether fatal crashes are filtered, and by which filter.
 */
public class AppConfig {

    public final boolean reportingEnabled;
    public final ReportFilter filter;

    public AppConfig(boolean reportingEnabled, ReportFilter filter) {
        this.reportingEnabled = reportingEnabled;
        this.filter = filter;
    }

    public boolean isReportingEnabled() {
        return reportingEnabled;
    }

    public ReportFilter getFilter() {
        return filter;
    }
}
