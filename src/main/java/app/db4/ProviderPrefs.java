/*
 * Stores and reads string values by collection key through the content provider at
 * DbProvider.getContentUri. put checks the value's runtime simple class name against six accepted
 * names, returns false for any other type, and otherwise inserts the key with
 * String.valueOf(value). get queries by key and returns one column of the first matching row, or
 * null. save is put with TABLE_NAME as the key, and SchemaHelper.create runs a single create
 * statement on a given database.
 */
package app.db4;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.n.account.core.data.DbProvider;

import app.sdk.core.common.StringDecoder;

import app.cache.util.CursorCloser;

public class ProviderPrefs {
    public static final String TABLE_NAME =
            StringDecoder.decode("");

    // Decoded values are not kept.
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Stores pkgName under TABLE_NAME as the collection key.
     */
    public static void save(Context context, String pkgName) {
        put(context, TABLE_NAME, pkgName);
    }

    /**
     * Returns null when the query gives no cursor, no rows, or the read throws; if several rows
     * match, only the first is used.
     */
    public static String get(Context context, String collection) {
        ContentResolver cr = context.getContentResolver();
        Uri uri = DbProvider.getContentUri(context);
        String selection = StringDecoder.decode("");
        // The key is bound as a selection argument, not concatenated into the selection.
        String[] args = {collection};
        Cursor cursor = cr.query(uri,
                null,
                selection,
                args, null);

        String result = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                }
            } catch (Exception ignored) {
            } finally {
                CursorCloser.close(cursor);
            }
        }

        return result;
    }


    public static class SchemaHelper {
        // Decoded values are not kept.
        static {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        public static void create(SQLiteDatabase db) {
            db.execSQL(StringDecoder.decode(""));
        }
    }

    public static <T> boolean put(Context context, String collection, T value) {
        // Capacity two for the key entry and the value entry.
        ContentValues cv = new ContentValues(2);
        cv.put(StringDecoder.decode(""), collection);

        // value must not be null, since getClass is called on it.
        String simpleName = value.getClass().getSimpleName();
        if (!simpleName.equals(StringDecoder.decode(""))
                && !simpleName.equals(StringDecoder.decode(""))
                && !simpleName.equals(StringDecoder.decode(""))
                && !simpleName.equals(StringDecoder.decode(""))
                && !simpleName.equals(StringDecoder.decode(""))
                && !simpleName.equals(StringDecoder.decode(""))) {
            //如果没找到该类型，则返回false
            return false;
        }

        String valueColumn = StringDecoder.decode("");
        try {
            // Every accepted type is stored as text, for example an Integer 5 becomes "5", so get
            // returns it as a string.
            cv.put(valueColumn, String.valueOf(value));
            // True only when the provider returns a non-null Uri for the insert; any exception
            // gives false.
            return context.getContentResolver().insert(DbProvider.getContentUri(context), cv) != null;
        } catch (Exception e) {
            return false;
        }
    }
}
