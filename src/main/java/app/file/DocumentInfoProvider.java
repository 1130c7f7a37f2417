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

/**
 * Builds hidden, unselected but enabled FileItems of type UN_KNOW, either from a cursor row or
 * from a scanned directory.
 */
public final class DocumentInfoProvider extends MediaItemBuilder {

    @Override
    public FileItem createFromCursor(Context context, 
    Cursor cursor, 
    String filePath) {
        FileItem item = new FileItem();
        item.category = 19;
        item.fileType = FileType.UN_KNOW;
        item.visible = false;
        item.selected = false;
        item.displayName = filePath;
        item.enabled = true;
        item.size = unknownSize;
        item.timestamp = modified;
        // The date string is derived from timestamp, so timestamp must be assigned first.
        item.date = DateUtils.Companion.format(item.timestamp);
        PathUtils.Companion pathUtils = PathUtils.Companion;
        String displayName = item.displayName;
        ExternalStorageItem storage = StorageVolumes.Companion.initialized(context);
        String storagePath;
        // A missing storage volume or volume path falls back to an empty root, so getStorageName
        // always receives a non-null base.
        if (storage == null || (storagePath = storage.path) == null) {
            storagePath = "";
        }
        String storageName = pathUtils.getStorageName(displayName, storagePath);
        // Keeps path non-null even when no storage name can be derived.
        item.path = storageName != null ? storageName : "";
        return item;
    }

    @Override
    public FileItem createItem(Context context, 
    ScanItem leveledDir, 
    long totalSize, 
    long newestDate) {
        FileItem item = new FileItem();
        item.category = 19;
        item.fileType = FileType.UN_KNOW;
        item.enabled = true;
        item.selected = false;
        item.visible = false;
        Uri uri = leveledDir.uri;
        // A URI takes precedence over the plain path, and uriString is set only in this branch.
        if (uri != null) {
            // Content URIs are resolved to a readable path
            item.displayName = StoragePathUtils.Companion.resolve(context, uri.toString());
            item.uriString = leveledDir.uri.toString();
        }
        else {
            String path = leveledDir.path;
            // A null path becomes an empty display name.
            item.displayName = path == null ? "" : path;
        }

        item.timestamp = newestDate;
        item.size = totalSize;
        PathUtils.Companion pathUtils = PathUtils.Companion;
        String displayName = item.displayName;
        ExternalStorageItem storage = StorageVolumes.Companion.initialized(context);
        String storagePath;
        if (storage == null || (storagePath = storage.path) == null) {
            storagePath = "";
        }
        String storageName = pathUtils.getStorageName(displayName, storagePath);
        item.path = storageName != null ? storageName : "";
        return item;
    }

    @Override
    public FileType fileType() {
        return FileType.UN_KNOW;
    }
}
