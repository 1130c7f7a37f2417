/*
 * Reads and writes two SQLite tables: f, whose rows map to FileRecord and are keyed by the name
 * column f_n, and aa, whose rows map to CacheRecord. The batch write methods lock PageDao.class
 * and run inside one transaction, marked successful only if no exception escapes. The
 * exists/updateRecord pair gives saveEntry and saveEntries insert-or-update behaviour by name.
 * Read methods swallow exceptions and return the rows collected so far, possibly an empty list,
 * and each cursor is closed through DatabaseWrapper.close.
 */
package app.store2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PageDao extends DatabaseWrapper {
    public PageDao(SQLiteDatabase database) {
        super(database);
    }

    public final List<String> getTopNames() {
        ArrayList<String> names = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Returns at most ten names, highest v_c first, and skips rows whose count is zero or
            // less. For example, counts 7, 0 and 3 give the names for 7 then 3.
            cursor = this.db.query("f", new String[]{"f_n"}, "v_c>0", null, null, null, "v_c DESC", "10");
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    names.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            DatabaseWrapper.close(cursor);
        }
        return names;
    }

    public final List<FileRecord> getNonResourceRecords() {
        ArrayList<FileRecord> records = new ArrayList<>();
        Cursor cursor = null;
        try {
            // In LIKE, _ matches any one character and % any run. This excludes every f_n made of
            // rs, any character, d, any character, then anything.
            cursor = this.db.query("f", null, "f_n NOT LIKE ?", new String[]{"rs_d_%"}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // The projection is null, so every column is fetched for FileRecord to read
                    // from the current row.
                    records.add(new FileRecord(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            DatabaseWrapper.close(cursor);
        }
        return records;
    }

    public final List<FileRecord> getPending() {
        ArrayList<FileRecord> records = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Selects rows whose st column differs from 64. Rows with a null st are left out too,
            // since a comparison with NULL is never true.
            cursor = this.db.query("f", null, "st!=?", new String[]{"64"}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    records.add(new FileRecord(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            DatabaseWrapper.close(cursor);
        }
        return records;
    }

    public final List<FileRecord> getResourceRecords() {
        ArrayList<FileRecord> records = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Uses the same pattern as getNonResourceRecords, so between them the two methods
            // split the rows of f.
            cursor = this.db.query("f", null, "f_n LIKE ?", new String[]{"rs_d_%"}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    records.add(new FileRecord(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            DatabaseWrapper.close(cursor);
        }
        return records;
    }

    public final boolean exists(FileRecord record) {
        boolean found = false;
        Cursor cursor = null;

        try {
            // Matches on f_n only. A query error is reported as not found, which makes saveEntry
            // insert instead of update.
            cursor = this.db.query("f", new String[]{"_id"}, "f_n=?", new String[]{record.name}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                found = true;
            }
        } catch (Exception e) {
            return false;
        } finally {
            DatabaseWrapper.close(cursor);
        }

        return found;
    }

    public final void saveEntry(FileRecord record) {
        if (record == null) {
            return;
        }
        // Locking on the class serialises these writes across all PageDao instances in the
        // process, not just this one.
        synchronized (PageDao.class) {
            try {
                this.db.beginTransaction();
                if (this.exists(record)) {
                    this.updateRecord(record);
                } else {
                    this.db.insert("f", null, record.toContentValues());
                }

                // Reached only if exists and the update or insert completed. Any exception is
                // swallowed and leaves the transaction unmarked when it ends.
                this.db.setTransactionSuccessful();
            } catch (Exception ignored) {
            } finally {
                super.endTransactionSafely();
            }
        }
    }

    public final void saveEntries(List<FileRecord> records) {
        // A null or empty list returns before taking the lock or opening a transaction.
        if (records != null && !records.isEmpty()) {
            synchronized (PageDao.class) {
                try {
                    this.db.beginTransaction();
                    // All records share one transaction and the catch sits outside the loop. An
                    // exception on any record stops the loop and leaves the whole batch unmarked.
                    for (FileRecord record : records) {
                        if (this.exists(record)) {
                            this.updateRecord(record);
                            continue;
                        }
                        this.db.insert("f", null, record.toContentValues());
                    }

                    this.db.setTransactionSuccessful();
                } catch (Exception ignored) {
                } finally {
                    super.endTransactionSafely();
                }
            }
        }
    }

    public final void updateRecord(FileRecord record) {
        ContentValues values = record.toContentValues();
        // Overwrites every column from toContentValues on rows matching the name. With no matching
        // row it changes nothing, so callers check exists first.
        this.db.update("f", values, "f_n=?", new String[]{record.name});
    }

    public final void incrementCounts(Map<String, Integer> counts) {
        if (counts != null && !counts.isEmpty()) {
            synchronized (PageDao.class) {
                try {
                    this.db.beginTransaction();
                    for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                        String name = entry.getKey();
                        // A null count throws here, outside the inner try, so the outer catch ends
                        // the loop and the batch is not marked successful.
                        int added = entry.getValue().intValue();
                        Cursor cursor = null;
                        try {
                            // Names with no row are skipped, never inserted; for example, a stored
                            // v_c of 3 with 2 added is written back as 5. Failures here are caught
                            // per entry, so later entries still run.
                            cursor = this.db.query("f", new String[]{"v_c"}, "f_n=?", new String[]{name}, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                int current = cursor.getInt(0);
                                ContentValues values = new ContentValues();
                                values.put("v_c", Integer.valueOf(added + current));
                                this.db.update("f", values, "f_n=?", new String[]{name});
                            }
                        } catch (Exception ignored) {
                        } finally {
                            DatabaseWrapper.close(cursor);
                        }
                    }

                    this.db.setTransactionSuccessful();
                } catch (Exception ignored) {
                } finally {
                    super.endTransactionSafely();
                }
            }
        }
    }

    public final List<CacheRecord> loadAll() {
        ArrayList<CacheRecord> arrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Any Exception is swallowed, and the rows read so far are returned once the cursor is
            // closed below. Other Throwables close the cursor and propagate.
            cursor = db.query("aa", null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    arrayList.add(new CacheRecord(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception unused) {
        } catch (Throwable th) {
            DatabaseWrapper.close(cursor);
            throw th;
        }
        DatabaseWrapper.close(cursor);
        return arrayList;
    }

    public final void replaceAll(List<CacheRecord> list) {
        if (list == null) {
            return;
        }
        synchronized (PageDao.class) {
            try {
                System.currentTimeMillis();
                db.beginTransaction();
                // Deleting every row first makes this a full replacement, so an empty list leaves
                // aa empty.
                db.delete("aa", null, null);
                for (CacheRecord cacheRecord : list) {
                    SQLiteDatabase sQLiteDatabase = db;
                    ContentValues contentValues = new ContentValues();
                    // _id is not supplied, so SQLite assigns it as the INTEGER PRIMARY KEY.
                    // Because p is UNIQUE in aa, a second record with the same pageId fails to
                    // insert. SQLiteDatabase.insert reports that by returning -1 rather than
                    // throwing, so that row is skipped and the rest still commit.
                    contentValues.put("p", cacheRecord.pageId);
                    contentValues.put("vn", cacheRecord.versionName);
                    contentValues.put("vc", Integer.valueOf(cacheRecord.versionCode));
                    contentValues.put("d_u", cacheRecord.pageTitle);
                    contentValues.put("d_m", cacheRecord.pageSummary);
                    contentValues.put("d_s", Integer.valueOf(cacheRecord.dataSize));
                    contentValues.put("m_d", cacheRecord.modelData);
                    contentValues.put("t1", cacheRecord.time1);
                    contentValues.put("t2", cacheRecord.pageLocale);
                    contentValues.put("i_u", cacheRecord.iconUrl);
                    contentValues.put("b", cacheRecord.blob);
                    contentValues.put("a", cacheRecord.pageCharset);
                    contentValues.put("f", Integer.valueOf(cacheRecord.flags));
                    contentValues.put("ts", Long.valueOf(cacheRecord.timestamp));
                    contentValues.put("n_i_u", cacheRecord.nextIconUrl);
                    contentValues.put("n_t1", cacheRecord.nextTime1);
                    contentValues.put("n_t2", cacheRecord.nextTime2);
                    contentValues.put("a_l", cacheRecord.appLabel);
                    contentValues.put("a_i", cacheRecord.pageNote);
                    contentValues.put("s", cacheRecord.state);
                    sQLiteDatabase.insert("aa", null, contentValues);
                }
                db.setTransactionSuccessful();
            } catch (Exception unused) {
            } finally {
                super.endTransactionSafely();
            }
        }
    }
}
