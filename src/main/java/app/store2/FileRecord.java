package app.store2;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.File;

import app.core.loader.AppSdk;

/**
 * One config file of table f: its name (f_n), the key it is fetched under, the digest the saved file
 * must match (mimeType), its status (st: 64 once the file is in place, 128 when saving failed), where it
 * was saved, when it was listed (elapsed-realtime millis) and how often it was read (v_c).
 */
public final class FileRecord {
    public String name;
    public String key;
    public String mimeType;
    public int status;
    public String filePath;
    public long timestamp;
    public int count;

    public FileRecord(Cursor cursor) {
        name = cursor.getString(cursor.getColumnIndexOrThrow("f_n"));
        key = string(cursor, "k");
        mimeType = string(cursor, "m");
        filePath = string(cursor, "f_p");
        status = integer(cursor, "st");
        count = integer(cursor, "v_c");
        int index = cursor.getColumnIndex("ts");
        timestamp = index < 0 || cursor.isNull(index) ? 0L : cursor.getLong(index);
    }

    private static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static int integer(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? 0 : cursor.getInt(index);
    }

    /** Where the file belongs: under its name in the SDK's config root. */
    public File getFile() {
        return new File(AppSdk.getAssetRoot(), name);
    }

    /** The file as saved (its recorded path), else where it belongs. */
    public File file() {
        return filePath != null ? new File(filePath) : getFile();
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("f_n", name);
        values.put("k", key);
        values.put("m", mimeType);
        values.put("f_p", filePath);
        values.put("st", status);
        values.put("ts", timestamp);
        return values;
    }
}
