/*
 * Exposes six SQLite tables through a content provider, mapping each URI path to the table of the
 * same name. Every operation first obtains one shared writable database from openDatabase, which
 * creates it on first use and caches it, then resolves the table with tableName, which throws on
 * an unmatched URI. Writes run inside a transaction that is marked successful only after the
 * statement completes. query returns null instead of throwing.
 */
package androidx.tabmanagers.cores

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.text.TextUtils

import app.residual.ResidualDbHelper
import app.cache.param.StorageProviders

class ResidualProvider : ContentProvider() {
    /**
     * Built on the first match call, so the authority is read at that time rather than at
     * construction.
     */
    private val uriMatcher: UriMatcher by lazy {
        val auth = StorageProviders.getNames().residualAuthorities
        val m = UriMatcher(UriMatcher.NO_MATCH)
        m.addURI(auth, "pathquery", URI_PATH)
        m.addURI(auth, "regpathquery", URI_REPATH)
        m.addURI(auth, "suffixquery", URI_SUFFIX)
        m.addURI(auth, "langname", URI_LANGNAME)
        m.addURI(auth, "langalert", URI_LANGALERT)
        m.addURI(auth, "path_query_tmp", URI_PATH_QUERY_TMP)
        m
    }
    /**
     * Set once by openDatabase and reused afterwards; stays null if opening fails, which makes
     * each operation return its empty result.
     */
    @JvmField
    var database: SQLiteDatabase? = null

    override fun bulkInsert(
        uri: Uri,
        values: Array<ContentValues>
    ): Int {
        val db = openDatabase() ?: return 0
        val match = uriMatcher.match(uri)
        // An unmatched URI throws IllegalArgumentException here rather than returning -1.
        val sqlTable = tableName(uri)
        if (TextUtils.isEmpty(sqlTable)) {
            return -1
        }
        if (values.isEmpty()) {
            return 0
        }
        // Only the path, path-tmp and language-name tables accept bulk inserts
        if (match != URI_PATH && match != URI_LANGNAME && match != URI_PATH_QUERY_TMP) {
            return -1
        }

        // One transaction covers the whole array, so if any row fails none are kept; e.g. with 3
        // values and the second failing, the method returns -1 and the table is unchanged.
        db.beginTransaction()
        try {
            // A row whose key already exists replaces the old row; a non-positive row id is
            // treated as a failure.
            values.forEach { value ->
                if (db.insertWithOnConflict(
                        sqlTable,
                        null,
                        value,
                        SQLiteDatabase.CONFLICT_REPLACE
                    ) <= 0
                ) {
                    throw SQLException("Failed to insert row into $uri")
                }
            }
            db.setTransactionSuccessful()
        } catch (_: Exception) {
            return -1
        } finally {
            db.endTransaction()
        }

        // This is the input count, because reaching here means every row was inserted.
        return values.size
    }

    override fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        val db = openDatabase() ?: return 0
        val sqlTable = tableName(uri)
        var count = 0

        db.beginTransaction()
        try {
            // A null selection deletes every row; an exception rolls back and then propagates to
            // the caller.
            count = db.delete(sqlTable, selection, selectionArgs)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return count
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val db = openDatabase() ?: return null
        val tableName = tableName(uri)
        var id: Long = 0
        db.beginTransaction()
        try {
            id = db.insertWithOnConflict(tableName, null, values,
                SQLiteDatabase.CONFLICT_IGNORE
            )
            db.setTransactionSuccessful()
        } catch (_: Exception) { }
        finally { db.endTransaction() }
        // If the insert throws, id stays 0 and the returned URI ends in /0 rather than being null.
        val insertUri = ContentUris.withAppendedId(uri, id)
        return insertUri
    }

    override fun onCreate(): Boolean {
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        try {
            val db = openDatabase() ?: return null
            val tableName = tableName(uri)
            // The cursor is returned open and belongs to the caller, who must close it.
            val c = db.query(
                tableName,
                projection,
                selection,
                selectionArgs,
                null,
                null,
                sortOrder
            )

            return c
        } catch (_: Exception) {
            return null
        }
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        val db = openDatabase() ?: return 0
        val tableName = tableName(uri)
        var count = 0

        db.beginTransaction()
        try {
            count = db.update(tableName, values, selection, selectionArgs)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // Observers of the URI are notified after the transaction ends, even when zero rows
        // changed; insert and delete send no notification.
        context!!.contentResolver.notifyChange(uri, null)
        return count
    }

    /**
     * Synchronized so that concurrent first calls create only one helper; an opening failure is
     * swallowed and retried on the next call.
     */
    @Synchronized fun openDatabase(): SQLiteDatabase? {
        try {
            if (database == null) {
                database = ResidualDbHelper(context).writableDatabase
            }
        } catch (_: Exception) {
        }
        return database
    }

    /**
     * Each match code maps to the table whose name equals its URI path.
     */
    fun tableName(uri: Uri): String {
        val sqlTable = when (uriMatcher.match(uri)) {
                URI_PATH -> "pathquery"
                URI_REPATH -> "regpathquery"
                URI_SUFFIX -> "suffixquery"
                URI_LANGNAME -> "langname"
                URI_LANGALERT -> "langalert"
                URI_PATH_QUERY_TMP -> "path_query_tmp"
                else -> {
                    throw IllegalArgumentException("Unknown URI $uri")
                }
            }
        return sqlTable
    }

    /**
     * These match codes only need to be distinct from each other and from NO_MATCH.
     */
    private val URI_PATH: Int = 200
    private val URI_REPATH: Int = 201
    private val URI_SUFFIX: Int = 202
    private val URI_LANGNAME: Int = 203
    private val URI_LANGALERT: Int = 204
    private val URI_PATH_QUERY_TMP: Int = 205
}
