/*
 * View of a crash report used by filters: the exception class names of its cause chain.
 */
package app.crash.report;

import java.util.List;

public interface ReportSource {

    List<String> getClassNames();

}
