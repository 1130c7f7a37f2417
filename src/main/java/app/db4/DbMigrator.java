/*
 * Copies rows from an older database file into the current database's table, then deletes that old
 * file. migrate opens the old file read-only, reads every row of TABLE_NAME, copies fourteen
 * columns into ContentValues, and inserts each row into db with replace-on-conflict. Only after
 * the loop finishes are the old database and its related files deleted. The rows land in
 * TABLE_NAME of db, so that table must already exist there, for example through createTable, with
 * createIndex adding its index.
 */
package app.db4;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.File;

import app.sdk.core.common.StringDecoder;

import app.core.loader.util.NibbleCodec;
import app.common.io.file.FileUtils;
import app.cache.util.CursorCloser;

/**
 * 数据库升级
 */
public class DbMigrator {
    /**
     * The same name is used to query the old database and to insert into the current one, so both
     * schemas must share it.
     */
    public static final String TABLE_NAME =
            StringDecoder.decode("");

    // Decoded value is not kept.
    static {
        StringDecoder.decode("");
    }

    public static final String COLUMN_1 =
            StringDecoder.decode("");
    public static final String COLUMN_2 =
            StringDecoder.decode("");
    public static final String COLUMN_3 =
            StringDecoder.decode("");
    public static final String COLUMN_4 =
            StringDecoder.decode("");
    public static final String COLUMN_5 =
            StringDecoder.decode("");
    public static final String COLUMN_6 =
            StringDecoder.decode("");
    public static final String COLUMN_7 =
            StringDecoder.decode("");
    public static final String COLUMN_8 =
            StringDecoder.decode("");
    public static final String COLUMN_9 =
            StringDecoder.decode("");
    public static final String COLUMN_10 =
            StringDecoder.decode("");

    public static final String COLUMN_11 =
            StringDecoder.decode("");
    public static final String COLUMN_12 =
            StringDecoder.decode("");
    public static final String COLUMN_13 =
            StringDecoder.decode("");
    public static final String COLUMN_14 =
            StringDecoder.decode("");

    // Decoded value is not kept.
    static {
        StringDecoder.decode("");
    }

    /**
     * Runs the create statement only for a non-null, open database, and otherwise does nothing.
     */
    public static void createTable(SQLiteDatabase db) {
        if (db != null && db.isOpen()) {
            db.execSQL(StringDecoder.decode(""));
        }
    }

    /**
     * Unlike createTable, this has no null or open check, so the caller must pass an open
     * database.
     */
    public static void createIndex(SQLiteDatabase db) {
        db.execSQL(StringDecoder.decode(""));
    }

    public static void migrate(Context context, SQLiteDatabase db) {
        if (context == null || db == null || !db.isOpen()) return;

        // Name of the source database file, looked up in the app's database directory below.
        String oldDbName = NibbleCodec.decode(new byte[]{});
        // Stops when the old name matches the name compared here, so no copy is attempted in that
        // case.
        if (TextUtils.equals(StringDecoder.decode(""), oldDbName)) return;

        String dbPath = null;
        try {
            // After a completed migration the old files are gone, so later calls normally find no
            // file and return here.
            File dbFile = context.getDatabasePath(oldDbName);
            if (dbFile == null || !dbFile.exists()) {
                return;
            }
            dbPath = dbFile.getAbsolutePath();
        } catch (Exception e) {
        }

        // dbPath stays null if resolving the path threw, and the method returns without copying.
        if (TextUtils.isEmpty(dbPath)) return;

        // 查询全部数据，然后转移到当前数据库中
        Cursor cursor = null;
        SQLiteDatabase oldDB = null;
        try {
            // Opened read-only because rows are only read from the source.
            oldDB = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY, null);
            cursor = oldDB.query(TABLE_NAME, null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // 组装
                    ContentValues cv = new ContentValues();
                    // COLUMN_2, COLUMN_9 and COLUMN_10 are read as int and COLUMN_13 as long, the
                    // rest as strings. If a column is missing, getColumnIndex returns -1, the read
                    // throws, and the outer catch ends the copy before any files are deleted.
                    cv.put(COLUMN_1, cursor.getString(cursor.getColumnIndex(COLUMN_1)));
                    cv.put(COLUMN_3, cursor.getString(cursor.getColumnIndex(COLUMN_3)));
                    cv.put(COLUMN_2, cursor.getInt(cursor.getColumnIndex(COLUMN_2)));
                    cv.put(COLUMN_4, cursor.getString(cursor.getColumnIndex(COLUMN_4)));
                    cv.put(COLUMN_5, cursor.getString(cursor.getColumnIndex(COLUMN_5)));
                    cv.put(COLUMN_6, cursor.getString(cursor.getColumnIndex(COLUMN_6)));
                    cv.put(COLUMN_7, cursor.getString(cursor.getColumnIndex(COLUMN_7)));
                    cv.put(COLUMN_9, cursor.getInt(cursor.getColumnIndex(COLUMN_9)));
                    cv.put(COLUMN_10, cursor.getInt(cursor.getColumnIndex(COLUMN_10)));
                    cv.put(COLUMN_8, cursor.getString(cursor.getColumnIndex(COLUMN_8)));
                    cv.put(COLUMN_12, cursor.getString(cursor.getColumnIndex(COLUMN_12)));
                    cv.put(COLUMN_13, cursor.getLong(cursor.getColumnIndex(COLUMN_13)));
                    cv.put(COLUMN_14, cursor.getString(cursor.getColumnIndex(COLUMN_14)));
                    cv.put(COLUMN_11, cursor.getString(cursor.getColumnIndex(COLUMN_11)));

                    // CONFLICT_REPLACE overwrites an existing row with the same unique key, so
                    // rows copied earlier are not duplicated.
                    db.insertWithOnConflict(TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
                } while (cursor.moveToNext());
            }
            // The old database is closed before its files are deleted below.
            if (oldDB != null && oldDB.isOpen()) {
                oldDB.close();
            }

            // 删除原数据库文件
            String[] names = context.databaseList();
            // A prefix match also removes side files, for example a name ending in "-journal" that
            // begins with oldDbName.
            for (String name : names) {
                if (name.startsWith(oldDbName)) {
                    FileUtils.delete(context.getDatabasePath(name));
                }
            }
        } catch (Exception e) {
        } finally {
            // Runs whether the copy succeeds or throws.
            CursorCloser.close(cursor);
        }
    }
}
