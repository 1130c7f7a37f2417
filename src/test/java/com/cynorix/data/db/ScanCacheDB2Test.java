package com.cynorix.data.db;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The scan cache database creates its four tables, keeps a row across a reopen and validates the file again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScanCacheDB2Test {

    private static ScanCacheDB2 open(Context context) {
        return Room.databaseBuilder(context, ScanCacheDB2.class, "scan_cache_test.db").allowMainThreadQueries().build();
    }

    @Test
    public void tablesCreatedAndRowKeptAcrossReopen() {
        Context context = RuntimeEnvironment.getApplication();
        ScanCacheDB2 db = open(context);
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        for (String table : new String[] {"scan_data_common", "scan_data_dup", "scan_data_residual", "scan_data_rule"}) {
            ContentValues row = new ContentValues();
            for (String column : new String[] {"is_file", "is_media_file", "is_deleted", "is_rubbish", "type", "display_type",
                    "total_size", "checked_size", "item_level", "is_installed", "check_by_default", "has_muti_path",
                    "deep_cache_item_id", "clean_level", "time", "duration", "clean_pro", "has_sub_item"}) {
                row.put(column, 0);
            }
            row.put("f_id", "a");
            row.put("f_parent_id", "root");
            row.put("source_name", "src");
            row.put("file_path", "/sdcard/a.log");
            sql.insert(table, SQLiteDatabase.CONFLICT_REPLACE, row);
        }
        db.close();

        ScanCacheDB2 again = open(context);
        Cursor cursor = again.query("SELECT file_path FROM scan_data_rule WHERE f_id = ?", new Object[] {"a"});
        cursor.moveToFirst();
        assertEquals("/sdcard/a.log", cursor.getString(0));
        cursor.close();
        again.clearAllTables();
        Cursor count = again.query("SELECT COUNT(*) FROM scan_data_common", null);
        count.moveToFirst();
        assertEquals(0, count.getInt(0));
        count.close();
        again.close();
    }
}
