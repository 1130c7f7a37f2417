/*
 * Background body of the "scan-image" thread: it queries the MediaStore for external images,
 * newest first, and turns each existing non-GIF file into a FileItem while reporting progress. It
 * then feeds the collected list to the three groupers. Cached results passed in from
 * ImageScanner.scan replace the similar and dim threads, while the grouped result is always
 * rebuilt here on the current thread after those threads start.
 */
package app.scan2;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Arrays;

import app.cache.param.ScanCallback;
import app.cache5.FileItem;
import app.cache5.TypedScanResult;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.clean.scan.ScanType;

public final class ScanImagesTask extends Lambda implements Function0 {
    public final Context context;
    /**
     * Cached slot 134 result handed over by scan, or null to compute it here.
     */
    public final TypedScanResult similarResult;
    public final ScanCallback callback;
    public final ScanType type;
    /**
     * Cached slot 135 result handed over by scan, or null to compute it here.
     */
    public final TypedScanResult dimCacheItem;

    public ScanImagesTask(Context context2, TypedScanResult cacheItem, ScanCallback scanCallback, ScanType scanType, TypedScanResult cacheItem2) {
        super(0);
        this.context = context2;
        this.similarResult = cacheItem;
        this.callback = scanCallback;
        this.type = scanType;
        this.dimCacheItem = cacheItem2;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        ArrayList<FileItem> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            String[] projection = {"_id", "_data", "_size", "mime_type", "date_modified", "date_added"};
            ContentResolver resolver = this.context.getContentResolver();
            Uri build = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().build();
            // Yields the sort order "date_added DESC", so the list runs newest first.
            String format = String.format("%s DESC", Arrays.copyOf(new Object[]{"date_added"}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            cursor = resolver.query(build, projection, null, null, format);
            // A null cursor skips the loop and leaves the list empty, which still goes to the
            // groupers.
            while (cursor != null && cursor.moveToNext()) {
                int columnIndex = cursor.getColumnIndex("_data");
                // A missing _data column yields an empty path, which isImageFile rejects.
                String string = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                if (string == null) {
                    string = "";
                }
                Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(dateIndex)");
                if (ImageScanner.INSTANCE.isImageFile(string)) {
                    FileItem createItem = app.param.BundleSender.getCacheRegistry().readFile(cursor, string, app.cache.param.ScanType.IMAGE);
                    // Rows for which readFile returns null are skipped without a progress report.
                    if (createItem != null) {
                        ScanCallback callback2 = this.callback;
                        ScanType scanType = this.type;
                        list.add(createItem);
                        ScanCallback.onScanning$default(callback2, scanType, app.cache.param.ScanType.IMAGE, createItem.level, createItem.displayName, createItem.size, null, 32, null);
                    }
                }
            }
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }
        } catch (Exception unused) {
            // A failure while reading ends the loop, yet the items gathered so far still reach the
            // groupers below; non-Exception throwables are rethrown after the cursor is closed.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e3) {
                }
            }
        } catch (Throwable th) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e4) {
                }
            }
            throw th;
        }

        // The list is fully built before any thread starts; all three groupers then receive this
        // same list.
        TypedScanResult cacheItem = this.similarResult;
        if (cacheItem == null) {
            ThreadsKt.thread(true, false, null, "scan-similar-image", -1, new Item(this.type, list, this.callback));
        } else {
            this.callback.onResult(this.type, app.cache.param.ScanType.IMAGE, cacheItem, null);
        }
        TypedScanResult cacheItem2 = this.dimCacheItem;
        if (cacheItem2 == null) {
            ThreadsKt.thread(true, false, null, "scan-dim-image", -1, new AttrIds(this.type, list, this.callback));
        } else {
            this.callback.onResult(this.type, app.cache.param.ScanType.IMAGE, cacheItem2, null);
        }
        // Runs last on this thread, so this result may reach the callback before or after the
        // thread results.
        ImageScanner.INSTANCE.deliverGroupedImages(this.type, list, this.callback);
        return Unit.INSTANCE;
    }
}
