package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The stats store's database: table a holds the kept records (d, stamped t1), table d the records
 * waiting to be sent (d, stamped t1, of type t2).
 */
public final class RecordDbHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "stats_records.db";

    public RecordDbHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS a (_ID INTEGER PRIMARY KEY AUTOINCREMENT,d BLOB,t1 INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS d (_ID INTEGER PRIMARY KEY AUTOINCREMENT,d BLOB,t1 INTEGER,t2 INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
