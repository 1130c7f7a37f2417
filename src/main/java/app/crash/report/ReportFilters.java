/*
 * Factory that returns a new IgnoreListFilter on each call.
 */
package app.crash.report;

public class ReportFilters {

    public static ReportFilter ignoreListFilter() {
        return new IgnoreListFilter();
    }

}
