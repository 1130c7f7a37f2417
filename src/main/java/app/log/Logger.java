/*
 * Appends lines to one log file whose directory, name and tag are set by configure. Until fileName
 * and tag are both non-empty, every write is skipped. writeError and writeMessage each wrap their
 * text in a list and pass it to writeLines, which builds a single line and appends it, creating
 * the directory and file when needed. Every method is synchronized on the class, so writes never
 * interleave.
 */
package app.log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import android.text.TextUtils;

public final class Logger {
    public static String tag = "";
    public static String logDir = "";
    public static String fileName = "";

    public static synchronized void writeError(Throwable error) {
        ArrayList arrayList = new ArrayList();
        String trace;
        // A null error records an empty entry, so the line is just the tag followed by ", ".
        if (error != null) {
            StringWriter writer = new StringWriter();
            error.printStackTrace(new PrintWriter(writer));
            trace = writer.toString();
        } else {
            trace = "";
        }
        arrayList.add(trace);
        writeLines(arrayList);
    }

    public static synchronized void writeMessage(String message) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(message);
        writeLines(arrayList);
    }

    /**
     * Example: tag T with entries a and b writes "T, a, b\n"; a multi-line stack trace is written
     * as it is, line breaks included.
     */
    public static synchronized void writeLines(List<String> list) {
        if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(tag)) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(tag);
            for (String next : list) {
                StringBuilder stringBuilder = new StringBuilder(", ");
                stringBuilder.append(next);
                stringBuffer.append(stringBuilder.toString());
            }
            stringBuffer.append("\n");
            try {
                File file = new File(logDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File logFile = new File(logDir, fileName);
                if (!logFile.exists()) {
                    logFile.createNewFile();
                }
                // The file is started over once it would grow past 51200 bytes
                FileWriter fileWriter = null;
                // Example: a 100-character line on a 51150-byte file totals 51250, which is over
                // the limit, so the file is truncated and then holds only the new line.
                if (((long) stringBuffer.length()) + logFile.length() <= 51200) {
                    fileWriter = new FileWriter(logFile, true);
                } else {
                    fileWriter = new FileWriter(logFile);
                }
                try {
                    fileWriter.write(stringBuffer.toString());
                    fileWriter.flush();
                } finally {
                    // Closing in finally frees the file even when write or flush throws; that
                    // exception is then swallowed by the outer catch.
                    fileWriter.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Must be called before any write has an effect; the values are read on each write, so
     * reconfiguring sends later lines to the new file.
     */
    public static synchronized void configure(String dir, String name, String logTag) {
        logDir = dir;
        fileName = name;
        tag = logTag;
    }
}
