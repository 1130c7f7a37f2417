package androidx.tabmanagers.cores

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.cache.param.StorageProviders
import app.cache.uri.IndexUris
import app.db3.MfCacheDbHelper
import app.db3.MfCacheNewDbHelper
import app.prefs2.PrefsStore as PreferenceStore
import java.util.concurrent.ConcurrentHashMap

class CacheRuleProvider : ContentProvider() {

    private val uriMatcher: UriMatcher by lazy {
        val authority: String = StorageProviders.getNames().cacheRuleAuthorities
        UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(authority, "pathinfo", CODE_PATHINFO)
            addURI(authority, "pkg", CODE_PKG)
            addURI(authority, "query_desc", CODE_QUERY_DESC)
        }
    }

    private val tableNames: ConcurrentHashMap<Int, String> by lazy {
        ConcurrentHashMap<Int, String>().apply {
            put(CODE_PATHINFO, "pathinfo")
            put(CODE_PKG, "pkg")
            put(CODE_QUERY_DESC, "query_desc")
        }
    }
    private var database: SQLiteDatabase? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        try {
            val db: SQLiteDatabase? = getDatabase()
            val code: Int = uriMatcher.match(uri)
            val table = tableNames[code]
            if ((!TextUtils.isEmpty(table)) && db != null) {
                return db.delete(table!!, selection, selectionArgs)
            }
        } catch (e: Exception) {
        }
        return -1
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        try {
            val db: SQLiteDatabase? = getDatabase()
            val code: Int = uriMatcher.match(uri)
            val table: String? = tableNames[code]
            if ((!TextUtils.isEmpty(table)) && db != null) {
                var id: Long = -1
                try {
                    id = db.insertOrThrow(table!!, null, values)
                } catch (e: Exception) {
                }
                if (id > 0) {
                    return Uri.withAppendedPath(uri, id.toString())
                } else return null
            }
        } catch (e: Exception) {
        }
        return null
    }

    override fun onCreate(): Boolean {
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        try {
            val db: SQLiteDatabase? = getDatabase()
            val code: Int = uriMatcher.match(uri)
            val table = tableNames[code]
            if ((!TextUtils.isEmpty(table)) && db != null)
                return db.query(table!!, projection, selection, selectionArgs, null, null, sortOrder)
        } catch (e: Exception) {
        }
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        try {
            val db: SQLiteDatabase? = getDatabase()
            val code: Int = uriMatcher.match(uri)
            val table = tableNames[code]
            if (!TextUtils.isEmpty(table)) return db!!.update(table!!, values, selection, selectionArgs)
        } catch (e: Exception) {
        }
        return -1
    }

    override fun bulkInsert(uri: Uri, values: Array<out ContentValues>): Int {
        val db: SQLiteDatabase? = getDatabase()
        val code: Int = uriMatcher.match(uri)
        val table = tableNames[code]
        if ((TextUtils.isEmpty(table))) return -1
        if (values.isEmpty()) return 0
        var success = true
        db!!.beginTransaction()
        try {
            for (value in values) {
                val insert = db.insert(table!!, null, value)
                if ((insert <= 0)) throw SQLException("Failed to insert row into " + uri)
            }
            db.setTransactionSuccessful()
        } catch (throwable: Exception) {
            success = false
        } finally {
            db.endTransaction()
        }

        return if ((success)) values.size else -1
    }

    @Synchronized
    fun getDatabase(): SQLiteDatabase? {
        try {
            if (database != null) return database
            val helper: SQLiteOpenHelper = MfCacheNewDbHelper(context)
            database = helper.writableDatabase
        } catch (e: Exception) {
            return database
        }
        // Clear the tables of the previous cache database once
        var oldDb: SQLiteDatabase? = null
        try {
            if (!PreferenceStore.getBoolean("clean_old_db_tag", false)) {
                PreferenceStore.putBoolean("clean_old_db_tag", true)
                oldDb = MfCacheDbHelper(context).writableDatabase
                oldDb.delete("pathinfo", null, null)
                oldDb.delete("query_abbrev", null, null)
                oldDb.delete("abbrev_temp", null, null)
                oldDb.delete("query_desc", null, null)
                oldDb.delete("pkg", null, null)
                oldDb.delete("deep_cache", null, null)
                oldDb.delete("deep_cache_paths", null, null)
            }
            oldDb ?: return database
        } catch (e: Throwable) {
            return database
        } finally {
            try {
                oldDb?.close()
            } catch (e: Throwable) {
            }
        }
        return database
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if ((method == "CLEANOBSELETEPATHDATA")) {
            val seconds: Long = arg!!.toLong()
            val currentTimeMillis: Long = System.currentTimeMillis()
            val df: Long = (currentTimeMillis + seconds)
            val db: SQLiteDatabase = getDatabase()!!
            db.beginTransaction()
            try {
                db.execSQL(
                    (("delete from deep_cache where ct<=" + currentTimeMillis)
                            + " or ct>=" + df)
                )
                db.execSQL("delete from deep_cache_paths where tid  not in (select _id from deep_cache)")
                db.setTransactionSuccessful()
            } catch (s: Exception) {
            } finally {
                db.endTransaction()
            }
        }
        return super.call(method, arg, extras)
    }

    companion object {
        private const val CODE_PATHINFO = 100
        private const val CODE_PKG = 102
        private const val CODE_QUERY_DESC = 103

        @JvmStatic
        fun buildUri(context: Context?, code: Int): Uri? {
            val providers: IndexUris.TableUris = IndexUris.tableUris
            val uri: Uri = Uri.parse("content://" + StorageProviders
                .getNames().cacheRuleAuthorities)
            val lastPath: String = when (code) {
                CODE_PATHINFO -> "pathinfo"
                CODE_PKG -> "pkg"
                CODE_QUERY_DESC -> "query_desc"
                else -> return null
            }
            return Uri.withAppendedPath(uri, lastPath)
        }
    }

}
