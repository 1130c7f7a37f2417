package app.store2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.device.ids.AppService;

import java.util.ArrayList;
import java.util.List;

public final class PageDao extends DbAccess {
    public PageDao(SQLiteDatabase sQLiteDatabase) {
        super(sQLiteDatabase);
    }

    public final List<CacheRecord> loadAll() {
        ArrayList<CacheRecord> arrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query("aa", null, null, null, null, null, null);
            // A null cursor or an empty table yields an empty list.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    arrayList.add(new CacheRecord(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception unused) {
        } catch (Throwable th) {
            // Only non-Exception throwables are rethrown after closing; an Exception instead falls
            // through and returns the rows read so far.
            DbAccess.closeQuietly(cursor);
            throw th;
        }
        DbAccess.closeQuietly(cursor);
        return arrayList;
    }

    public final void replaceAll(List<CacheRecord> list) {
        // A null list leaves the table untouched.
        if (list == null) {
            return;
        }
        // The class lock serialises replacements across all PageDao instances.
        synchronized (PageDao.class) {
            try {
                System.currentTimeMillis();
                // The delete and all inserts share one transaction, marked successful only after
                // every row is inserted.
                db.beginTransaction();
                db.delete("aa", null, null);
                for (CacheRecord cacheRecord : list) {
                    SQLiteDatabase sQLiteDatabase = db;
                    ContentValues contentValues = new ContentValues();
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
                // Runs on success and failure alike; exceptions are swallowed, so the caller is
                // not told whether the rows were written.
                super.close();
            }
            AppService appService = AppService.instance;
        }
    }
}
