/*
 * Contract for a crash policy: shouldIgnore inspects a built report, and accept judges an input
 * stream paired with a class name.
 */
package app.crash.report;

import java.io.InputStream;

public interface ReportFilter {

    boolean shouldIgnore(ReportSource buildReport);
    
    boolean accept(InputStream resourceAsStream, String className);

}
