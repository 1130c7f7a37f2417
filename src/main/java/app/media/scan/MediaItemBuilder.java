/*
 * Builds scan result records for one file kind, from a media-store cursor row (readFile) or a
 * directory entry (findFile), and gives each record a display label taken from where its path sits
 * under the primary storage root. Both entry points follow the same order: drop folders, apply
 * shouldScan, let the subclass create the item, set item.path to the primary volume root, label
 * it, then offer it to addRecent and addLarge. Those two copy qualifying items into shared
 * concurrent queues chosen by scan type, and addLarge also records each queued name in
 * CacheRegistry.seenNames. The size and dateModified fields carry per-row state from readFile into
 * createFromCursor.
 */
package app.media.scan;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.cache.callback.ScanItem;
import app.cache5.CacheRegistry;
import app.cache5.FileItem;
import app.fileindex.ScanQueues;
import app.cache.param.ScanType;
import app.pending.PendingQueues;
import app.cache.rule.FileHandler;
import app.storage.StoragePathUtils;
import app.storage.MetaRecord;
import app.storage.PathUtils;
import app.clean.ScanEngine;
import app.clean.scan.FileType;
import app.cache5.StorageVolumes;
import app.cache5.ExternalStorageItem;

public abstract class MediaItemBuilder implements FileHandler {

    /**
     * Byte count from the _size column; if a cursor has no such column, the value from the
     * previous row stays.
     */
    public long size;
    /**
     * Milliseconds after readFile has scaled it.
     */
    public long dateModified;
    /**
     * The media duration the audio and image builders hand on with size and date; readFile reads
     * no column for it, so it stays 0 unless a subclass sets it.
     */
    public long duration;

    public final void resolveDisplayName(Context ctx, FileItem item) {
        if (item == null) {
            return;
        }

        // displayName is lowercased and then matched from the offset given by the length of
        // item.path, which callers set to the storage root, so the checks below look at the first
        // folder under the root.
        String loc = item.displayName.toLowerCase(Locale.US);
        int length = item.path.length();

        // With root "/storage/emulated/0/" (20 chars), "/storage/emulated/0/dcim/camera/a.jpg"
        // matches "dcim" at offset 20.
        boolean isDcim = loc.regionMatches(true, length, "dcim", 0, 4);

        // Media kind 30 marks recent copies, 13 marks large-file copies.
        if (isDcim && item.level == 30 || item.level == 13) {
            item.label = "str_res_alis_album";
            return;
        }

        FileType itemType = item.fileType;
        if (itemType == FileType.VIDEO || itemType == FileType.IMAGE) {
            // Offset just past "dcim/" or "pictures/" below the storage root, 0 if neither.
            int mediaOrIdx;
            if (isDcim) {
                // Skips "dcim" and its separator (4 + 1); in the example above that gives offset
                // 25, where "camera" begins.
                mediaOrIdx = length + 5;
            } else if (loc.regionMatches(true, length, "pictures", 0, 8)) {
                mediaOrIdx = length + 9;
            } else {
                mediaOrIdx = 0;
            }

            if (mediaOrIdx > 0) {
                String label;
                if (loc.startsWith("camera", mediaOrIdx)) {
                    // Chooses by the builder's own fileType(), not the item's.
                    boolean isImage = fileType() == FileType.IMAGE;
                    label = isImage ? "str_res_alis_camera_image" : "str_res_alis_camera_video";
                } else {
                    if (!loc.startsWith("screenshots", mediaOrIdx)) {
                        String album = PathUtils.INSTANCE.findAlbum(loc);
                        item.label = album != null ? album : "";
                        return;
                    }
                    label = "str_res_alis_screenshots";
                }
                item.label = label;
                return;
            }
        }

        // Outside the camera folders, a known folder found in the path is resolved to a name and
        // remembered in folderPath; otherwise a name is derived from the path alone.
        String f = PathUtils.INSTANCE.findFolder(item.path, loc);
        if (f == null || f.length() == 0) {
            String name = PathUtils.INSTANCE.findDisplayName(item.path, loc);
            item.label = name != null ? name : "";
        } else {
            String name = MetaRecord.resolveName(ctx, f);
            item.label = name != null ? name : "";
            item.folderPath = f;
        }

        if (item.fileType == FileType.AUDIO && "qqmusic".equals(item.label)) {
            item.label = "str_res_alis_qq_music";
        }
    }

    /**
     * Default produces nothing, so readFile returns null for builders that do not override it.
     */
    public FileItem createFromCursor(Context ctx, Cursor cursor, String filePath) {
        return null;
    }

    public abstract FileItem createItem(Context ctx, ScanItem level, long dirId, long parentId);

    @Override
    public FileItem findFile(ScanItem leveledDir, long dirId, long parentId, ScanType internalScanType) {
        Context ctx = ScanEngine.INSTANCE.getContext();
        Uri uri = leveledDir.uri;
        String path;
        if (uri != null) {
            // A content URI is turned into a file path through the storage resolver before the
            // folder check.
            path = StoragePathUtils.INSTANCE.getResolver().getPath(ctx, uri.toString());
        } else {
            path = leveledDir.path;
        }

        // EMPTY_FILE builders skip the folder check, so they may produce items for directories.
        if (fileType() != FileType.EMPTY_FILE && checkPathIsFolder(path)) {
            return null;
        }

        if (!shouldScan(dirId, internalScanType)) {
            return null;
        }

        FileItem item = createItem(ctx, leveledDir, dirId, parentId);

        if (item != null) {
            ExternalStorageItem volume = StorageVolumes.INSTANCE.getCachedPrimaryVolume(ctx);
            String rootPath;
            if (volume == null || (rootPath = volume.rootPath) == null) {
                rootPath = "";
            }
            // Replaces the item's path with the root so resolveDisplayName can use its length as
            // the offset into displayName.
            item.path = rootPath;
        }

        // Level 20 items get no label and no recent copy but can still be large; level 47 items
        // get neither copy nor label.
        boolean isPhoto = item != null && item.level == 20;
        boolean isApk = item != null && item.level == 47;

        if (!isPhoto && !isApk) {
            resolveDisplayName(ctx, item);
            addRecent(ctx, item, internalScanType);
        }
        if (!isApk) {
            addLarge(ctx, item, internalScanType);
        }
        return item;
    }

    public final void addRecent(Context ctx, FileItem item, ScanType internalScanType) {
        if (item == null) {
            return;
        }

        long ts = item.timestamp;

        // Items older than the configured recent window are skipped; an item exactly at the
        // boundary is kept.
        if (ts < System.currentTimeMillis() - ScanEngine.INSTANCE.getConfig().getRecentFileMs()) {
            return;
        }

        FileItem record = new FileItem();
        record.checked = false;
        record.selected = false;
        record.displayName = item.displayName;
        record.parentPath = item.parentPath;
        record.isLocal = item.isLocal;
        record.removable = item.removable;
        record.title = item.title;
        record.mediaTag = item.mediaTag;
        record.thumbnailPath = item.thumbnailPath;
        record.size = item.size;
        record.bucketId = item.bucketId;
        record.folderName = item.folderName;
        record.scanId = item.scanId;
        record.sourceTag = item.sourceTag;
        record.mimeType = item.mimeType;
        record.isMedia = item.isMedia;
        record.isNew = true;
        record.size = item.size;
        record.extra = item.extra;
        record.timestamp = ts;
        // Level 30 with UN_KNOW type makes resolveDisplayName skip the camera and screenshot
        // branch and use the album label only under dcim.
        record.level = 30;
        record.fileType = FileType.UN_KNOW;
        record.path = item.path;
        record.offset = item.offset;
        resolveDisplayName(ctx, record);

        ConcurrentLinkedQueue<FileItem> queue;
        // MEDIA scans feed PendingQueues, FULL_SCAN feeds ScanQueues, and every other type feeds
        // CacheRegistry.
        switch (internalScanType) {
            case MEDIA:
                queue = PendingQueues.otherItems;
                break;
            case FULL_SCAN:
                queue = ScanQueues.pendingRoots;
                break;
            default:
                queue = CacheRegistry.otherItems;
                break;
        }
        queue.add(record);
    }

    public final void addLarge(Context ctx, FileItem item, ScanType internalScanType) {
        if (item == null) {
            return;
        }

        // Integer division rounds down: 157,286,400 bytes gives 150, and 1,048,575 bytes gives 0.
        long sizeMb = item.size / 1048576;
        if (sizeMb < ScanEngine.INSTANCE.getConfig().getLargeFileSize()) {
            return;
        }

        FileItem record = new FileItem();
        record.checked = false;
        record.selected = false;
        record.displayName = item.displayName;
        record.parentPath = item.parentPath;
        record.isLocal = item.isLocal;
        record.removable = item.removable;
        record.title = item.title;
        record.mediaTag = item.mediaTag;
        record.thumbnailPath = item.thumbnailPath;
        record.size = item.size;
        record.bucketId = item.bucketId;
        record.folderName = item.folderName;
        record.scanId = item.scanId;
        record.sourceTag = item.sourceTag;
        record.mimeType = item.mimeType;
        record.isMedia = item.isMedia;
        record.isNew = true;
        record.size = item.size;
        record.extra = item.extra;
        record.timestamp = item.timestamp;
        // Level 13 always takes the album label in resolveDisplayName.
        record.level = 13;
        record.fileType = fileType();
        record.path = item.path;
        record.offset = item.offset;
        resolveDisplayName(ctx, record);

        // Deduplicates by displayName across all large-file queues; the name is recorded only
        // after the record has been queued.
        if (CacheRegistry.seenNames.containsKey(record.displayName)) {
            return;
        }

        ConcurrentLinkedQueue<FileItem> queue;
        switch (internalScanType) {
            case MEDIA:
                queue = PendingQueues.scannedItems;
                break;
            case FULL_SCAN:
                queue = ScanQueues.largeItems;
                break;
            default:
                queue = CacheRegistry.staleItems;
                break;
        }
        queue.add(record);
        CacheRegistry.seenNames.put(record.displayName, 1);
    }

    /**
     * Returns false only when the scan type is not AUDIO, IMAGE or VIDEO, the builder's type is
     * image, video, audio or document, and the value is at or below the configured invalid size;
     * with a limit of 1024, a value of 512 gives false and 2048 gives true.
     */
    public final boolean shouldScan(long dirId, ScanType internalScanType) {
        boolean result = true;
        if (internalScanType != ScanType.AUDIO && internalScanType != ScanType.IMAGE
                && internalScanType != ScanType.VIDEO) {
            FileType type = fileType();
            if (type != FileType.IMAGE && type != FileType.VIDEO
                    && type != FileType.AUDIO
                    && type != FileType.DOCUMENT) {
                return true;
            }
            if (dirId <= ScanEngine.INSTANCE.getConfig().getInvalidMediaFileSize()) {
                result = false;
            }
        }
        return result;
    }

    public abstract FileType fileType();

    @Override
    public FileItem readFile(Cursor cursor, String filePath, ScanType internalScanType) {
        Context ctx = ScanEngine.INSTANCE.getContext();
        if (fileType() != FileType.EMPTY_FILE && checkPathIsFolder(filePath)) {
            return null;
        }

        int idx = cursor.getColumnIndex("_size");
        if (idx >= 0) {
            size = cursor.getLong(idx);
        }
        // Here the row's byte size is passed as the value shouldScan compares with the invalid
        // size limit.
        if (!shouldScan(this.size, internalScanType)) {
            return null;
        }

        int mimeIdx = cursor.getColumnIndex("mime_type");
        if (mimeIdx >= 0) {
            cursor.getString(mimeIdx);
        }

        int dateIdx = cursor.getColumnIndex("date_modified");
        if (dateIdx >= 0) {
            dateModified = cursor.getLong(dateIdx);
        }
        // A value that is still in the past after scaling is taken as seconds and turned into milliseconds.
        if (dateModified * 1000 <= System.currentTimeMillis()) {
            // A value of 1,000 becomes 1,000,000, while one already in milliseconds would land in
            // the future when scaled and is left as is.
            dateModified *= 1000;
        }

        FileItem item = createFromCursor(ctx, cursor, filePath);

        if (item != null) {
            ExternalStorageItem volume = StorageVolumes.INSTANCE.getCachedPrimaryVolume(ctx);
            String rootPath;
            if (volume == null || (rootPath = volume.rootPath) == null) {
                rootPath = "";
            }
            item.path = rootPath;
        }
        // Unlike findFile, level 20 items here get a label and both copies.
        boolean isApk = item != null && item.level == 47;
        if (!isApk) {
            resolveDisplayName(ctx, item);
            addRecent(ctx, item, internalScanType);
            addLarge(ctx, item, internalScanType);
        }
        return item;
    }

    /**
     * Any exception, such as the NullPointerException new File throws for a null path, counts as
     * not a folder.
     */
    public final boolean checkPathIsFolder(String path) {
        try {
            File f = new File(path);
            if (f.exists() && f.isDirectory()) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
