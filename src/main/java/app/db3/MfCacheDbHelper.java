package app.db3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens mf_cache.db, the cache-rule database of earlier versions. CacheRuleProvider only empties
 * its tables once (pathinfo, query_abbrev, abbrev_temp, query_desc, pkg, deep_cache,
 * deep_cache_paths), so the tables are made with their key column only when the file is new.
 */
public class MfCacheDbHelper extends SQLiteOpenHelper {

    public MfCacheDbHelper(Context context) {
        super(context, "mf_cache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String[] tables = {"pathinfo", "query_abbrev", "abbrev_temp", "query_desc", "pkg", "deep_cache", "deep_cache_paths"};
        for (String table : tables) {
            db.execSQL("create table if not exists " + table + " (_id integer primary key autoincrement)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
