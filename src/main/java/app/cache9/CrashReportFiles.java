/*
 * Keeps crash-report files in two cache directories: the report directory from
 * CacheFiles.getReportDir and the log directory from CacheFiles.getLogDir. Lists are ordered
 * oldest first by a number parsed from each file name. The two prune methods delete files older
 * than maxAgeMillis, then list the directory again and delete the oldest files until one slot is
 * left below maxFiles. iterate walks the log files, replays each file's text through four crash
 * handlers into a fresh ZipCacheBundle and returns the built bundle.
 */
package app.cache9;

import android.content.Context;

import app.crashdialog.CrashReport;
import app.io.IoUtils;
import app.sdk.core.common.StringDecoder;
import crash.report.CrashFileHandler;
import crash.report.CrashReporter;
import crash.report.LogFileHandler;
import crash.report.LogcatDumper;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CrashReportFiles {
    /**
     * Pruning keeps at most maxFiles - 1 files so a new one fits; with 12 survivors and maxFiles
     * 10, excess = 12 + 1 - 10 = 3 deletions, leaving 9.
     */
    public static int maxFiles = 10;
    /**
     * Compared against System.currentTimeMillis(); 432,000,000 ms is five days.
     */
    public static long maxAgeMillis = 432000000;

    /**
     * Sorts ascending; names that fail to parse count as 0, so they come ahead of any positive
     * timestamp and are deleted first when trimming.
     */
    public static Comparator<File> timestampOrder = new Comparator<File>() {
        @Override
        public int compare(File f1, File f2) {
            long t1 = parseTimestamp(IoUtils.stripSuffix(f1.getName()));
            long t2 = parseTimestamp(IoUtils.stripSuffix(f2.getName()));
            return Long.compare(t1, t2);
        }
    };

    public static List<File> sortedReports(Context context) {
        List<File> files = new ArrayList<>();
        File dir = CacheFiles.getReportDir(context);
        File[] reports = dir.listFiles();
        if (reports != null) {
            for (File report : reports) {
                // Only regular files with the decoded suffix are kept.
                if (report.isFile() && report.getName().endsWith(StringDecoder.decode(""))) {
                    files.add(report);
                }
            }
        }
        Collections.sort(files, timestampOrder);
        return files;
    }

    public static void clearReports(Context context) {
        // allReports returns the other entries of the report directory: those that are not regular
        // files or lack the suffix.
        List<File> files = allReports(context);
        for (File file : files) {
            try {
                // lets the IOException catch compile
                if (false) {
                    throw (IOException) null;
                }
                // Failures are swallowed so one file that cannot be deleted does not stop the
                // loop.
                IoUtils.deleteFile(file);
            } catch (IOException e) {
                // ignore
            }
        }
        // The cache file fetched with the false flag is also removed if present;
        // IllegalArgumentException is swallowed here as well.
        File pending = CacheFiles.getCacheFile(context, false);
        if (pending.exists()) {
            try {
                // lets the IOException catch compile
                if (false) {
                    throw (IOException) null;
                }
                IoUtils.deleteFile(pending);
            } catch (IOException | IllegalArgumentException e) {
                // ignore
            }
        }
    }

    /**
     * Returns the number after the last underscore, or 0 for null, names under 5 characters, or
     * text that does not parse; with no underscore, lastIndexOf gives -1 and the whole name is
     * used. For a name not ending with the decoded suffix, "log_123" gives 123.
     */
    public static long parseTimestamp(String baseName) {
        try {
            if (baseName == null || baseName.length() < 5) {
                return 0;
            }
            int index = baseName.lastIndexOf('_');
            String value;
            if (baseName.endsWith(StringDecoder.decode(""))) {
                // Four more trailing characters are dropped before parsing.
                value = baseName.substring(index + 1, baseName.length() - 4);
            } else {
                value = baseName.substring(index + 1);
            }
            return Long.parseLong(value);
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            return 0;
        }
    }

    public static List<File> allReports(Context context) {
        List<File> list = new ArrayList<>();
        File dir = CacheFiles.getReportDir(context);
        File[] reports = dir.listFiles();
        if (reports != null) {
            for (File report : reports) {
                if (!report.isFile() || !report.getName().endsWith(StringDecoder.decode(""))) {
                    list.add(report);
                }
            }
        }
        return list;
    }

    /**
     * A null entry does nothing; otherwise any old target is deleted first, so a failed write
     * leaves no file rather than stale data.
     */
    public static void writeReport(Context ctx, ZipCacheBundle entry, File target) {
        if (entry == null) {
            return;
        }
        if (target.exists()) {
            target.delete();
        }
        try {
            IoUtils.writeBytes(entry.createBundle(ctx).data, target);
        } catch (IOException e) {
            // ignore
        }
    }

    /**
     * Unlike parseTimestamp, the whole base name must be a number of seconds; it is multiplied by
     * 1000 to match the millisecond threshold, so "1700000000" becomes 1,700,000,000,000. Names
     * that are not plain numbers are deleted outright.
     */
    public static void pruneByTimestamp(Context context) {
        List<File> files = listReportFiles(context);
        long now = System.currentTimeMillis();
        long threshold = now - maxAgeMillis;
        for (File file : files) {
            try {
                String baseName = IoUtils.stripSuffix(file.getName());
                long time = Long.parseLong(baseName) * 1000;
                if (time < threshold) {
                    file.delete();
                }
            } catch (NumberFormatException e) {
                file.delete();
            }
        }
        // Re-listed after the deletions so the count covers only surviving files, oldest first.
        List<File> remaining = listReportFiles(context);
        int excess = remaining.size() + 1 - maxFiles;
        for (int i = 0; i < excess; i++) {
            remaining.get(i).delete();
        }
    }

    /**
     * Lazy: each next() reads one file and may return null for an empty file or a failed bundle.
     * remove() deletes the file last returned, so next() must come first.
     */
    public static Iterator<CacheEntry> iterate(final Context context, final CrashReport config) {
        final java.util.Iterator<File> fileIterator = listReportFiles(context).iterator();

        return new Iterator<CacheEntry>() {
            File current;

            final CrashReporter crashReporter = new CrashReporter(context, new CrashReporter.Store() {
                @Override
                public String getName() {
                    // Relies on next() having set current before a handler asks for the name; the
                    // name is cut at the last decoded marker when it occurs after position 0.
                    String name = current.getName();
                    int index = name.lastIndexOf(StringDecoder.decode("TA=="));
                    if (index > 0) {
                        return name.substring(0, index);
                    }
                    return name;
                }

                @Override
                public String getLogPath() {
                    return config.logPath;
                }

                @Override
                public String getDumpPath() {
                    return config.dumpPath;
                }

                @Override
                public String getVersion() {
                    return config.appVersion;
                }
            });
            final CrashFileHandler crashFileHandler = new CrashFileHandler();
            final LogFileHandler logFileHandler = new LogFileHandler(context);
            final LogcatDumper logcatDumper = new LogcatDumper();

            public boolean hasNext() {
                return fileIterator.hasNext();
            }

            public CacheEntry next() {
                current = fileIterator.next();
                return toEntry(current);
            }

            private CacheEntry toEntry(File file) {
                final String content = IoUtils.readFile(file);
                if (content == null || content.length() == 0) {
                    return null;
                }
                ZipCacheBundle entry = CrashLogFactory.create(context, null);
                // printStackTrace writes the saved file text and a decoded trailer, so handlers
                // that print this throwable record the stored crash rather than a live stack.
                Throwable throwable = new Throwable() {
                    @Override
                    public void printStackTrace(PrintWriter writer) {
                        writer.write(content);
                        writer.write(StringDecoder.decode(""));
                    }
                };
                // Each handler has its own try, so a failure in one still lets the later handlers
                // fill the entry.
                try {
                    crashReporter.onCrash(entry, null, throwable);
                } catch (Throwable ignored) {
                }
                try {
                    crashFileHandler.onCrash(entry, null, throwable);
                } catch (Throwable ignored) {
                }
                try {
                    logFileHandler.onCrash(entry, null, throwable);
                } catch (Throwable ignored) {
                }
                try {
                    logcatDumper.onCrash(entry, null, throwable);
                } catch (Throwable ignored) {
                }
                try {
                    return entry.createBundle(context);
                } catch (Throwable e) {
                    return null;
                }
            }

            public void remove() {
                current.delete();
            }
        };
    }

    public static List<File> listReportFiles(Context context) {
        List<File> files = new ArrayList<>();
        File logDir = CacheFiles.getLogDir(context);
        // A missing log directory yields an empty list, so iterate and pruneByTimestamp then do
        // nothing.
        if (!logDir.exists() || !logDir.isDirectory()) {
            return files;
        }
        File[] children = logDir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isFile() && child.getName().endsWith(StringDecoder.decode(""))) {
                    files.add(child);
                }
            }
        }
        Collections.sort(files, timestampOrder);
        return files;
    }

    /**
     * Parsed values are compared directly with a millisecond cutoff; a name that does not parse
     * gives 0, so it is always below the cutoff and gets deleted.
     */
    public static void pruneOldLogs(Context context) {
        List<File> files = sortedReports(context);
        long cutoff = System.currentTimeMillis() - maxAgeMillis;
        for (File file : files) {
            long time = parseTimestamp(IoUtils.stripSuffix(file.getName()));
            if (time < cutoff) {
                file.delete();
            }
        }
        List<File> remaining = sortedReports(context);
        int excess = remaining.size() + 1 - maxFiles;
        for (int i = 0; i < excess; i++) {
            remaining.get(i).delete();
        }
    }
}
