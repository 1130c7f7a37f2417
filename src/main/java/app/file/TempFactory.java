package app.file;

import android.content.Context;

import java.util.HashSet;

import app.cache.callback.ScanItem;
import app.cache5.CacheRegistry;
import app.cache5.FileItem;
import app.fileindex.ScanQueues;
import app.media.scan.MediaItemBuilder;
import app.storage.StoragePathUtils;
import app.clean.scan.FileType;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Builds TEMP items from scanned directories, recording a file record only when a URI is present.
 */
public final class TempFactory extends MediaItemBuilder {

    @Override
    @NotNull
    public FileType fileType() {
        return FileType.TEMP;
    }

    @Override
    @NotNull
    public FileItem createItem(@NotNull Context ctx, @NotNull
                                   ScanItem leveledDir, long time3, long size) {
        Intrinsics.checkParameterIsNotNull(leveledDir, "leveledDir");
        FileItem item = new FileItem();
        item.kind = 6;
        item.fileType = getType();
        item.indexed = true;

        if (leveledDir.uri != null) {
            item.uriString = String.valueOf(leveledDir.uri);
            item.displayName = StoragePathUtils.resolver
                    .resolve(ctx, leveledDir.uri.toString());
            // Creates the record set only when absent, so adding a record never meets a null set.
            if (item.items == null) {
                item.items = new HashSet<>();
            }

            // The record repeats the URI, resolved name, time and size; its last two fields are
            // left empty.
            item.items.add(new FileItem.FileRecord(leveledDir.uri.toString(),
                    item.displayName, time3, size, "", ""));
        } else {
            String path = leveledDir.path;
            item.displayName = path == null ? "" : path;
        }

        item.timestamp = size;
        item.modifiedTime = time3;

        if (!leveledDir.hidden && !leveledDir.obbSubtree) {
            CacheRegistry cr = CacheRegistry.INSTANCE;

            // queue only names not yet registered
            if (!CacheRegistry.knownNames.containsKey(item.displayName)) {
                // Only newly queued temp items are locked and made visible; all others keep the
                // FileItem defaults.
                item.locked = true;
                item.visible = true;

                ScanQueues queues = ScanQueues.INSTANCE;
                ScanQueues.pendingItems.add(item);

                ScanQueues.INSTANCE.pendingCounts.put(item.displayName, Integer.valueOf(1));
            }
        }

        return item;
    }

}
