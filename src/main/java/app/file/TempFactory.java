/*
 * Builds temp-type FileItem entries at level 6 from scanned directory entries. A uri-backed entry
 * gets its resolved path as display name, plus a FileRecord holding the uri, that path, both
 * numeric arguments and two empty strings. Entries that are neither hidden nor in an obb subtree,
 * and whose name is missing from CacheRegistry.knownNames, are flagged and added to
 * ScanQueues.pendingItems with a count of one.
 */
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
        item.level = 6;
        item.fileType = fileType();
        item.enabled = true;

        if (leveledDir.uri != null) {
            item.uri = String.valueOf(leveledDir.uri);
            item.displayName = StoragePathUtils.INSTANCE.getResolver()
                    .getPath(ctx, leveledDir.uri.toString());
            // The set is created only when null, so a set already on the item is reused.
            if (item.records == null) {
                item.records = new HashSet<>();
            }

            item.records.add(new FileItem.FileRecord(leveledDir.uri.toString(),
                    item.displayName, time3, size, "", ""));
        } else {
            String path = leveledDir.path;
            item.displayName = path == null ? "" : path;
        }

        // timestamp takes the fourth argument, so a call with (ctx, dir, 4096, 1700) stores size
        // 4096 and timestamp 1700.
        item.timestamp = size;
        // The third argument is the size (findFile passes the length first), as in the other builders.
        item.size = time3;

        if (!leveledDir.hidden && !leveledDir.obbSubtree) {
            CacheRegistry cr = CacheRegistry.INSTANCE;

            // queue only names not yet registered
            if (!CacheRegistry.knownNames.containsKey(item.displayName)) {
                // Unlike documents, queued temp items are marked both hidden and visible, while
                // items that are not queued keep whatever flags FileItem starts with.
                item.hidden = true;
                item.visible = true;

                ScanQueues queues = ScanQueues.INSTANCE;
                ScanQueues.pendingItems.add(item);

                ScanQueues.INSTANCE.pendingCounts.put(item.displayName, Integer.valueOf(1));
            }
        }

        return item;
    }

}
