/*
 * Turns audio entries into FileItem records, either from a media-store cursor row or from a
 * ScanItem found during a file scan. The cursor path reads only the date_added and duration
 * columns, and treats either as 0 when the column is absent. The scan path drops hidden or
 * undersized files and resolves a display name. It may then push the item onto the shared static
 * audio queue in ScanQueues, using that name as the key into the ScanQueues and CacheRegistry path
 * maps.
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
import app.storage.DateUtils;
import app.storage.StoragePathUtils;
import app.clean.ScanEngine;
import app.clean.scan.FileType;

public final class AudioMediaMapper extends MediaItemBuilder {

    @Override
    public FileItem createFromCursor(Context context, Cursor cursor, String filePath) {
        FileItem fileItem = new FileItem();
        int columnIndex = cursor.getColumnIndex("date_added");
        long dateAdded = columnIndex >= 0 ? cursor.getLong(columnIndex) : 0L;
        // date_added is normally in seconds; the raw value is kept if scaling would put it in the future
        long dateAddedMillis = dateAdded * 1000;
        // The negated comparison also accepts a value exactly equal to now. For example, a
        // date_added of 1000 becomes 1000000, and a missing column gives 0, which stays 0.
        if (!(dateAddedMillis > System.currentTimeMillis())) {
            dateAdded = dateAddedMillis;
        }
        int durationIndex = cursor.getColumnIndex("duration");
        long duration = durationIndex >= 0 ? cursor.getLong(durationIndex) : 0L;
        fileItem.level = 17;
        fileItem.fileType = FileType.AUDIO;
        fileItem.visible = false;
        fileItem.hidden = false;
        fileItem.displayName = filePath;
        fileItem.enabled = true;
        fileItem.size = size;
        fileItem.timestamp = dateAdded;
        fileItem.secondaryTime = duration;
        return fileItem;
    }

    @Override
    public FileItem createItem(Context context, ScanItem scanItem, long size, long timestamp) {
        // Hidden entries and files not above the size limit are skipped
        if (scanItem.hidden || size <= ScanEngine.getConfig().getInvalidMediaFileSize()) {
            return null;
        }
        FileItem fileItem = new FileItem();
        fileItem.level = 17;
        fileItem.fileType = FileType.AUDIO;
        fileItem.visible = false;
        fileItem.enabled = true;
        Uri fileUri = scanItem.uri;
        if (fileUri != null) {
            // A URI is mapped to a filesystem path by the shared resolver, and the URI string
            // itself is also kept on the item.
            StoragePathUtils.DataPathResolver resolver = StoragePathUtils.INSTANCE.getResolver();
            String uri = fileUri.toString();
            fileItem.displayName = resolver.getPath(context, uri);
            Uri storedUri = scanItem.uri;
            fileItem.uri = storedUri.toString();
        } else {
            String path = scanItem.path;
            // Without a URI the raw scan path is used, with an empty string when that is null too.
            fileItem.displayName = path != null ? path : "";
        }
        fileItem.timestamp = timestamp;
        fileItem.summary = DateUtils.INSTANCE.getFormatter().format(timestamp);
        fileItem.size = size;
        // Items that are mounted or have obbSubtree set are returned but never queued. Any other
        // item is queued once unless CacheRegistry.knownPaths already holds its display name, and
        // that name is then recorded in queuedPaths with value 1.
        if (!scanItem.mounted && !scanItem.obbSubtree) {
            CacheRegistry cacheRegistry = CacheRegistry.instance;
            if (!CacheRegistry.knownPaths.containsKey(fileItem.displayName)) {
                ScanQueues addQueues = ScanQueues.INSTANCE;
                ScanQueues.audioQueue.add(fileItem);
                ScanQueues putQueues = ScanQueues.INSTANCE;
                ScanQueues.queuedPaths.put(fileItem.displayName, 1);
            }
        }
        return fileItem;
    }

    @Override
    public FileType fileType() {
        return FileType.AUDIO;
    }
}
