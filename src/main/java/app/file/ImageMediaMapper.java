/*
 * Builds image FileItem records from media-store cursor rows or from scan results, and sorts
 * scanned images into one of two shared static queues in ScanQueues by file size. Images at or
 * below the configured low-resolution size get level 20 and go to recentQueue, while larger ones
 * get level 21 and go to olderQueue. Each queue is guarded by a pair of path maps keyed on the
 * display name, one in ScanQueues and one in CacheRegistry, so a path already present in either is
 * not queued again. Unlike the audio mapper, nothing is filtered out: every scanned image yields
 * an item.
 */
package app.file;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.cache.callback.ScanItem;
import app.cache5.CacheRegistry;
import app.cache5.FileItem;
import app.fileindex.ScanQueues;
import app.media.scan.MediaItemBuilder;
import app.storage.StoragePathUtils;
import app.clean.ScanEngine;
import app.clean.scan.FileType;

public final class ImageMediaMapper extends MediaItemBuilder {

    @Override
    public FileItem createFromCursor(Context context, Cursor cursor, String filePath) {
        FileItem fileItem = new FileItem();
        int columnIndex = cursor.getColumnIndex("duration");
        // Only the duration column is read from the cursor; a missing column yields 0, which is
        // stored in secondaryTime.
        long duration = columnIndex >= 0 ? cursor.getLong(columnIndex) : 0L;
        fileItem.level = 36;
        fileItem.fileType = FileType.IMAGE;
        fileItem.visible = false;
        fileItem.hidden = false;
        fileItem.displayName = filePath;
        fileItem.enabled = true;
        fileItem.size = size;
        fileItem.timestamp = dateModified;
        fileItem.secondaryTime = duration;
        return fileItem;
    }

    @Override
    public FileItem createItem(Context context, ScanItem scanItem, long size, long timestamp) {
        FileItem fileItem = new FileItem();
        // The display name is the key for the queue lookups below, so it is resolved first
        Uri fileUri = scanItem.uri;
        if (fileUri != null) {
            StoragePathUtils.DataPathResolver resolver = StoragePathUtils.INSTANCE.getResolver();
            String uri = fileUri.toString();
            fileItem.displayName = resolver.getPath(context, uri);
            Uri storedUri = scanItem.uri;
            fileItem.uri = storedUri.toString();
        } else {
            String path = scanItem.path;
            fileItem.displayName = path != null ? path : "";
        }
        // The boundary is inclusive. With a configured size of 50000, a 50000-byte image takes
        // this branch and a 50001-byte one takes the else branch.
        if (size <= ScanEngine.getConfig().getImageLowResolutionSize()) {
            fileItem.level = 20;
            fileItem.fileType = FileType.IMAGE;
            ScanQueues scanQueues = ScanQueues.INSTANCE;
            if (!ScanQueues.recentPaths.containsKey(fileItem.displayName)) {
                CacheRegistry cacheRegistry = CacheRegistry.instance;
                if (!CacheRegistry.recentPaths.containsKey(fileItem.displayName)) {
                    ScanQueues addQueues = ScanQueues.INSTANCE;
                    ScanQueues.recentQueue.add(fileItem);
                    ScanQueues putQueues = ScanQueues.INSTANCE;
                    // Marking the name in recentPaths after adding it keeps a later scan of the
                    // same path from queuing it twice.
                    ScanQueues.recentPaths.put(fileItem.displayName, 1);
                }
            }
        } else {
            fileItem.level = 21;
            fileItem.fileType = FileType.IMAGE;
            ScanQueues scanQueues = ScanQueues.INSTANCE;
            if (!ScanQueues.queuedPaths.containsKey(fileItem.displayName)) {
                CacheRegistry cacheRegistry = CacheRegistry.instance;
                if (!CacheRegistry.knownPaths.containsKey(fileItem.displayName)) {
                    ScanQueues addQueues = ScanQueues.INSTANCE;
                    ScanQueues.olderQueue.add(fileItem);
                    ScanQueues putQueues = ScanQueues.INSTANCE;
                    // Larger images are tracked in queuedPaths, the same map the audio mapper
                    // writes, so a display name already queued by either mapper is skipped here.
                    ScanQueues.queuedPaths.put(fileItem.displayName, 1);
                }
            }
        }
        fileItem.visible = false;
        fileItem.hidden = false;
        fileItem.enabled = true;
        fileItem.size = size;
        fileItem.timestamp = timestamp;
        return fileItem;
    }

    @Override
    public FileType fileType() {
        return FileType.IMAGE;
    }
}
