/*
 * Turns scanned files into FileItem records of unknown type and files each new one into a shared
 * pending queue keyed by its size. createFromCursor builds an item from a path key, and createItem
 * builds one from a ScanItem's URI or path. Both resolve the storage path against the cached
 * primary volume. Both also consult ScanQueues.countAll and CacheRegistry.countsByType, so a
 * display name already present in either map is not queued again. A newly queued display name is
 * recorded in countAll.
 */
package app.file;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.cache5.CacheRegistry;
import app.cache5.ExternalStorageItem;
import app.cache5.FileItem;
import app.cache.callback.ScanItem;
import app.fileindex.ScanQueues;
import app.media.scan.MediaItemBuilder;
import app.storage.DateUtils;
import app.storage.PathUtils;
import app.storage.StoragePathUtils;
import app.clean.scan.FileType;
import kotlin.jvm.internal.Intrinsics;
import app.cache5.StorageVolumes;

public final class CacheStore extends MediaItemBuilder {

    @Override
    public FileItem createFromCursor(Context ctx, Cursor cursor, String key) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        Intrinsics.checkNotNullParameter(key, "filePath");
        // Skip paths that are already queued or already registered in the cache.
        if (!ScanQueues.countAll.containsKey(key)) {
            if (!CacheRegistry.countsByType.containsKey(key)) {
                FileItem item = new FileItem();
                item.level = 47;
                // Every item built here is typed UN_KNOW, matching fileType(), and starts hidden
                // and unselected but enabled.
                item.fileType = FileType.UN_KNOW;
                item.visible = false;
                item.selected = false;
                item.displayName = key;
                item.enabled = true;
                item.size = size;
                long timestamp = dateModified;
                item.timestamp = timestamp;
                // The summary is the same timestamp rendered by the shared DateUtils formatter.
                item.summary = DateUtils.INSTANCE.getFormatter().format(timestamp);
                PathUtils.PathResolver resolver = PathUtils.PathResolver.INSTANCE;

                String str;
                String displayName = item.displayName;
                ExternalStorageItem primaryVolume = StorageVolumes.INSTANCE.getCachedPrimaryVolume(ctx);
                // With no cached primary volume, or one whose rootPath is null, an empty root is
                // passed; a null result from the resolver is stored as an empty path.
                String resolved = resolver.getStorageName((primaryVolume == null || (str = primaryVolume.rootPath) == null) ? "" : str, displayName);
                item.path = resolved != null ? resolved : "";
                {
                    // Queues are grouped by item size, so files of equal size share one queue.
                    ConcurrentLinkedQueue<FileItem> queue = ScanQueues.pendingByKey.get(item.size);
                    if (queue == null) {
                        queue = new ConcurrentLinkedQueue<>();
                    }
                    // The walk's workers add files of one size at once: the queue another put first is kept.
                    queue = ScanQueues.pendingByKey.merge(item.size, queue, (known, made) -> known);
                    queue.add(item);
                }
                // Recording the key here makes a later call with the same key return null.
                ScanQueues.countAll.put(item.displayName, 1);
                return item;
            }
        }
        return null;
    }

    @Override
    public FileItem createItem(Context ctx, ScanItem leveledDir, long parentKey, long timestamp) {
        Intrinsics.checkNotNullParameter(leveledDir, "leveledDir");
        FileItem item = new FileItem();
        item.level = 47;
        item.fileType = FileType.UN_KNOW;
        item.enabled = true;
        item.selected = false;
        item.visible = false;
        Uri fileUri = leveledDir.uri;
        // With a URI, the display name is the path resolved from the URI text and the URI is kept
        // as a string. Without one, the plain path is used, or an empty string if it is null.
        if (fileUri != null) {
            Intrinsics.checkNotNull(fileUri);
            String uriText = fileUri.toString();
            Intrinsics.checkNotNullExpressionValue(uriText, "leveledDir.uri!!.toString()");
            item.displayName = StoragePathUtils.INSTANCE.getResolver().getPath(ctx, uriText);
            Uri uri = leveledDir.uri;
            Intrinsics.checkNotNull(uri);
            item.uri = uri.toString();
        } else {
            String displayName = leveledDir.path;
            item.displayName = displayName != null ? displayName : "";
        }
        item.timestamp = timestamp;
        item.size = parentKey;
        PathUtils.PathResolver resolver = PathUtils.PathResolver.INSTANCE;
        String displayName2 = item.displayName;
        ExternalStorageItem primaryVolume = StorageVolumes.INSTANCE.getCachedPrimaryVolume(ctx);
        String volumePath;
        // Same volume fallback as in createFromCursor: a missing root or a null result becomes an
        // empty string.
        if (primaryVolume == null || (volumePath = primaryVolume.rootPath) == null) {
            volumePath = "";
        }
        String resolvedPath = resolver.getStorageName(volumePath, displayName2);
        if (resolvedPath == null) {
            resolvedPath = "";
        }
        item.path = resolvedPath;
        // Only queue paths that are not already queued or registered in the cache.
        if (!ScanQueues.countAll.containsKey(item.displayName)) {
            if (!CacheRegistry.countsByType.containsKey(item.displayName)) {
                ConcurrentLinkedQueue<FileItem> queue = ScanQueues.pendingByKey.get(item.size);
                if (queue == null) {
                    queue = new ConcurrentLinkedQueue<>();
                }
                // The walk's workers add files of one size at once: the queue another put first is kept.
                queue = ScanQueues.pendingByKey.merge(item.size, queue, (known, made) -> known);
                queue.add(item);
                ScanQueues.countAll.put(item.displayName, 1);
            }
        }
        // The item is returned even when it was not queued, unlike createFromCursor, which returns
        // null for a known path.
        return item;
    }

    @Override
    public FileType fileType() {
        return FileType.UN_KNOW;
    }
}
