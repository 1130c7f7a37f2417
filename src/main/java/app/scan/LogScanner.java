/*
 * Queries the MediaStore external files table for files whose name contains ".log" below the
 * primary storage root, and reports each one as it is read through callback.onScanning. No items
 * are collected: after the cursor ends, the scan is cancelled or the query throws, onResult gets a
 * null result. cancel sets the shared volatile flag, which the loop checks between rows.
 */
package app.scan;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import app.cache5.ExternalStorageItem;
import app.cache5.FileItem;
import app.cache5.StorageVolumes;
import app.cache5.TypedScanResult;
import app.file.MediaFileFactory;
import app.cache.param.ScanCallback;
import app.cache.param.ScanType;
import app.scan2.ScanEngine;
import kotlin.text.StringsKt;

public final class LogScanner implements ScanEngine {
    public static final LogScanner INSTANCE = new LogScanner();
    public static volatile boolean cancelled;

    @Override
    public void cancel(app.clean.scan.ScanType scanType) {
        cancelled = true;
    }

    @Override
    public void scan(app.clean.scan.ScanType scanType, ScanCallback callback) {
        Context context = app.clean.ScanEngine.getAppContext();
        if (context == null) {
            return;
        }
        cancelled = false;
        ExternalStorageItem storage = StorageVolumes.INSTANCE.getCachedPrimaryVolume(context);
        String containsRoot;
        // With no primary volume the root is empty, so the LIKE argument is just % and matches any
        // path.
        if (storage == null || (containsRoot = storage.rootPath) == null) {
            containsRoot = "";
        }
        // The replace/rtrim expression isolates the file name. rtrim strips from the right every
        // character other than '/', which leaves the directory prefix, and removing that prefix
        // gives the name: /storage/emulated/0/Android/data/x/app.log.1 gives app.log.1, which
        // matches %.log%.
        String str = "(mime_type IS NOT NULL OR _size != 0)  AND (((_data LIKE ?)) AND ( (replace(_data, rtrim(_data, replace(_data, '/', '')), '')  LIKE '%.log%') ))";
        // only logs below Android/data/ of the external storage are reported
        String filter = containsRoot + "Android/data/";
        Cursor c = null;

        try {
            c = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{"_id", "_data", "_size", "mime_type", "date_modified"}, str, new String[]{containsRoot + "%"}, null);
            if (c != null && c.moveToFirst()) {
                do {
                    int index = c.getColumnIndex("_data");
                    String filePath = index >= 0 ? c.getString(index) : null;
                    boolean stop = true;
                    if (filePath != null && filePath.length() != 0) {
                        stop = false;
                    }
                    // The prefix is joined to the root with no separator and compared
                    // case-sensitively, so a match needs rootPath to end with /.
                    if (!stop && StringsKt.startsWith(filePath, filter, false)) {
                        FileItem fi = new MediaFileFactory().readFile(c, filePath, ScanType.LOG);
                        if (fi != null) {
                            ScanCallback.onScanning$default(callback, scanType, ScanType.LOG, fi.level, fi.displayName, fi.size, null, 32, null);
                        }
                    }
                    // The loop stops at the last row, or once cancelled is seen after moving to
                    // the next row, so the first row is always handled.
                    if (!c.moveToNext()) {
                        break;
                    }
                } while (!cancelled);
            }
        } catch (Throwable th) {
        } finally {
            if (c != null) {
                try {
                    c.close();
                } catch (Throwable th2) {
                }
            }
        }
        callback.onResult(scanType, ScanType.LOG, (TypedScanResult) null, null);
    }
}
