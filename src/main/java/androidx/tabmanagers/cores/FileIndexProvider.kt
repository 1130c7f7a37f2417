package androidx.tabmanagers.cores

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.Process
import app.cache.param.StorageProviders
import app.cache5.ScanDatabaseHelper

class FileIndexProvider : ContentProvider() {

    private var database: SQLiteDatabase? = null
    var ownUid: Int = -1
    private val uriMatcher : UriMatcher by lazy{
        UriMatcher(UriMatcher.NO_MATCH).apply {
            val authority = StorageProviders.getNames().authorities
            addURI(authority, "file_indexer", CODE_FILE)
            addURI(authority, "dup_indexer", CODE_DUP)
            addURI(authority, "root_indexer", CODE_ROOT)
        }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        if ((Binder.getCallingUid() != ownUid)) return 0
        val db: SQLiteDatabase = getDatabase() ?: return 0
        val table = if ((uriMatcher.match(uri) == CODE_DUP)) "dup_indexer" else "file_indexer"
        var count = 0
        try {
            count = db.delete(table, selection, selectionArgs)
        } catch (e: Exception) {
        }
        return count
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        if ((Binder.getCallingUid() != ownUid)) return null
        val db: SQLiteDatabase = getDatabase() ?: return null
        if ((uriMatcher.match(uri) == CODE_ROOT)) {
            val table = "root_indexer"
            var id: Long = -1
            try {
                id = db.insertOrThrow(table, null, values)
            } catch (e: Exception) {
            }
            try {
                if (id <= 0 && (values!!.containsKey("rd"))) {
                    val root = values.getAsString("rd")
                    val query =
                        db.query(table, arrayOf("_id"), "rd=?", arrayOf(root), null, null, null)
                    if (query != null) {
                        if (query.moveToFirst()) {
                            // 获取查询的列索引，列索引从0开始计数
                            id = query.getLong(0)
                        }
                        // 关闭游标
                        query.close()
                    }
                }
                if ((id > 0)) {
                    return Uri.withAppendedPath(uri, id.toString())
                }
            } catch (thr: Exception) {
            }
        }
        return null
    }

    override fun onCreate(): Boolean {
        ownUid = Process.myUid()
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        val code = uriMatcher.match(uri)
        val table =
            if ((code == CODE_DUP)) "dup_indexer" else ((if ((code == CODE_ROOT))
                "root_indexer"
            else "file_indexer left join root_indexer on file_indexer.rd=root_indexer._id"))
        var result: Cursor? = null
        try {
            val db = getDatabase()
            result = db!!.query(table, projection, selection, selectionArgs, null, null, sortOrder)
        } catch (e: Exception) {
        }
        return result
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        if ((Binder.getCallingUid() != ownUid)) return 0
        val code = uriMatcher.match(uri)
        val table =
            if ((code == CODE_DUP)) "dup_indexer" else ((if ((code == CODE_ROOT))
                "root_indexer"
            else "file_indexer"))
        var count = 0
        try {
            val db: SQLiteDatabase? = this.getDatabase()
            count = db!!.update(table, values, selection, selectionArgs)
        } catch (thr: Exception) {
        }
        return count
    }

    override fun bulkInsert(uri: Uri, values: Array<out ContentValues>): Int {
        if ((Binder.getCallingUid() != ownUid)) return -1
        if (values.isEmpty()) return 0
        val table = if ((uriMatcher.match(uri) == CODE_DUP)) "dup_indexer" else "file_indexer"
        val db: SQLiteDatabase = getDatabase() ?: return -1
        db.beginTransaction()
        try {
            for (value in values) {
                val insert = db.insertOrThrow(table, null, value)
                if ((insert <= 0)) throw SQLException("Failed to insert row into " + uri)
            }
            db.setTransactionSuccessful()
        } catch (throwable: Exception) {
            return -1
        } finally {
            db.endTransaction()
        }
        return values.size
    }

    @Synchronized
    fun getDatabase(): SQLiteDatabase? {
        try {
            if (database == null) {
                val helper: SQLiteOpenHelper = ScanDatabaseHelper(context)
                database = helper.writableDatabase
            }
            return database
        } catch (e: Exception) {
        }
        return database
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        val db: SQLiteDatabase = getDatabase() ?: return null
        if ((method == "merge")) {
            val ts = arg!!.toLong()
            val from =
                "dup_indexer left join file_indexer on dup_indexer.path=file_indexer.path and " +
                "dup_indexer.rd=file_indexer.rd"
            val mergeFrom =
                "file_indexer left join dup_indexer on dup_indexer.path=file_indexer.path and " +
                "dup_indexer.rd=file_indexer.rd"
            db.execSQL(
                ("insert into  file_indexer(path,uri_path,rd,is_file," +
                        "type,st,ut,ct,level) select " + "dup_indexer.path," +
                        "dup_indexer.uri_path," + "dup_indexer.rd," +
                        "dup_indexer.is_file," + "dup_indexer.type," +
                        "dup_indexer.st," + "dup_indexer.ut," +
                        "dup_indexer.ct," + "dup_indexer.level" +
                        " from " + from + " where file_indexer.path IS NULL")
            )
            db.execSQL(
                (("update file_indexer set ct=" + ts) + " where " +
                        "file_indexer._id in (select file_indexer._id from " +
                        from + " where file_indexer.path IS NOT NULL)")
            )
            db.execSQL(
                ("delete from file_indexer where " +
                        "file_indexer._id in (select file_indexer._id from " +
                        mergeFrom + " where dup_indexer.path IS  NULL)")
            )
            db.execSQL("delete from dup_indexer")
        }
        return null
    }

    companion object {
        private const val CODE_FILE = 101
        private const val CODE_DUP = 102
        private const val CODE_ROOT = 103
    }

}
