/*
 * Opens the SQLite database "ce_quicksearcher" at schema version 2 and creates its three tables
 * and one index. onUpgrade simply reruns onCreate. Every statement uses IF NOT EXISTS, so an
 * upgrade only adds objects that are missing; existing tables keep their rows and their column
 * layout.
 */
package app.cache5;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ScanDatabaseHelper extends SQLiteOpenHelper {
    public ScanDatabaseHelper(Context context) {
        super(context, "ce_quicksearcher", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        // All four statements commit together at endTransaction, and only after
        // setTransactionSuccessful has been reached.
        sQLiteDatabase.beginTransaction();
        // In file_indexer, st, ut and ct default to -1 and level defaults to 0, so a row inserted
        // with just path and rd still gets these sentinel values.
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS file_indexer(" + "\n\t_id integer primary key autoincrement," + "\n\t path text not null," + "\n\trd integer not null," + "\n\tis_file integer," + "\n\ttype integer," + "\n\tst integer default -1," + "\n\tut integer default -1," + "\n\tlevel integer default 0," + "\n\tct integer default -1," + "\n\turi_path text" + "\n\t)");
        // dup_indexer has exactly the same columns and defaults as file_indexer.
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS dup_indexer(" + "\n\t_id integer primary key autoincrement," + "\n\t path text not null," + "\n\trd integer not null," + "\n\tis_file integer," + "\n\ttype integer," + "\n\tst integer default -1," + "\n\tut integer default -1," + "\n\tlevel integer default 0," + "\n\tct integer default -1," + "\n\turi_path text" + "\n\t)");
        // The uniroot constraint makes rd unique, so inserting the same root value twice fails on
        // conflict instead of adding a second row.
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS root_indexer(" + "\n\t_id integer primary key autoincrement," + "\n\trd text not null," + "\n\tCONSTRAINT uniroot UNIQUE(rd)" + "\n\t)");
        // Only file_indexer gets an index, and it is on type, for lookups by type.
        sQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS typeindex ON file_indexer(type)");
        sQLiteDatabase.setTransactionSuccessful();
        sQLiteDatabase.endTransaction();
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        onCreate(sQLiteDatabase);
    }
}
