/*
 * Stores experiment records in the SQLite table exp, where the fid, lid and vid columns identify a
 * row. loadAll reads every row back into a set, replaceAll swaps the whole table for a new list in
 * one transaction, and updateFlags rewrites the wo column for the listed experiments. Tags are
 * kept in cfg as one comma-joined string and split again on load, and needsReload is stored in wo
 * as 1 or 0.
 */
package app.store2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ExperimentDao extends DatabaseWrapper {
    public ExperimentDao(SQLiteDatabase sQLiteDatabase) {
        super(sQLiteDatabase);
    }

    public final Set<Experiment> loadAll() {
        HashSet<Experiment> hashSet = new HashSet<>();
        Cursor cursor = null;
        try {
            // With every selection argument null, the query returns all columns of all rows in no
            // set order.
            cursor = db.query("exp", null, null, null, null, null, null);
            if (cursor == null) {
                return hashSet;
            }
            // Column indexes are looked up once, before the loop, and reused for each row.
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex("fid");
                int columnIndex2 = cursor.getColumnIndex("lid");
                int columnIndex3 = cursor.getColumnIndex("vid");
                int columnIndex4 = cursor.getColumnIndex("et");
                int columnIndex5 = cursor.getColumnIndex("cfg");
                int columnIndex6 = cursor.getColumnIndex("wo");
                do {
                    String string = cursor.getString(columnIndex);
                    String string2 = cursor.getString(columnIndex2);
                    String string3 = cursor.getString(columnIndex3);
                    long j = cursor.getLong(columnIndex4);
                    // Splitting with ignoreCase false and limit 0 splits at every comma: "a,b"
                    // gives [a, b], and an empty cfg gives one empty tag.
                    String[] strArr = {","};
                    String string4 = cursor.getString(columnIndex5);
                    // The config column holds a comma-separated list.
                    hashSet.add(new Experiment(string, string2, string3, CollectionsKt.toList(StringsKt.split(string4, strArr, false, 0)), j, cursor.getInt(columnIndex6) == 1));
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
            return hashSet;
        } catch (Exception unused) {
            if (cursor != null) {
                cursor.close();
                return hashSet;
            }
            return hashSet;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    /**
     * Deletes every row, then inserts the list while holding the class lock, so replaceAll calls
     * on different instances do not interleave. Returns false on any exception; in that case
     * setTransactionSuccessful is never reached, so ending the transaction rolls back the delete
     * as well as the inserts.
     */
    public final boolean replaceAll(List<Experiment> list) {
        try {
            synchronized (ExperimentDao.class) {
                db.beginTransaction();
                db.delete("exp", null, null);
                Iterator<Experiment> it = list.iterator();
                while (it.hasNext()) {
                    Experiment experiment = it.next();
                    SQLiteDatabase sQLiteDatabase = db;
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("fid", experiment.fid);
                    contentValues.put("lid", experiment.lid);
                    contentValues.put("vid", experiment.vid);
                    contentValues.put("et", Long.valueOf(experiment.timestamp));
                    contentValues.put("wo", Integer.valueOf(experiment.needsReload ? 1 : 0));
                    // A limit of -1 means no truncation, so the "..." marker never appears; tags
                    // [a, b] are stored as "a,b".
                    contentValues.put("cfg", CollectionsKt.joinToString(experiment.tags, ",", "", "", -1, "...", null));
                    sQLiteDatabase.insert("exp", null, contentValues);
                }
                db.setTransactionSuccessful();
                Unit appService = Unit.INSTANCE;
            }
        } catch (Exception unused) {
            super.endTransactionSafely();
            return false;
        } catch (Throwable th) {
            super.endTransactionSafely();
            throw th;
        }
        super.endTransactionSafely();
        return true;
    }

    /**
     * Matches rows on fid, lid and vid, so an entry without a matching row changes nothing.
     * Returns true only when every update ran without an exception.
     */
    public final boolean updateFlags(List<Experiment> list, boolean z) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("wo", Integer.valueOf(z ? 1 : 0));
        try {
            try {
                db.beginTransaction();
                Iterator<Experiment> it = list.iterator();
                while (it.hasNext()) {
                    Experiment experiment = it.next();
                    db.update("exp", contentValues, "fid=? and lid=? and vid=?", new String[]{experiment.fid, experiment.lid, experiment.vid});
                }
                db.setTransactionSuccessful();
                return true;
            } catch (Exception unused) {
                return false;
            }
        } finally {
            // Checking inTransaction keeps a failed beginTransaction from ending a transaction
            // that was never opened. When setTransactionSuccessful was not reached, ending the
            // transaction rolls back the updates.
            if (db.inTransaction()) {
                db.endTransaction();
            }
        }
    }
}
