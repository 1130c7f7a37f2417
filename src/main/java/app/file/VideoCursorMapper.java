/*
 * Maps video records into FileItem objects of type VIDEO, either from a MediaStore video cursor
 * row or from a ScanItem produced by a scan. The cursor path reads the row's id, date added and
 * duration, and runs a second query for a thumbnail path keyed by that id. The scan path fills the
 * display name, uri and time fields, then puts the item into the shared ScanQueues state. A path
 * map there ensures each display name is queued once across calls.
 */
package app.file;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.fileindex.ScanQueues;
import app.media.scan.MediaItemBuilder;
import app.cache5.CacheRegistry;
import app.cache5.FileItem;
import app.cache.callback.ScanItem;
import app.storage.DateUtils;
import app.cache.rule.FileHandler;
import app.storage.FileCleaner;
import app.storage.StoragePathUtils;
import app.clean.scan.FileType;

/* ================= VIDEO ================= */

public final class VideoCursorMapper extends MediaItemBuilder {

    @Override
    public FileItem createFromCursor(Context context,
                               Cursor cursor,
                               String filePath) {

        // If the cursor has no _ID column, id stays -1 and the thumbnail query runs with "-1" as
        // its argument.
        int idColumn = -1;
        int id = -1;

        FileItem fileItem = new FileItem();

        idColumn = cursor.getColumnIndex(MediaStore.Video.Media._ID);
        if (idColumn >= 0) {
            id = cursor.getInt(idColumn);
        }

        Cursor thumbnailCursor = null;

        try {
            // The label lets an absent or empty thumbnail result jump to the finally block, which
            // leaves thumbnailPath unset.
            c:
            if (context != null) {
                thumbnailCursor = context.getContentResolver().query(
                        MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                        new String[]{
                                MediaStore.Video.Thumbnails.DATA,
                                MediaStore.Video.Thumbnails.VIDEO_ID
                        },
                        MediaStore.Video.Thumbnails.VIDEO_ID + "=?",
                        new String[]{String.valueOf(id)},
                        null
                );

                if (thumbnailCursor == null || !thumbnailCursor.moveToFirst()) {
                    break c;
                }

                int thumbColumn = thumbnailCursor.getColumnIndex(
                        MediaStore.Video.Thumbnails.DATA
                );
                if (thumbColumn >= 0) {
                    fileItem.thumbnailPath = thumbnailCursor.getString(
                            thumbColumn);
                }
            }
        } catch (Exception ignored) {
        } finally {
            // The thumbnail cursor is closed whether the query succeeded or threw, and close
            // failures are ignored so they cannot stop the item from being built.
            if (thumbnailCursor != null) {
                try {
                    thumbnailCursor.close();
                } catch (Throwable ignored) {
                }
            }
        }

        long dateAdded = 0L;
        int dateColumn = cursor.getColumnIndex(
                MediaStore.Video.Media.DATE_ADDED);
        if (dateColumn >= 0) {
            dateAdded = cursor.getLong(dateColumn);
        }
        // date_added is normally in seconds; keep the raw value if the millisecond form lies in the future
        long timestamp = dateAdded * 1000;
        // For example, 1,600,000,000 seconds becomes 1,600,000,000,000 ms, which lies in the past
        // and is kept. A value already in milliseconds would multiply into the future, so it is
        // used as read.
        if (timestamp > System.currentTimeMillis())
            timestamp = dateAdded;

        // Duration defaults to 0 when the column is absent, and it is stored in secondaryTime.
        long duration = 0L;
        int durationColumn = cursor.getColumnIndex(
                MediaStore.Video.Media.DURATION);
        if (durationColumn >= 0) {
            duration = cursor.getLong(durationColumn);
        }

        fileItem.level = 16;
        fileItem.fileType = FileType.VIDEO;
        fileItem.visible = false;
        fileItem.hidden = false;
        // name receives the extension of filePath, or an empty string when none is returned, while
        // displayName holds the full path.
        String extension = FileCleaner.INSTANCE.getFileExtension(filePath);
        fileItem.name = extension == null ? "" : extension;
        fileItem.displayName = filePath;
        fileItem.enabled = true;
        fileItem.size = size;
        fileItem.timestamp = timestamp;
        fileItem.secondaryTime = duration;

        return fileItem;
    }

    @Override
    public FileItem createItem(Context context,
                                   ScanItem leveledDir, long sourceId,
                                   long directoryCount) {

        FileItem fileItem = new FileItem();
        fileItem.level = 16;
        fileItem.fileType = FileType.VIDEO;
        fileItem.visible = false;
        fileItem.enabled = true;

        // With a uri, the display name is resolved from the uri string through the storage
        // resolver and the uri is kept. Otherwise the raw path is used, or an empty string if the
        // path is null.
        Uri fileUri = leveledDir.uri;
        if (fileUri != null) {
            fileItem.displayName = StoragePathUtils.INSTANCE.getResolver().getPath(context,
             fileUri.toString());
            fileItem.uri = leveledDir.uri.toString();
        } else {
            fileItem.displayName = leveledDir.path == null ? "" : leveledDir.path;
        }

        // directoryCount serves both as the timestamp and, formatted by the shared date formatter,
        // as the summary text.
        fileItem.timestamp = directoryCount;
        fileItem.summary = DateUtils.INSTANCE.getFormatter().format(directoryCount);
        fileItem.size = sourceId;

        // Excluded or restricted items are returned but not queued. The queuedPaths check stops a
        // second item with the same display name from being added to pendingFiles, and the value 1
        // is only a presence marker.
        boolean excluded = leveledDir.excluded || leveledDir.restricted;
        if (!excluded && !ScanQueues.INSTANCE.queuedPaths.containsKey(fileItem.displayName)) {
            ScanQueues.INSTANCE.pendingFiles.add(fileItem);
            ScanQueues.INSTANCE.queuedPaths.put(fileItem.displayName, 1);
        }

        return fileItem;
    }

    /**
     * Reports VIDEO, the same type set on each item built here.
     */
    @Override
    public FileType fileType() {
        return FileType.VIDEO;
    }
}
