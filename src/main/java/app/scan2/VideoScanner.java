/*
 * Reads the external video media store on a worker thread, newest rows first, and converts each
 * row through the video registry. It then rebuilds the shared TaskRegistry.tasks list as one group
 * item per distinct path string. The groups are kept in a TreeMap, so they come out sorted by
 * path, and each group's size is the sum of its children's sizes. The callback fires only after
 * TaskRegistry.tasks has been refilled, so a reader notified by it sees the new groups.
 */
package app.scan2;

import android.content.Context;
import android.database.Cursor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeMap;

import app.cache5.FileItem;
import app.runtime.TaskRegistry;
import app.cache.param.ScanCallback;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import org.jetbrains.annotations.NotNull;
import app.clean.scan.ScanType;

/**
 * Scans the device's video media store on a background thread. Results go into
 * TaskRegistry.tasks as groups, not into the callback's result argument.
 */
public final class VideoScanner implements ScanEngine {

    @NotNull
    public static final VideoScanner INSTANCE = new VideoScanner();

    @Override
    public void cancel(@NotNull ScanType scanType) {
    }

    @Override
    public void scan(@NotNull ScanType scanType, @NotNull ScanCallback callback) {
        final Context context = app.clean.ScanEngine.INSTANCE.getContext();
        // A null context returns without starting the thread or calling the callback.
        if (context == null) {
            return;
        }
        ThreadsKt.thread(true, false, null, "scan-video", -1, () -> {
            SystemClock.elapsedRealtime();
            final ArrayList<FileItem> items = new ArrayList<>();
            Cursor cursor = null;
            try {
                String[] projection = {"_id", "_data", "_size", "mime_type", "date_modified", "date_added", "duration"};
                cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().build(), projection, null, null, String.format("%s DESC", Arrays.copyOf(new Object[]{"date_added"}, 1)));
                if (cursor != null) {
                    String str = "";
                    while (cursor.moveToNext()) {
                        int date_index = cursor.getColumnIndex("_data");
                        if (date_index >= 0) {
                            str = cursor.getString(date_index);
                        } else {
                            str = "";
                        }
                        // Rows for which readFile returns null are left out of the item list.
                        FileItem fromCursor = app.param.BundleSender.getVideoRegistry().readFile(cursor, str, app.cache.param.ScanType.VIDEO);
                        if (fromCursor != null) {
                            items.add(fromCursor);
                        }
                    }
                }
                try {
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception e) {
                }
            } catch (Exception e2) {
                // A failing query or row stops reading but keeps the partial list, which is still
                // grouped and reported.
                try {
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception e3) {
                }
            } catch (Throwable th) {
                try {
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception e4) {
                }
                // Throwables that are not Exceptions are rethrown after the cursor closes, leaving
                // TaskRegistry.tasks untouched and the callback uncalled.
                throw th;
            }
            // The list is cleared only after reading has finished, so each scan replaces the
            // earlier groups rather than adding to them.
            TaskRegistry.tasks.clear();
            // Group the videos by path into folder items
            final TreeMap<String, FileItem> groups = new TreeMap<>();
            for (FileItem item : items) {
                // TextUtils.isEmpty is true for both null and empty paths, so such items join no
                // group.
                if (TextUtils.isEmpty(item.path)) {
                } else {
                    String path = item.path;
                    // Example: two items with path p and sizes 10 and 5 give one group labelled p
                    // with size 15, holding both items in date_added descending order.
                    FileItem group = groups.get(path);
                    if (group == null) {
                        group = new FileItem();
                        group.size = 0L;
                        group.label = path;
                        group.level = 39;
                        group.checked = false;
                        group.children = new ArrayList<>();
                        groups.put(path, group);
                    }
                    group.size += item.size;
                    ArrayList<FileItem> list2 = group.children;
                    if (list2 != null) {
                        list2.add(item);
                    }
                }
            }
            // Groups enter the shared list in ascending path order, not in date order.
            TaskRegistry.tasks.addAll(groups.values());
            // The result is null; consumers read TaskRegistry.tasks.
            callback.onResult(scanType, app.cache.param.ScanType.VIDEO, null, null);
            return Unit.INSTANCE;
        });
    }
}
