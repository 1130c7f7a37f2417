/*
 * Builds hidden, unselected FileItem records of unknown file type at level 19, either from a
 * cursor row's file path or from a scanned directory entry with its total size and newest date.
 * Both builders then derive item.path the same way: they pass the display name and the cached
 * primary volume root to the storage-name resolver, falling back to an empty string when the
 * volume, its root or the result is null.
 */
package app.file;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.cache.callback.ScanItem;
import app.cache5.ExternalStorageItem;
import app.cache5.FileItem;
import app.cache5.StorageVolumes;
import app.media.scan.MediaItemBuilder;
import app.storage.DateUtils;
import app.storage.PathUtils;
import app.storage.StoragePathUtils;
import app.clean.scan.FileType;

public final class DocumentInfoProvider extends MediaItemBuilder {

    @Override
    public FileItem createFromCursor(Context context, 
    Cursor cursor, 
    String filePath) {
        FileItem item = new FileItem();
        item.level = 19;
        item.fileType = FileType.UN_KNOW;
        item.visible = false;
        item.selected = false;
        item.displayName = filePath;
        item.enabled = true;
        // size and dateModified are not read from the cursor argument; they are inherited builder
        // fields, so whatever values they hold at call time are copied.
        item.size = size;
        item.timestamp = dateModified;
        item.summary = DateUtils.INSTANCE.getFormatter().format(item.timestamp);
        PathUtils.PathResolver pathUtils = PathUtils.PathResolver.INSTANCE;
        String displayName = item.displayName;
        ExternalStorageItem storage = StorageVolumes.INSTANCE.getCachedPrimaryVolume(context);
        String storagePath;
        // The assignment inside the condition runs only when storage is non-null, so a missing
        // volume or a null root both fall back to an empty root.
        if (storage == null || (storagePath = storage.rootPath) == null) {
            storagePath = "";
        }
        String storageName = pathUtils.getStorageName(storagePath, displayName);
        item.path = storageName != null ? storageName : "";
        return item;
    }

    @Override
    public FileItem createItem(Context context, 
    ScanItem leveledDir, 
    long totalSize, 
    long newestDate) {
        FileItem item = new FileItem();
        item.level = 19;
        item.fileType = FileType.UN_KNOW;
        item.enabled = true;
        item.selected = false;
        item.visible = false;
        Uri uri = leveledDir.uri;
        if (uri != null) {
            // Content URIs are resolved to a readable path
            item.displayName = StoragePathUtils.INSTANCE.getResolver().getPath(context, uri.toString());
            // item.uri is set only on this branch; plain-path entries keep FileItem's default uri.
            item.uri = leveledDir.uri.toString();
        }
        else {
            String path = leveledDir.path;
            item.displayName = path == null ? "" : path;
        }

        // Unlike createFromCursor, no summary is formatted here, so it stays at its default.
        item.timestamp = newestDate;
        item.size = totalSize;
        PathUtils.PathResolver pathUtils = PathUtils.PathResolver.INSTANCE;
        String displayName = item.displayName;
        ExternalStorageItem storage = StorageVolumes.INSTANCE.getCachedPrimaryVolume(context);
        String storagePath;
        if (storage == null || (storagePath = storage.rootPath) == null) {
            storagePath = "";
        }
        String storageName = pathUtils.getStorageName(storagePath, displayName);
        item.path = storageName != null ? storageName : "";
        return item;
    }

    @Override
    public FileType fileType() {
        return FileType.UN_KNOW;
    }
}
