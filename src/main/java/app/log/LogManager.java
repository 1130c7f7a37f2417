/*
 * Reports one log file from a directory to an ActionItem collector and deletes older files. start
 * runs cleanOldLogs on a new thread through CleanTask. File names are sorted as strings, so names
 * in the yyyyMMdd.log form sort oldest first. The newest file is reported, unless it is today's,
 * in which case the file before it is reported. Every file older than the reported one is then
 * deleted, and so is the reported file if the collector accepts it.
 */
package app.log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.core.internal.collect.ActionItem;
import app.sdk.core.internal.util.FileTool;

public final class LogManager {
    public File dir = null;
    public ActionItem collector = null;

    public LogManager(String path, ActionItem aItem) {
        this.dir = new File(path);
        this.collector = aItem;
    }

    /**
     * Synchronized on the instance, so two CleanTask runs for the same manager cannot interleave
     * their reads and deletes.
     */
    public final synchronized void cleanOldLogs() throws JSONException {
        String content;
        String target;
        File file = this.dir;
        if (file != null) {
            if (file.exists()) {
                if (this.dir.isDirectory()) {
                    if (this.dir.list().length != 0) {
                        ArrayList arrayList = new ArrayList();
                        for (Object add : this.dir.list()) {
                            arrayList.add(add);
                        }
                        Collections.sort(arrayList);
                        // Example: with files A<B<C where C is today's, size drops to 2 and B is
                        // read; if the collector accepts, A and B are deleted, otherwise only A
                        // is.
                        String latest = (String) arrayList.get(arrayList.size() - 1);
                        int size = arrayList.size();
                        // Today's log is still being written: keep it and report the one before it
                        if (latest.equals(new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime())+".log")) {
                            // When today's file is the only one, nothing is reported or deleted.
                            if (arrayList.size() < 2) {
                                return;
                            }
                            size--;
                            target = (String) arrayList.get(arrayList.size() - 2);
                            content = FileTool.readFile(this.dir.getAbsolutePath(), target);
                        } else {
                            content = FileTool.readFile(this.dir.getAbsolutePath(), latest);
                        }
                        // Keep the reported file as well when the collector did not accept it
                        if (!this.collector.logCollect(errorJson(content))) {
                            size--;
                        }
                        // Deletes the first size names in sorted order; the results of delete are
                        // ignored.
                        int i = 0;
                        while (i < size) {
                            target = (String) arrayList.get(i);
                            File logFile = new File(this.dir, target);
                            logFile.delete();
                            i++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Static entry point used by CleanTask; JSONException passes through to its caller.
     */
    public static void cleanLogs(LogManager logManager) throws JSONException {
        logManager.cleanOldLogs();
    }

    /**
     * Produces {"type":"id","error":content}, or an empty string if building the JSON throws.
     */
    public static String errorJson(String content) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "id");
            json.put("error", content);
        } catch (Exception ignored) {
            return "";
        }
        return json.toString();
    }

    public final void start() {
        new Thread(new CleanTask(this)).start();
    }
}
