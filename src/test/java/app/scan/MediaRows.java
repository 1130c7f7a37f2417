package app.scan;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;

import org.robolectric.Robolectric;

/**
 * Test stand-in for the phone's media provider (authority "media"), which Robolectric does not have:
 * one row a file in an in-memory table with the MediaStore columns the scanners read, queried with
 * the caller's selection and order.
 */
public final class MediaRows extends ContentProvider {
    private SQLiteDatabase db;

    public static MediaRows install() {
        return Robolectric.setupContentProvider(MediaRows.class, "media");
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _size INTEGER, mime_type TEXT,"
                + " date_modified INTEGER, date_added INTEGER, duration INTEGER, title TEXT, _display_name TEXT,"
                + " bucket_display_name TEXT, media_type INTEGER)");
        return true;
    }

    /** Adds the file as the phone's media scanner would (dates in seconds). */
    public void add(File file, String mimeType) {
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("_size", file.length());
        values.put("mime_type", mimeType);
        values.put("date_modified", file.lastModified() / 1000);
        values.put("date_added", file.lastModified() / 1000);
        values.put("duration", 0);
        values.put("title", file.getName());
        values.put("_display_name", file.getName());
        values.put("bucket_display_name", file.getParentFile().getName());
        // MediaStore.Files.FileColumns.MEDIA_TYPE: 1 image, 2 audio, 3 video, 0 none.
        values.put("media_type", mimeType == null ? 0 : mimeType.startsWith("image/") ? 1
                : mimeType.startsWith("audio/") ? 2 : mimeType.startsWith("video/") ? 3 : 0);
        db.insert("files", null, values);
    }

    /** The rows a media URI lists: its kind's (images, audio or video) for those URIs, else every file. */
    private static String kind(Uri uri, String selection) {
        java.util.List<String> path = uri.getPathSegments();
        int type = path.contains("images") ? 1 : path.contains("audio") ? 2 : path.contains("video") ? 3 : 0;
        return type == 0 ? selection : "media_type = " + type + (selection == null ? "" : " AND (" + selection + ")");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("files", projection, kind(uri, selection), selectionArgs, null, null, sortOrder);
    }

    /**
     * Bundle queries (API 30+) as the media provider answers them: the limit and offset args count,
     * and so do the group-by and having args.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, android.os.Bundle queryArgs, android.os.CancellationSignal signal) {
        if (queryArgs == null || !queryArgs.containsKey(android.content.ContentResolver.QUERY_ARG_LIMIT)
                && !queryArgs.containsKey(android.content.ContentResolver.QUERY_ARG_SQL_GROUP_BY)) {
            return super.query(uri, projection, queryArgs, signal);
        }
        return db.query("files", projection, kind(uri, queryArgs.getString(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION)),
                queryArgs.getStringArray(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
                queryArgs.getString(android.content.ContentResolver.QUERY_ARG_SQL_GROUP_BY),
                queryArgs.getString(android.content.ContentResolver.QUERY_ARG_SQL_HAVING),
                queryArgs.getString(android.content.ContentResolver.QUERY_ARG_SQL_SORT_ORDER),
                !queryArgs.containsKey(android.content.ContentResolver.QUERY_ARG_LIMIT) ? null
                        : queryArgs.getInt(android.content.ContentResolver.QUERY_ARG_OFFSET) + ","
                        + queryArgs.getInt(android.content.ContentResolver.QUERY_ARG_LIMIT));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("files", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
