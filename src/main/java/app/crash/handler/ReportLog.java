package app.crash.handler;

import java.io.File;

import app.io.IoUtils;
import crash.report.CrashReporter;

/**
 * The logs a crash record names and copies: the native dump's file name and the text of the log file.
 */
public final class ReportLog {

    private ReportLog() {
    }

    /** The file name of the store's native dump, or null when it has none. */
    public static String getLogName(CrashReporter.Store store) {
        String path = store.getDumpPath();
        if (path == null || path.length() == 0) {
            return null;
        }
        return new File(path).getName();
    }

    /** The text of the store's log file, or null when there is none to read. */
    public static String readLog(CrashReporter.Store store) {
        String path = store.getLogPath();
        if (path == null || path.length() == 0) {
            return null;
        }
        File file = new File(path);
        return file.isFile() ? IoUtils.readFile(file) : null;
    }
}
