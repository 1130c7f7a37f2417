/*
 * Builds document-type FileItem entries at level 22, either from a cursor row or from a scanned
 * directory entry. Both paths mark the item enabled, not hidden and not visible, and set its
 * summary to its formatted timestamp. The directory path also adds new entries to the shared
 * ScanQueues: if the entry is neither hidden nor in an obb subtree, and CacheRegistry.knownNames
 * lacks its display name, it goes to pendingTypes with a count of one.
 */
package app.file;

import android.content.Context;
import android.database.Cursor;

import app.cache.callback.ScanItem;
import app.cache5.CacheRegistry;
import app.cache5.FileItem;
import app.fileindex.ScanQueues;
import app.media.scan.MediaItemBuilder;
import app.storage.DateUtils;
import app.storage.StoragePathUtils;
import app.clean.scan.FileType;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class DocumentFactory extends MediaItemBuilder {

    @Override
    @NotNull
    public FileType fileType() {
        return FileType.DOCUMENT;
    }

    @Override
    @NotNull
    public FileItem createFromCursor(Context ctx, @NotNull Cursor cursor, @NotNull String filePath) {
        FileItem item = new FileItem();
        // Documents use level 22, while TempFactory uses level 6.
        item.level = 22;
        item.fileType = fileType();
        item.enabled = true;
        // The cursor is never read, so the given path becomes the display name as is.
        item.displayName = filePath;

        // times come from the builder's current defaults
        long time = item.timestamp = dateModified;
        item.size = size;

        item.hidden = false;
        item.visible = false;

        DateUtils.DateFormatter date = DateUtils.INSTANCE.getFormatter();
        item.summary = date.format(time);

        return item;
    }

    @Override
    @NotNull
    public FileItem createItem(@NotNull Context ctx, @NotNull
                                   ScanItem leveledDir, long size, long timestamp) {
        Intrinsics.checkParameterIsNotNull(leveledDir, "leveledDir");
        FileItem item = new FileItem();
        item.level = 22;
        item.fileType = fileType();
        item.enabled = true;

        // A uri wins over the path: its display name is resolved through StoragePathUtils and the
        // uri string is kept, while a null path becomes an empty string.
        if (leveledDir.uri != null) {

            item.displayName = StoragePathUtils.INSTANCE.getResolver()
                    .getPath(ctx, leveledDir.uri.toString());
            item.uri = leveledDir.uri.toString();

        } else {
            String path = leveledDir.path;
            item.displayName = path == null ? "" : path;
        }

        item.timestamp = timestamp;
        item.size = size;

        item.hidden = false;

        DateUtils.DateFormatter date = DateUtils.INSTANCE.getFormatter();
        item.summary = date.format(item.timestamp);

        item.visible = false;

        // Hidden entries and obb subtrees are returned without being queued.
        if (!leveledDir.hidden && !leveledDir.obbSubtree) {
            CacheRegistry cr = CacheRegistry.INSTANCE;

            // queue only names not yet registered
            if (!CacheRegistry.knownNames.containsKey(item.displayName)) {
                ScanQueues queues = ScanQueues.INSTANCE;
                ScanQueues.pendingTypes.add(item);

                // put overwrites, so any earlier count stored under this name becomes one.
                ScanQueues.INSTANCE.pendingCounts.put(item.displayName, Integer.valueOf(1));
            }
        }

        return item;
    }

}
