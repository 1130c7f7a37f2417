/*
 * Writes a PropertiesFile's properties to its working file, then moves that file onto the
 * FileRecord's target and reports the outcome. run clears any stale working file or creates
 * missing parent folders, stores the properties, logs an "FW" event, and on a clean write swaps
 * the file into place. setState copies the final 64 or 128 state onto the record and queues it on
 * SyncQueue. With null properties, run returns after entering state 2, writing and logging
 * nothing.
 */
package app.store2;

import android.os.Bundle;
import android.os.SystemClock;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.atomic.AtomicInteger;
import app.cache.task.ConnectivityHelper;
import sdk.io.common.streams.ByteStreams;

public final class FileSaveTask implements Runnable {

    public final PropertiesFile properties;

    // 1 initially, 2 while writing, 64 once the file is in place, 128 on a write error.
    public final AtomicInteger state;

    public FileSaveTask(PropertiesFile properties) {
        this.properties = properties;
        this.state = new AtomicInteger(1);
    }

    @Override
    public final void run() {
        // This is the temporary working file, separate from the target returned by
        // record.getFile().
        File file = this.properties.file;
        long startTime = SystemClock.elapsedRealtime();
        this.setState(2);
        // A leftover working file is removed so the writer starts fresh. When there is none, its
        // folders are created instead, because FileWriter fails if the parent directory is
        // missing.
        if (file.exists()) {
            file.delete();
        } else {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
        }

        if (this.properties.properties == null) {
            return;
        }

        boolean saved = false;
        FileWriter writer = null;
        try {
            writer = new FileWriter(file);
            this.properties.properties.store(writer, "\u4fdd\u5b58\u6587\u4ef6" + this.properties.record.name);
            // The write counts as saved only if the state is still 2. A different state set
            // through setState during store keeps the file from being moved.
            if (this.state.get() == 2) {
                saved = true;
            }
        } catch (Exception e) {
            // A failed write leaves saved false, and the final delete removes the partial working
            // file.
            this.setState(128);
        } finally {
            ByteStreams.closeQuietly(writer);
        }

        String name = this.properties.record.name;
        String mimeType = this.properties.record.mimeType;
        // Measured from the start of run, so it includes the delete and folder steps as well as
        // the write.
        long duration = SystemClock.elapsedRealtime() - startTime;
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "FW");
        bundle.putString("name_s", name);
        bundle.putInt("number_l", saved ? 1 : 0);
        bundle.putString("id_s", mimeType);
        bundle.putLong("duration_l", duration);
        EventLogger.send(bundle, true);
        if (saved) {
            File target = this.properties.record.getFile();
            // File.renameTo with an existing destination behaves differently across platforms, so
            // the old target is removed first.
            if (target.exists()) {
                target.delete();
            }

            // A failed rename sets 128 and returns, which skips the success callbacks and the
            // final delete.
            if (!file.renameTo(target)) {
                this.setState(128);
                return;
            }
            this.setState(64);
            ConnectivityHelper.onSaved(this.properties.record.name);
            FileRecord record = this.properties.record;
            // The age is measured from record.timestamp rather than startTime, so it covers the
            // record's whole lifetime.
            EventLogger.logFileEvent(record.name, record.mimeType, SystemClock.elapsedRealtime() - this.properties.record.timestamp, 1);
        }

        // After a successful rename the working path no longer exists. This therefore only removes
        // the unsaved file when saved is false.
        file.delete();
    }

    public final void setState(int state) {
        // A repeated state is ignored, so the record update and SyncQueue enqueue happen once per
        // transition. Values other than 64 and 128 are stored without touching the record.
        if (state == this.state.get()) {
            return;
        }

        this.state.set(state);
        if (state == 64) {
            FileRecord record = this.properties.record;
            record.status = 64;
            // filePath is set before enqueueing so the queued record already carries the final
            // location.
            record.filePath = record.getFile().getAbsolutePath();
            SyncQueue.enqueue(this.properties.record);
        } else if (state == 128) {
            FileRecord record = this.properties.record;
            record.status = 128;
            SyncQueue.enqueue(record);
        }
    }
}
