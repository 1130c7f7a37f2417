package app.db3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens mf_cache_new.db, the cache-rule database that CacheRuleProvider serves: pathinfo (the rule
 * rows CacheHelper.saveCache writes and loadCachedPaths reads), pkg (the packages whose rules are
 * stored), query_desc (the rule texts DescQuerySync stores) and deep_cache with deep_cache_paths
 * (cleared by the provider's CLEANOBSELETEPATHDATA call). Columns are the ones those callers name.
 */
public class MfCacheNewDbHelper extends SQLiteOpenHelper {

    public MfCacheNewDbHelper(Context context) {
        super(context, "mf_cache_new.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists pathinfo (\n" +
                "_id               integer primary key autoincrement,\n" +
                "pathid            text,\n" +
                "pathtype          integer default (0),\n" +
                "path              text,\n" +
                "cleantype         integer default (0),\n" +
                "cleanlevel        integer default (0),\n" +
                "pkgid             integer default (0),\n" +
                "cleanadv          integer default (0),\n" +
                "cleanpro          integer default (0),\n" +
                "langdesc          text\n" +
                ");\n");
        db.execSQL("create table if not exists pkg (\n" +
                "_id               integer primary key autoincrement,\n" +
                "pkg_id            integer default (0),\n" +
                "pkg_name          text,\n" +
                "pkg_version       text\n" +
                ");\n");
        db.execSQL("create table if not exists query_desc (\n" +
                "_id               integer primary key autoincrement,\n" +
                "desc_id           text,\n" +
                "desc_lang         text,\n" +
                "desc_text         text\n" +
                ");\n");
        db.execSQL("create table if not exists deep_cache (\n" +
                "_id               integer primary key autoincrement,\n" +
                "ct                integer default (0)\n" +
                ");\n");
        db.execSQL("create table if not exists deep_cache_paths (\n" +
                "_id               integer primary key autoincrement,\n" +
                "tid               integer default (0)\n" +
                ");\n");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
