package cachebase.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The Room database of the scan cache: four tables of one column layout (see ScanCacheDB2_Impl).
 */
public abstract class BaseScanCache extends RoomDatabase {
    private static final String[] TABLES = {"scan_data_common", "scan_data_dup", "scan_data_residual", "scan_data_rule"};

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
