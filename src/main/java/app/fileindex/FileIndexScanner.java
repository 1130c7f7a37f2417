/*
 * Queries the file index provider for rows of types 101, 102, 103, 105 and 106, limited to the
 * cached primary volume's root when one is known. For each row whose joined path exists on disk, a
 * per-type handler from BundleSender builds a FileItem from the current cursor row and passes it
 * to the callback. Another thread can set stopRequested to end the loop after the current row.
 * Exceptions end the scan silently, and the cursor is closed in finally.
 */
package app.fileindex;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import app.param.BundleSender;
import app.cache.param.ScanType;
import app.cache5.ExternalStorageItem;
import app.cache5.FileItem;
import app.cache5.StorageVolumes;
import app.cache.rule.FileHandler;
import app.cache.uri.IndexUris;
import app.storage.PathUtils;

/**
 * 文件索引扫描器：从文件索引内容提供者中查询指定类型的文件，并逐条回调。
 */
public final class FileIndexScanner {
    public interface ScanCallback {
        // 每个存在的文件回调一次；类型没有对应规则时传入 null。
        void onItem(FileItem item);
    }

    public volatile boolean scanning;
    /**
     * Volatile so a request from another thread is seen by the loop. The loop checks it only after
     * each row, so a row already in progress completes, and a request made before the scan starts
     * still lets the first row through.
     */
    public volatile boolean stopRequested;

    /**
     * A null context returns at once without setting either flag.
     */
    public final void scan(Context context, ScanCallback callback) {
        if (context == null) {
            return;
        }
        scanning = true;
        Uri uri = IndexUris.tableUris.getTableUri("file_indexer");
        ExternalStorageItem volume = StorageVolumes.INSTANCE.getCachedPrimaryVolume(context);
        String selection = "file_indexer.type=101"
                + " or file_indexer.type=105"
                + " or file_indexer.type=103"
                + " or file_indexer.type=106"
                + " or file_indexer.type=102";
        String volumeRoot = volume == null ? null : volume.rootPath;
        // Without a root, rows from every indexed volume match. With a root such as
        // /storage/emulated/0/, the type filter becomes (...) and
        // (root_indexer.rd='/storage/emulated/0/').
        if (!TextUtils.isEmpty(volumeRoot)) {
            selection = "(" + selection + ") and (root_indexer.rd='" + volumeRoot + "')";
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{
                    "file_indexer._id",
                    "file_indexer.path",
                    "file_indexer.uri_path",
                    "file_indexer.rd",
                    "root_indexer.rd",
                    "file_indexer.is_file",
                    "file_indexer.type",
                    "file_indexer.level",
                    "file_indexer.st",
                    "file_indexer.ut",
                    "file_indexer.ct"
            }, selection, null, null);
            String dataDir = volumeRoot + "Android/data/";
            String obbDir = volumeRoot + "Android/obb/";
            String downloadDir = volumeRoot + "download";
            String downloadPlural = volumeRoot + "downloads";
            String legacyDownloads = volumeRoot + "ucdownloads";
            String[] dirPaths = new String[]{downloadDir, downloadPlural, legacyDownloads};
            // An empty or null cursor skips the loop, so the callback is never called.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int pathIndex = cursor.getColumnIndex("path");
                    String path = pathIndex >= 0 ? cursor.getString(pathIndex) : null;
                    // Inside a do-while, continue jumps to the loop condition, so a skipped row
                    // still checks stopRequested and advances the cursor.
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }
                    int rootIndex = cursor.getColumnIndex("rd");
                    String root = rootIndex >= 0 ? cursor.getString(rootIndex) : null;
                    int typeIndex = cursor.getColumnIndex("type");
                    // A missing type column gives 0, which falls to the default case and yields a
                    // null item.
                    int type = typeIndex >= 0 ? cursor.getInt(typeIndex) : 0;
                    int uriIndex = cursor.getColumnIndex("uri_path");
                    String uriPath = uriIndex >= 0 ? cursor.getString(uriIndex) : null;
                    // 根据索引中的根路径与相对路径定位真实文件。
                    String relativePath = PathUtils.PathResolver.INSTANCE.joinPaths(root, path);
                    if (TextUtils.isEmpty(relativePath)) {
                        continue;
                    }
                    String filePath = relativePath;
                    // Rows whose file no longer exists are dropped without a callback.
                    if (!new File(filePath).exists()) {
                        continue;
                    }
                    // The writer (ActionType) stores 101 audio, 102 picture, 103 log, 105 empty folder.
                    // Type 106 is selected by the query but has no rule here, so those rows reach
                    // the callback as null.
                    FileHandler rule = switch (type) {
                        case 101 -> BundleSender.getAudioHandler();
                        case 102 -> BundleSender.getImageHandler();
                        case 103 -> BundleSender.getLogHandler();
                        case 105 -> BundleSender.getEmptyFolderHandler();
                        default -> null;
                    };
                    // 以下判断的结果均未被使用。
                    TextUtils.isEmpty(uriPath);
                    dataDir.startsWith(filePath);
                    obbDir.startsWith(filePath);
                    for (int i = 0; i < 3 && !dirPaths[i].startsWith(filePath); i++) {
                    }
                    // The handler reads from the cursor at its current row; moving the cursor
                    // would change which row the loop reads next.
                    FileItem item = rule == null
                            ? null
                            : rule.readFile(cursor, filePath, ScanType.FILE_INDEX);
                    // An exception thrown here is caught below and ends the whole scan, not just
                    // this row.
                    callback.onItem(item);
                } while (!stopRequested && cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
        }
        // Cleared after the cursor is closed, so the next scan starts without a pending stop
        // request.
        scanning = false;
        stopRequested = false;
    }
}
