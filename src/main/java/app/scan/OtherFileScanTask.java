package app.scan;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import app.cache5.FileItem;
import app.param.BundleSender;
import app.cache.param.ScanCallback;
import app.cache.rule.FileHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.clean.scan.ScanType;

/**
 * This is a two-pass duplicate search. The first pass reads the sizes above 204800 bytes that more
 * than one file shares. The second pass reports every file with one of those sizes.
 */
public final class OtherFileScanTask extends Lambda implements Function0 {
    public final Context context;
    public final ScanCallback callback;
    public final ScanType scanType;

    public OtherFileScanTask(Context context, ScanCallback callback, ScanType scanType) {
        super(0);
        this.context = context;
        this.callback = callback;
        this.scanType = scanType;
    }

    @Override
    public Object invoke() {
        SystemClock.elapsedRealtime();
        String[] strArr = {"_size"};
        Uri contentUri = MediaStore.Files.getContentUri("external");
        ArrayList arrayList = new ArrayList();
        Cursor cursor = null;
        // Collect the sizes above 200 KB that more than one file shares
        try {
            // On SDK 30 and above, GROUP BY and HAVING are passed as query-argument keys.
            if (Build.VERSION.SDK_INT >= 30) {
                String[] strArr2 = {"204800"};
                Bundle bundle = new Bundle();
                bundle.putString("android:query-arg-sql-selection", "_size> ?");
                bundle.putStringArray("android:query-arg-sql-selection-args", strArr2);
                bundle.putString("android:query-arg-sql-sort-order", "_id");
                bundle.putString("android:query-arg-sql-group-by", "_size");
                bundle.putString("android:query-arg-sql-having", "count(1)> 1");
                cursor = this.context.getContentResolver().query(contentUri, strArr, bundle, null);
            } else {
                // The unbalanced parentheses end the size condition and append GROUP BY and
                // HAVING. The string forms valid SQL only once it is wrapped in parentheses.
                cursor = this.context.getContentResolver().query(contentUri, strArr, "_size>204800) group by (_size) having (count(1)> 1", null, "_id");
            }
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int columnIndex = cursor.getColumnIndex("_size");
                    // When the column is missing, a size of 0 is recorded.
                    long j = 0;
                    if (columnIndex >= 0) {
                        j = cursor.getLong(columnIndex);
                    }
                    arrayList.add(Long.valueOf(j));
                } while (cursor.moveToNext() && !OtherFileScanner.cancelled);
            }
        } catch (Exception unused) {
            // a failed query keeps the sizes read so far
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable unused2) {
                }
            }
        }
        // When no sizes were found, the second query is skipped, but the final callback is still
        // sent.
        if (arrayList.size() > 0) {
            // A cancel at this point returns without the final callback.
            if (OtherFileScanner.cancelled) {
                return Unit.INSTANCE;
            }
            String[] productProjection = {"_id", "_data", "_size", "mime_type", "date_modified", "date_added", "duration"};
            StringBuilder sb = new StringBuilder();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                sb.append(((Number) it.next()).longValue());
                sb.append(",");
            }
            // This drops the trailing comma. For example, sizes 300000 and 512000 give " _size
            // in(300000,512000) ".
            String productSelection = " _size in(" + sb.substring(0, sb.length() - 1) + ") ";
            Cursor query = null;
            try {
                query = this.context.getContentResolver().query(contentUri, productProjection, productSelection, null, "_id");
                if (query != null && query.moveToFirst()) {
                    do {
                        int columnIndex2 = query.getColumnIndex("_data");
                        // A missing _data column yields "", which the emptiness check below skips.
                        String str = columnIndex2 >= 0 ? query.getString(columnIndex2) : "";
                        Intrinsics.checkNotNullExpressionValue(str, "cursor.getString(dataIndex)");
                        if (!TextUtils.isEmpty(str)) {
                            // The handler may return null, and such rows are not reported.
                            FileItem fileItem = BundleSender.fileEntryHandler.getValue().readFile(query, str, app.cache.param.ScanType.DUPLICATE);
                            if (fileItem != null) {
                                ScanCallback.onScanning$default(this.callback, this.scanType, app.cache.param.ScanType.DUPLICATE, fileItem.level, fileItem.displayName, fileItem.size, null, 32, null);
                            }
                        }
                    } while (query.moveToNext() && !OtherFileScanner.cancelled);
                }
            } catch (Exception unused3) {
                // the scan ends with the files reported so far
            } finally {
                if (query != null) {
                    try {
                        query.close();
                    } catch (Throwable unused4) {
                    }
                }
            }
        }
        // A null result marks the end of the scan. It is also sent after a failed query or a
        // cancel during either loop.
        this.callback.onResult(this.scanType, app.cache.param.ScanType.DUPLICATE, null, null);
        return Unit.INSTANCE;
    }
}
