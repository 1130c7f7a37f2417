package app.cache9;

import android.content.Context;

import java.io.File;

/**
 * Where the crash reports live in the app's files: the built reports, the crash logs they are built from, and
 * the report waiting to be sent.
 */
public final class CacheFiles {

    private CacheFiles() {
    }

    public static File getReportDir(Context context) {
        return dir(new File(context.getFilesDir(), "crash_reports"));
    }

    public static File getLogDir(Context context) {
        return dir(new File(context.getFilesDir(), "crash_logs"));
    }

    /** The pending report (the record of the last crash); with create, its directory is made. */
    public static File getCacheFile(Context context, boolean create) {
        File parent = create ? dir(context.getCacheDir()) : context.getCacheDir();
        return new File(parent, "crash_pending");
    }

    /** The directory a crash record is gathered in before it is zipped. */
    public static File getWorkDir(Context context) {
        return new File(context.getCacheDir(), "crash_work");
    }

    private static File dir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
