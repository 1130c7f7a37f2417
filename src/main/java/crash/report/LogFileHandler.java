/*
 * On a crash, copies this app's log output into the crash cache's file storage. First, when a
 * fixed log file exists, it extracts the line blocks that mention the package name into a cache
 * file. If no block starts, or that file is missing, it falls back to storing every file in a
 * fixed directory whose name contains the package name. Both paths set a decoded cache entry to
 * the DEFAULT policy. isLogFileName only tests whether a name starts with a decoded prefix.
 */
package crash.report;

import android.content.Context;

import app.crash.handler.CacheStore;
import app.crash.handler.CrashHandler;
import app.sdk.core.common.StringDecoder;
import app.core.loader.util.IoUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;

public class LogFileHandler extends CrashHandler {

    public Context context;

    public LogFileHandler(Context context) {
        this.context = context;
    }

    public static boolean isLogFileName(String fileName) {
        // A null name yields false instead of throwing.
        return fileName != null && fileName.startsWith(StringDecoder.decode(""));
    }


    // Copies the lines of this package's block from the source file into disk storage;
    // if none were found, stores the directory's files whose names contain the package name.
    @Override
    public void onCrash(CacheStore cacheStore, Thread thread, Throwable ex) {
        final String packageName = context.getPackageName();
        boolean handled = false;
        File logFile = new File(StringDecoder.decode(""));
        if (logFile.exists()) {
            try {
                File crashFile = cacheStore.getFileStorage().fileFor(StringDecoder.decode(""));
                cacheStore.setPolicy(StringDecoder.decode(""), CacheStore.CachePolicy.DEFAULT);
                BufferedReader reader = new BufferedReader(new FileReader(logFile));
                FileWriter writer = new FileWriter(crashFile);
                // initStart is true while inside a block. handled stays true once any block has
                // begun, so every later block in the file is also copied.
                boolean initStart = false;
                String line = "";
                String prevLine = "";

                while ((line = reader.readLine()) != null) {
                    if (!initStart && line.contains(StringDecoder.decode(""))
                            && line.contains(packageName)) {
                        initStart = true;
                        handled = true;
                    }

                    if (initStart) {
                        // Writes the previous line, so output lags the input by one. For lines A,
                        // B (start), C, D (end): B writes A, C writes B, and D writes C and then
                        // D, giving A, B, C, D.
                        writer.write(prevLine + '\n');
                    }

                    // Because this runs on the same iteration as the start check, a line holding
                    // both markers opens and closes a block at once.
                    if (initStart && line.contains(StringDecoder.decode(""))) {
                        initStart = false;
                        writer.write(line + '\n');
                    }
                    prevLine = line;
                }

                writer.flush();
                IoUtils.close(writer);
                IoUtils.close(reader);


                // When nothing matched, the empty crash file is deleted so that only the
                // fallback's files remain.
                if (!handled && crashFile.exists()) {
                    crashFile.delete();
                }

            } catch (Throwable exp) {

            }
        }

        // Reached with handled false when the log file is absent, when no block started, or when
        // reading threw before any match.
        if (handled) return;

        File dir = new File(StringDecoder.decode(""));
        if (dir.exists()) {
            File[] logFiles = dir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    return filename.contains(packageName);
                }
            });
            // listFiles returns null when the path is not a directory or cannot be read.
            if (logFiles != null) {
                for (File crashFile : logFiles) {
                    // Each file has its own try, so one failing copy does not stop the rest.
                    try {
                        String fileName = crashFile.getName();
                        // Adds the decoded prefix only when it is missing, so the prefix is never
                        // doubled.
                        if (!fileName.startsWith(StringDecoder.decode(""))) fileName = StringDecoder.decode("") + fileName;
                        cacheStore.getFileStorage().putFile(fileName, crashFile);
                        cacheStore.setPolicy(StringDecoder.decode(""), CacheStore.CachePolicy.DEFAULT);
                    } catch (Throwable exp) {

                    }
                }
            }
        }
    }
}
