/*
 * Opens a SQLite file read-only and runs raw queries on it, swallowing exceptions so that failures
 * show up only as a null db or a null cursor. Callers run query, read the returned cursor and then
 * call close.
 */
package app.cache.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseReader {
    public SQLiteDatabase db;

    public DatabaseReader(Context mContext, String path) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        try {
            // A null path throws here and is caught below, leaving db null, so every later query
            // call returns null instead of throwing.
            Intrinsics.checkNotNull(path);
            db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.OPEN_READONLY, null);
        } catch (Exception e) {
        }
    }

    public final Cursor query(String str, String[] strArr) {
        if (db != null) {
            try {
                return db.rawQuery(str, strArr);
            } catch (Exception e) {
            }
        }
        return null;
    }

    public final void close() {
        try {
            if (db != null) {
                db.close();
            }
        } catch (Exception e) {
        }
    }
}
