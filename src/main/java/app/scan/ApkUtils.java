package app.scan;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;

import app.cache.param.ScanCallback;
import app.cache5.FileItem;
import app.cache5.ScanResultCache;
import app.cache5.TypedScanResult;
import app.clean.ScanEngine;
import app.clean.junk.BundleArgsKt;
import app.clean.scan.ScanType;
import app.file.FileInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The APK scan's work on its "scan-apk" thread. Every archive row of MediaStore.Files becomes an
 * APK item through FileInfo (which reads the archive through PackageInfoCache) and is reported as
 * it is found; the list is kept in the result cache under 101 and handed to the callback. A cancel
 * (ApkScanner.started) ends the walk, and what was found so far is still delivered.
 */
public final class ApkUtils extends Lambda<Unit> implements Function0<Unit> {
    public final ScanCallback callback;
    public final ScanType scanType;

    public ApkUtils(ScanCallback callback, ScanType scanType) {
        super(0);
        this.callback = callback;
        this.scanType = scanType;
    }

    @Override
    public Unit invoke() {
        // A cancel from an earlier run does not stop this one.
        ApkScanner.started = false;
        ArrayList<FileItem> items = new ArrayList<>();
        Context context = ScanEngine.getContext();
        if (context != null) {
            FileInfo builder = new FileInfo();
            String[] projection = {"_id", "_data", "_size", "mime_type", "date_modified"};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                        "_data LIKE ?", new String[]{"%.apk"}, "date_modified DESC");
                while (cursor != null && cursor.moveToNext() && !ApkScanner.started) {
                    int dataIndex = cursor.getColumnIndex("_data");
                    String path = dataIndex >= 0 ? cursor.getString(dataIndex) : null;
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }
                    FileItem item = builder.readFile(cursor, path, app.cache.param.ScanType.APK);
                    if (item != null) {
                        items.add(item);
                        ScanCallback.onScanning$default(this.callback, this.scanType, app.cache.param.ScanType.APK,
                                items.size(), path, item.size, null, 32, null);
                    }
                }
            } catch (Exception e) {
                // the scan ends with the archives read so far
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        TypedScanResult result = new TypedScanResult(101);
        result.setItems(items);
        ScanResultCache.INSTANCE.put(101, result);
        this.callback.onResult(this.scanType, app.cache.param.ScanType.APK, result,
                BundleArgsKt.factory.createDataFromCacheBundle(false));
        return Unit.INSTANCE;
    }
}
