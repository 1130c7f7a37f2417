package app.scan2;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;

import app.cache.param.FileExtensions;
import app.cache.param.ScanCallback;
import app.cache5.FileItem;
import app.cache5.ScanResultCache;
import app.cache5.TypedScanResult;
import app.clean.junk.BundleArgsKt;
import app.clean.scan.ScanType;
import app.file.DocumentFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The document scan's work on its "scan-document" thread: the MediaStore.Files rows whose name
 * ends in a document extension become document items through DocumentFactory, newest first, each
 * reported as it is found; the list is kept in the result cache under 119 and handed to the
 * callback. DocumentScanEngine.running (set by its cancel) ends the walk early.
 */
public final class BundleSender extends Lambda<Unit> implements Function0<Unit> {
    public final ScanCallback callback;
    public final ScanType scanType;

    public BundleSender(ScanCallback callback, ScanType scanType) {
        super(0);
        this.callback = callback;
        this.scanType = scanType;
    }

    @Override
    public Unit invoke() {
        ArrayList<FileItem> items = new ArrayList<>();
        Context context = app.clean.ScanEngine.getContext();
        if (context != null) {
            DocumentFactory builder = new DocumentFactory();
            ArrayList<String> extensions = FileExtensions.DOCUMENT_EXTENSIONS;
            StringBuilder selection = new StringBuilder();
            String[] args = new String[extensions.size()];
            for (int i = 0; i < extensions.size(); i++) {
                selection.append(i == 0 ? "_data LIKE ?" : " OR _data LIKE ?");
                args[i] = "%" + extensions.get(i);
            }
            String[] projection = {"_id", "_data", "_size", "mime_type", "date_modified"};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                        selection.toString(), args, "date_modified DESC");
                while (cursor != null && cursor.moveToNext() && !DocumentScanEngine.running) {
                    int dataIndex = cursor.getColumnIndex("_data");
                    String path = dataIndex >= 0 ? cursor.getString(dataIndex) : null;
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }
                    FileItem item = builder.readFile(cursor, path, app.cache.param.ScanType.DOCUMENT);
                    if (item != null) {
                        items.add(item);
                        ScanCallback.onScanning$default(this.callback, this.scanType, app.cache.param.ScanType.DOCUMENT,
                                items.size(), path, item.size, null, 32, null);
                    }
                }
            } catch (Exception e) {
                // the scan ends with the documents read so far
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        TypedScanResult result = new TypedScanResult(119);
        result.setItems(items);
        ScanResultCache.INSTANCE.put(119, result);
        this.callback.onResult(this.scanType, app.cache.param.ScanType.DOCUMENT, result,
                BundleArgsKt.factory.createDataFromCacheBundle(false));
        return Unit.INSTANCE;
    }
}
