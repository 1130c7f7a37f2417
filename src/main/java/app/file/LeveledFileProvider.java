/*
 * Builds FileItem entries for scan results, either from a ScanItem or from a file path, and queues
 * each new path once in ScanQueues.queue for later checking. Both builders share static state:
 * CacheRegistry.pathCounts and ScanQueues.pathCounts, keyed by display name, decide whether an
 * item is queued.
 */
package app.file;

import android.content.Context;
import android.database.Cursor;

import java.util.HashSet;

import app.cache5.FileItem;
import app.cache5.CacheRegistry;
import app.cache.callback.ScanItem;
import app.fileindex.ScanQueues;
import app.media.scan.MediaItemBuilder;
import app.storage.StoragePathUtils;
import app.clean.scan.FileType;

public final class LeveledFileProvider extends MediaItemBuilder {
    /**
     * 复制指定分层目录项的{@link ScanItem}数据，建立基础的文件对象
     *
     * @param context      上下文对象
     * @param leveledDir   层级目录实体对象
     * @param accessTime   文件时间
     * @param timestamp    文件时间戳
     */
    @Override
    public FileItem createItem(Context context,
                                         ScanItem leveledDir,
                                         long accessTime,
                                         long timestamp) {
        FileItem item = new FileItem();
        item.level = 45;
        item.fileType = FileType.UN_KNOW;
        item.enabled = true;
        // With a URI, the display name is the path resolved from that URI, and one record keyed by
        // the URI string is attached; without one, the raw path or an empty string is used.
        if (leveledDir.uri != null) {
            item.uri = String.valueOf(leveledDir.uri);
            // 尝试解析真实路径
            item.displayName = StoragePathUtils.INSTANCE.getResolver().getPath(context,
                    leveledDir.uri.toString());
            if (item.records == null) {
                item.records = new HashSet<>();
            }
            item.records.add(new FileItem.FileRecord(leveledDir.uri.toString(),
                    item.displayName,
                    accessTime,
                    timestamp,
                    "",
                    ""));
        } else {
            item.displayName = leveledDir.path != null ? leveledDir.path : "";
        }
        item.timestamp = timestamp;
        item.size = accessTime;
        // Excluded entries and those inside an obb subtree are still returned, but are not marked
        // visible or checked and are never queued.
        if (!leveledDir.excluded &&
                !leveledDir.obbSubtree) {
            if (!CacheRegistry.pathCounts.containsKey(item.displayName)) {
                item.visible = true;
                item.checked = true;
                if (!CacheRegistry.pathCounts.containsKey(item.displayName) &&
                        !ScanQueues.pathCounts.containsKey(item.displayName)) {
                    // 加入待检测队列
                    ScanQueues.queue.add(item);
                    // Recording the path right after queuing it stops a second call with the same
                    // display name, such as the same URI scanned twice, from queuing it again.
                    ScanQueues.pathCounts.put(item.displayName, 1);
                }
            }
        }
        return item;
    }

    /**
     * 根据文件路径建立基础的文件对象
     *
     * @param context      上下文对象
     * @param cursor       媒体数据源
     * @param filePath     文件路径
     */
    @Override
    public FileItem createFromCursor(Context context,
            Cursor cursor,
            String filePath) {
        FileItem item = new FileItem();
        item.level = 45;
        item.fileType = FileType.UN_KNOW;
        item.enabled = true;
        item.checked = true;
        item.visible = true;
        // Timestamp and size come from dateModified and size, not from the cursor argument.
        item.timestamp = dateModified;
        item.displayName = filePath;
        item.size = size;
        // Unlike createItem, this item is always visible and checked; only queuing depends on both
        // path maps.
        if (!CacheRegistry.pathCounts.containsKey(filePath) &&
                !ScanQueues.pathCounts.containsKey(item.displayName)) {
            // 加入待检测队列
            ScanQueues.queue.add(item);
            ScanQueues.pathCounts.put(item.displayName, 1);
        }
        return item;
    }

    @Override
    public FileType fileType() {
        return FileType.TEMP;
    }
}
