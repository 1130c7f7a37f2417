/*
 * Wraps a SQLiteDatabase holding table "a", whose rows carry a key k, a module name m_n encoded
 * with ModuleRecord.codec, a value v read as a blob through CacheEntry.xorCodec, and ut and v_c
 * columns. Each batch write runs in one transaction and swallows exceptions, so a failure leaves
 * the transaction unmarked and returns silently. removeEntries, incrementCounts and deleteKeys
 * serialize on the ModuleStore class monitor, while insertOrUpdate and getValue take the instance
 * lock with tryLock and give up at once if it is held.
 */
package app.store2

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class ModuleStore(val database: SQLiteDatabase) : DatabaseWrapper(database) {

    /**
     * Only ever taken with tryLock, so a contended caller skips its work instead of waiting.
     */
    val lock: Lock = ReentrantLock()

    /**
     * Each entry deletes the rows matching both its key and its encoded module name.
     */
    fun removeEntries(list: List<CacheEntry>?) {
        if (list.isNullOrEmpty()) return
        synchronized(ModuleStore::class.java) {
            try {
                database.beginTransaction()
                for (entry in list) {
                    database.delete(
                        "a", "k=? AND m_n=?",
                        arrayOf(entry.key, ModuleRecord.codec.encode(entry.moduleName))
                    )
                }
                database.setTransactionSuccessful()
            } catch (e: Exception) {
            } finally {
                super.endTransactionSafely()
            }
        }
    }

    /**
     * Collects key-to-value pairs for one module whose ut equals time compared as its decimal
     * string; no match or an error gives an empty map, and a repeated key keeps the last row read.
     */
    fun loadValues(moduleName: String, time: Long): Map<String, String> {
        val map = HashMap<String, String>()
        var cursor: Cursor? = null
        try {
            cursor = database.query(
                "a", arrayOf("k", "v"), "m_n=? AND ut=?",
                arrayOf(ModuleRecord.codec.encode(moduleName), time.toString()),
                null, null, null
            )
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    map[cursor.getString(0)] = CacheEntry.xorCodec.decode(cursor.getBlob(1))
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
        } finally {
            close(cursor)
        }
        return map
    }

    /**
     * Counts every row of "a"; an empty table or a query error gives 0.
     */
    fun getCount(): Int {
        var cursor: Cursor? = null
        return try {
            cursor = database.query("a", arrayOf("k"), null, null, null, null, null, null)
            if (cursor == null || !cursor.moveToFirst()) 0 else cursor.count
        } catch (e: Exception) {
            0
        } finally {
            close(cursor)
        }
    }

    /**
     * Builds one " k=? " clause per key joined by OR, so keys {"x","y"} bind in set iteration
     * order; results are m_n values still encoded, without duplicates.
     */
    fun queryModuleNames(keys: Set<String>): Set<String> {
        val selection = StringBuilder()
        for (key in keys) {
            if (selection.isNotEmpty()) selection.append(" OR ")
            selection.append(" k=? ")
        }
        val result = LinkedHashSet<String>()
        var cursor: Cursor? = null
        try {
            cursor = database.query("a", arrayOf("m_n"), selection.toString(), keys.toTypedArray(), null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    result.add(cursor.getString(0))
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
        } finally {
            cursor?.close()
        }
        return result
    }

    /**
     * Inserts when no value exists for the entry's module and key, updates when the stored value
     * differs, and writes nothing when equal, so saving "1" over "1" is a no-op. A busy lock drops
     * the whole batch.
     */
    fun insertOrUpdate(list: List<CacheEntry>) {
        if (list.isEmpty() || !lock.tryLock()) return
        try {
            database.beginTransaction()
            for (entry in list) {
                val old = queryValue(entry.moduleName, entry.key)
                if (old == null) {
                    database.insert("a", null, entry.toContentValues())
                } else if (!TextUtils.equals(entry.value, old)) {
                    database.update(
                        "a", entry.toContentValues(), "k=? AND m_n=?",
                        arrayOf(entry.key, ModuleRecord.codec.encode(entry.moduleName))
                    )
                }
            }
            database.setTransactionSuccessful()
        } catch (e: Exception) {
        } finally {
            super.endTransactionSafely()
            lock.unlock()
        }
    }

    /**
     * Returns null when the lock is held elsewhere, when no row has the key, or on error;
     * otherwise the first matching row's value, whatever its module.
     */
    @Synchronized
    fun getValue(key: String): String? {
        if (!lock.tryLock()) return null
        var cursor: Cursor? = null
        try {
            cursor = database.query("a", arrayOf("v"), "k=?", arrayOf(key), null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                return CacheEntry.xorCodec.decode(cursor.getBlob(0))
            }
        } catch (e: Exception) {
        } finally {
            close(cursor)
            lock.unlock()
        }
        return null
    }

    /**
     * Adds each map value to the v_c read from the first row with that key and writes the sum to
     * every row with it: stored 3 plus 2 writes 5. Keys without rows are skipped, and the inner
     * catch lets the remaining keys still apply.
     */
    fun incrementCounts(map: Map<String, Int>?) {
        if (map.isNullOrEmpty()) return
        synchronized(ModuleStore::class.java) {
            try {
                database.beginTransaction()
                for ((key, value) in map) {
                    var cursor: Cursor? = null
                    try {
                        cursor = database.query("a", arrayOf("v_c"), "k=?", arrayOf(key), null, null, null)
                        if (cursor != null && cursor.moveToFirst()) {
                            val count = cursor.getInt(0)
                            val values = ContentValues()
                            values.put("v_c", count + value)
                            database.update("a", values, "k=?", arrayOf(key))
                        }
                    } catch (e: Exception) {
                    } finally {
                        close(cursor)
                    }
                }
                database.setTransactionSuccessful()
            } catch (e: Exception) {
            } finally {
                super.endTransactionSafely()
            }
        }
    }

    /**
     * Removes the rows with each key across all module names.
     */
    fun deleteKeys(keys: Set<String>) {
        if (keys.isEmpty()) return
        synchronized(ModuleStore::class.java) {
            try {
                database.beginTransaction()
                for (key in keys) {
                    database.delete("a", "k=? ", arrayOf(key))
                }
                database.setTransactionSuccessful()
            } catch (e: Exception) {
            } finally {
                super.endTransactionSafely()
            }
        }
    }

    /**
     * Used by insertOrUpdate inside its transaction, where a null result from a missing row or a
     * failed query leads to an insert.
     */
    fun queryValue(moduleName: String, key: String): String? {
        var cursor: Cursor? = null
        try {
            cursor = database.query(
                "a", arrayOf("v"), "k=? AND m_n=?",
                arrayOf(key, ModuleRecord.codec.encode(moduleName)),
                null, null, null
            )
            if (cursor != null && cursor.moveToFirst()) {
                return CacheEntry.xorCodec.decode(cursor.getBlob(0))
            }
        } catch (e: Exception) {
        } finally {
            close(cursor)
        }
        return null
    }

}
