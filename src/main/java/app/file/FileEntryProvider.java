package app.file;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import app.cache.callback.ScanItem;
import app.fileindex.ScanQueues;
import app.cache5.FileItem;
import app.cache5.CacheRegistry;
import app.media.scan.MediaItemBuilder;
import app.storage.MetaRecord;
import app.storage.PathUtils;
import app.storage.StoragePathUtils;
import app.clean.scan.FileType;
import app.cache5.StorageVolumes;
import app.cache5.ExternalStorageItem;

public final class FileEntryProvider extends MediaItemBuilder {
    /**
     * Builds a file item for the file at {@code filePath}.
     *
     * <p>The item gets category 0x12, an unknown file type and the default timestamp
     * and offset; its storage name is derived from the path and the storage root.
     *
     * @param context  application context
     * @param cursor   cursor positioned on the current row
     * @param filePath path of the file
     * @return the built {@link FileItem}
     */
    @Override
    public FileItem createFromCursor(Context context, Cursor cursor, String filePath) {
        FileItem item = new FileItem();
        item.level = 0x12;
        item.fileType = FileType.UN_KNOW;
        item.selected = true;
        item.displayName = filePath;
        item.timestamp = dateModified;
        item.size = size;
        item.hidden = false;
        item.visible = false;
        item.skip = false;
        String resolvedRoot = primaryStorageName(context, filePath);
        // A null result becomes "", so storageName is never null.
        item.label = resolvedRoot != null ? resolvedRoot : "";
        return item;
    }

    /**
     * Builds a file item for a {@link ScanItem} entry.
     *
     * <p>Items whose display name is not yet in {@link PathRegistry#seenPaths} are
     * queued on {@link ScanQueues#pendingTimes} and recorded in
     * {@link ScanQueues#queuedPaths}.
     *
     * @param context      application context
     * @param leveledDir   the {@link ScanItem} carrying the file
     * @param offsetMillis value stored as the item's offset
     * @param fileType     value stored as the item's timestamp
     * @return the built {@link FileItem}
     */
    @Override
    public FileItem createItem(Context context, ScanItem leveledDir, long offsetMillis, long fileType) {
        FileItem item = new FileItem();
        item.level = 0x12;
        item.fileType = FileType.UN_KNOW;
        item.selected = true;
        // With a URI, the name is resolved from the URI string and the URI is kept. Otherwise the
        // raw path is used, or "" when it is null.
        if (leveledDir.uri != null) {
            item.displayName = StoragePathUtils.INSTANCE.getResolver().getPath(context, leveledDir.uri.toString());
            item.uri = leveledDir.uri.toString();
        } else {
            item.displayName = leveledDir.path != null ? leveledDir.path : "";
        }
        item.timestamp = fileType;
        item.size = offsetMillis;
        item.hidden = false;
        item.visible = false;
        item.skip = false;
        String storageName;
        if (leveledDir.leveled) {
            // The root name for leveled entries is resolved once and cached.
            if (TextUtils.isEmpty(ScanQueues.INSTANCE.rootName)) {
                // Each later step runs only if the earlier ones left the name empty. The second
                // meta key is read only when the first yields null or an empty value.
                String value = MetaRecord.getMeta(context, "com.UCMobile.intl");
                if (TextUtils.isEmpty(value)) {
                    value = MetaRecord.getMeta(context, "com.uc.browser.en");
                    ScanQueues.INSTANCE.rootName = value;
                } else {
                    ScanQueues.INSTANCE.rootName = value;
                }
                if (TextUtils.isEmpty(ScanQueues.INSTANCE.rootName)) {
                    // Last fallback derives the name from the storage root and the display name. If
                    // this is also empty, the whole lookup runs again for the next leveled item.
                    ScanQueues.INSTANCE.rootName = primaryStorageName(context, item.displayName);
                }
            }
            // Maps a null cached name to "", so storageName is never null.
            storageName = ScanQueues.INSTANCE.rootName != null ? ScanQueues.INSTANCE.rootName : "";
        } else {
            // Non-leveled items resolve against the storage root on every call; nothing is cached
            // here.
            String resolved = primaryStorageName(context, item.displayName);
            storageName = resolved != null ? resolved : "";
        }
        item.label = storageName;
        // Only names missing from seenPaths are queued. Each queued name is also recorded in
        // queuedPaths with the value 1.
        if (!CacheRegistry.seenPaths.containsKey(item.displayName)) {
            ScanQueues.INSTANCE.pendingTimes.add(item);
            ScanQueues.INSTANCE.queuedPaths.put(item.displayName, 1);
        }
        return item;
    }

    /** The storage name of a path against the primary volume's root. */
    private static String primaryStorageName(Context context, String path) {
        ExternalStorageItem volume = StorageVolumes.INSTANCE.getCachedPrimaryVolume(context);
        String rootPath;
        // A missing volume or a null root path falls back to an empty root, so getStorageName
        // never receives null as the root.
        if (volume == null || (rootPath = volume.rootPath) == null) {
            rootPath = "";
        }
        return PathUtils.PathResolver.INSTANCE.getStorageName(rootPath, path);
    }

    @Override
    public FileType fileType() {
        return FileType.UN_KNOW;
    }
}
