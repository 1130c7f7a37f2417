/*
 * Turns scan results, either a cursor row with an absolute path or a ScanItem, into FileItem
 * entries tagged as LOG, and puts each new path on ScanQueues.fileQueue only once. Both builders
 * share one rule: a path is queued only when neither CacheRegistry.seenPaths nor
 * ScanQueues.seenPaths holds it, and it is then added to ScanQueues.seenPaths so later calls skip
 * it. The queue and both maps are static state shared with other code.
 */
package app.file;

import android.content.Context;
import android.database.Cursor;

import java.util.HashSet;

import app.media.scan.MediaItemBuilder;
import app.cache5.CacheRegistry;
import app.cache5.FileItem;
import app.fileindex.ScanQueues;
import app.cache.callback.ScanItem;
import app.storage.StoragePathUtils;
import app.clean.scan.FileType;

/**
 * Builds log file items.
 */
public final class MediaFileFactory extends MediaItemBuilder {

    @Override
    public FileItem createFromCursor(Context context, Cursor cursor, String absolutePath) {
        FileItem item = new FileItem();
        item.level = 42;
        item.fileType = FileType.LOG;
        item.directory = true;
        item.enabled = true;
        item.visible = true;
        // dateModified and size are not declared in this method or class, so they resolve to
        // inherited members rather than the cursor row.
        item.timestamp = dateModified;
        item.displayName = absolutePath;
        item.size = size;
        // displayName was just set to absolutePath, so both lookups check the same key; the item
        // is returned whether or not it gets queued.
        if (!CacheRegistry.seenPaths.containsKey(absolutePath) && !ScanQueues.seenPaths.containsKey(item.displayName)) {
            ScanQueues.fileQueue.add(item);
            ScanQueues.seenPaths.put(item.displayName, 1);
        }
        return item;
    }

    @Override
    public FileItem createItem(Context context, ScanItem leveledDir, long size, long timeStamp) {
        FileItem item = new FileItem();
        item.level = 42;
        item.fileType = FileType.LOG;
        item.directory = true;
        if (leveledDir.uri != null) {
            item.uri = String.valueOf(leveledDir.uri);
            // With a URI, the name is the path resolved from the URI string, and one FileRecord
            // keeps the URI, name, size and time, with the last two fields left empty.
            item.displayName = StoragePathUtils.INSTANCE.getResolver().getPath(
                    context,
                    leveledDir.uri.toString()
            );
            if (item.records == null) item.records = new HashSet<>();
            item.records.add(new FileItem.FileRecord(
                    leveledDir.uri.toString(),
                    item.displayName,
                    size,
                    timeStamp,
                    "",
                    ""
            ));
        } else {
            // Without a URI the raw path is used, and a null path becomes "" so the map lookups
            // below never get a null key.
            item.displayName = (leveledDir.path != null) ? leveledDir.path : "";
        }
        item.timestamp = timeStamp;
        item.size = size;
        // Root and obb-subtree entries are still returned, but they skip the visible and enabled
        // flags and are never queued.
        if (!leveledDir.root && !leveledDir.obbSubtree) {
            if (!CacheRegistry.seenPaths.containsKey(item.displayName)) {
                item.visible = true;
                item.enabled = true;
                if (!CacheRegistry.seenPaths.containsKey(item.displayName) && !ScanQueues.seenPaths.containsKey(item.displayName)) {
                    ScanQueues.fileQueue.add(item);
                    ScanQueues.seenPaths.put(item.displayName, 1);
                }
            }
        }
        return item;
    }

    @Override
    public FileType fileType() {
        return FileType.LOG;
    }
}
