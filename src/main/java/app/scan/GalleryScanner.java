/*
 * Scans the MediaStore image-thumbnail table on a new thread named "scan-more" and gathers
 * existing files whose path contains /dcim/.thumbnails into one cleanable FileItem. Each non-empty
 * path is passed to callback.onScanning as it is read. When the cursor ends, the scan is cancelled
 * or the query throws, a TypedScanResult with the item, or with an empty list, goes to onResult.
 * scan and cancel share the static volatile cancelled flag, which the loop checks after each row.
 */
package app.scan;

import android.content.Context;
import android.database.Cursor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.cache5.FileItem;
import app.cache5.StorageVolumes;
import app.cache5.TypedScanResult;
import app.cache.param.ScanCallback;
import app.cache.param.ScanType;
import app.scan2.ScanEngine;
import app.scan6.CacheHelper;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.text.StringsKt;

public final class GalleryScanner implements ScanEngine {
    public static final GalleryScanner INSTANCE = new GalleryScanner();
    /**
     * Written by cancel on the caller's thread and read by the worker loop, so it is volatile;
     * being static, one flag serves every scan run through INSTANCE.
     */
    public static volatile boolean cancelled;

    @Override
    public void scan(app.clean.scan.ScanType scanType, ScanCallback callback) {
        Context context = app.clean.ScanEngine.getAppContext();
        // Without an application context nothing is queried and the callback is never called.
        if (context == null) {
            return;
        }
        long startTime = SystemClock.elapsedRealtime();
        // Cleared before the thread starts, so an earlier cancel does not stop this scan.
        cancelled = false;
        ThreadsKt.thread(true, false, null, "scan-more", -1, () -> {
            // With no storage volume the thread ends without calling onResult.
            if (((ArrayList<?>) StorageVolumes.INSTANCE.getVolumes(context)).isEmpty()) {
                return Unit.INSTANCE;
            }
            ArrayList<FileItem> list = new ArrayList<>();
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, new String[]{"_data"}, null, null, null);
                // A null or empty cursor creates no item, so the result still carries an empty
                // list.
                if (cursor != null && cursor.moveToFirst()) {
                    // every thumbnail under DCIM/.thumbnails goes into one item
                    FileItem item = new FileItem();
                    item.level = 44;
                    item.selected = false;
                    item.expanded = true;
                    item.cleanable = true;
                    item.paths = new HashSet<>();
                    item.label = "str_res_alis_gallery_thumbnails";
                    item.summary = "str_res_alis_gallery_thumbnail_advice";
                    do {
                        int index = cursor.getColumnIndex("_data");
                        String filePath = index >= 0 ? cursor.getString(index) : "";
                        if (!TextUtils.isEmpty(filePath)) {
                            File file = new File(filePath);
                            if (file.exists()) {
                                // Lower-casing with Locale.ROOT makes the match case-insensitive,
                                // so /storage/emulated/0/DCIM/.Thumbnails/123.jpg matches; the
                                // query has no path filter, so other thumbnail paths are reported
                                // but not collected.
                                if (StringsKt.contains(filePath.toLowerCase(Locale.ROOT), "/dcim/.thumbnails", false)) {
                                    Set<String> set = item.paths;
                                    if (set != null) {
                                        set.add(filePath);
                                    }
                                    item.size += file.length();
                                }
                            }
                            // Runs for every non-empty path, whether collected or not; File.length
                            // gives 0 for a file that does not exist.
                            ScanCallback.onScanning$default(callback, scanType, ScanType.MORE, item.level, filePath, file.length(), null, 32, null);
                        }
                    } while (cursor.moveToNext() && !cancelled);
                    // The item is dropped when its collected files total 0 bytes, as when no path
                    // matched.
                    if (item.size > 0L) {
                        list.add(item);
                    }
                }
            } catch (Throwable th) {
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable th2) {
                    }
                }
            }
            // Built even after a cancel or a failed query, so onResult gets whatever was collected
            // up to that point.
            TypedScanResult result = new TypedScanResult(104);
            result.setItems(list);
            result.timestamp = CacheHelper.computeTimestamp(list);
            SystemClock.elapsedRealtime();
            callback.onResult(scanType, ScanType.MORE, result, null);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void cancel(app.clean.scan.ScanType scanType) {
        cancelled = true;
    }
}
