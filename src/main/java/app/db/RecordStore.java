/*
 * Stores and reads two SQLite tables through the helper. Table "a" holds ErrorReporter rows run
 * through DataCodec.transform, and table "d" holds FlatBuffers payloads encoded with
 * DataCodec.encodeUsage and tagged with a type code in "t2". Every insert stamps "t1" with
 * StoreUtils.now(), which loadByTypes later passes with the type to StoreUtils.isExpired. loadAll
 * returns ErrorReporter objects that carry their row ids, and applyChanges uses those ids to
 * update or delete the same rows. loadByTypes parses "d" rows by type into a RecordBundle and
 * collects expired or undecodable row ids, which a caller can pass to deleteByIds; bulk inserts
 * are split into transactions of at most 80 rows.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.battery.report.UsageRecord;
import app.cache.config.CacheConfig;
import app.cache.core.LogHelper;
import app.cache.core.DataCodec;
import app.cache.core.StoreUtils;
import app.cache.core.CacheManager;
import app.codec.bits.ConfigTable;
import app.codec.bits.Header;
import app.codec.bits.ItemTable;
import app.codec.bits.ItemTable2;
import app.codec.bits.MetricsTable;
import app.codec.bits.ModelTable;
import app.codec.bits.Record;
import app.codec.bits.RecordTable;
import app.codec.bits.RecordTable2;
import app.codec.bits.RecordTable3;
import app.codec.bits.RecordTable4;
import app.codec.bits.StatsBlock;
import app.codec.bits.StatsRecord;
import app.codec.bits.TableReader;
import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public class RecordStore {

    /**
     * Supplies the readable and writable databases used by every method here; it is created once
     * per store in the constructor.
     */
    public final RecordDbHelper helper;

    public RecordStore(Context context) {
        this.helper = new RecordDbHelper(context);
    }

    /**
     * Result of loadByTypes: byType maps each type code to its parsed tables, idSets maps the same
     * code to the row ids those tables came from, and ids lists rows found expired or undecodable.
     */
    public static class RecordBundle {
        public  SparseArray<ArrayList<Table>> byType;
        public final SparseArray<HashSet<Integer>> idSets;
        /**
         * Stays null unless loadByTypes found at least one expired or undecodable row, so callers
         * must handle null before iterating.
         */
        public ArrayList<Integer> ids;

        public RecordBundle(SparseArray<ArrayList<Table>> byType, SparseArray<HashSet<Integer>> idSets) {
            this.byType = byType;
            this.idSets = idSets;
        }

        @Override
        public String toString() {
            return super.toString();
        }

        public SparseArray<HashSet<Integer>> getIdSets() {
            return this.idSets;
        }

        public SparseArray<ArrayList<Table>> getByType() {
            return this.byType;
        }

        public ArrayList<Integer> getIds() {
            return this.ids;
        }

        public void setIds(ArrayList<Integer> arrayList) {
            this.ids = arrayList;
        }
    }


    /**
     * Applies three change lists to table "a" in a fixed order: deletes, then updates, then
     * inserts. A null or empty list is skipped. It returns true only if every step finished
     * without an exception. Row ids come from ErrorReporter.getRowId, as set by loadAll.
     */
    public boolean applyChanges(ArrayList<ErrorReporter> toInsert, ArrayList<ErrorReporter> toUpdate, ArrayList<ErrorReporter> toDelete) {
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();

            if (toDelete != null && !toDelete.isEmpty()) {
                // Builds one OR clause over all ids; for ids 3 and 7 the clause reads "_ID = 3 OR
                // _ID = 7". The delete runs outside any transaction, so it stays applied even if a
                // later step fails.
                StringBuilder where = new StringBuilder();
                for (ErrorReporter rec : toDelete) {
                    if (where.length() > 0) where.append(" OR ");
                    where.append("_ID")
                            .append(" = ")
                            .append(rec.getRowId());
                }
                db.delete("a", where.toString(), null);
            }

            if (toUpdate != null && !toUpdate.isEmpty()) {
                // All updates share one transaction regardless of list size; a record whose
                // transform result is null is left unchanged.
                db.beginTransaction();
                for (ErrorReporter rec : toUpdate) {
                    byte[] compressed = DataCodec.transform(rec.toBytes());
                    if (compressed != null) {
                        values.put("d", compressed);
                        values.put("t1", StoreUtils.now());
                        db.update(
                                "a",
                                values,
                                "_ID = " + rec.getRowId(),
                                null
                        );
                        // The same ContentValues object is reused across rows and steps, so it is
                        // emptied after each write.
                        values.clear();
                    }
                }
                db.setTransactionSuccessful();
                db.endTransaction();
            }

            if (toInsert != null && !toInsert.isEmpty()) {
                int size = toInsert.size();
                // With 200 records the loop opens three transactions covering indexes 0–79, 80–159
                // and 160–199. Each batch commits on its own, so a failure in a later batch leaves
                // the earlier batches stored.
                final int batchSize = 80; // Max rows in a single DB transaction
                if (size > batchSize) {
                    for (int batchStart = 0; batchStart < size; batchStart += batchSize) {
                        int batchEnd = Math.min(batchStart + batchSize, size);
                        db.beginTransaction();
                        for (ErrorReporter rec : toInsert.subList(batchStart, batchEnd)) {
                            byte[] compressed = DataCodec.transform(rec.toBytes());
                            if (compressed != null) {
                                values.put("d", compressed);
                                values.put("t1", StoreUtils.now());
                                db.insert("a", null, values);
                                values.clear();
                            }
                        }
                        db.setTransactionSuccessful();
                        db.endTransaction();
                    }
                } else {
                    db.beginTransaction();
                    for (ErrorReporter rec : toInsert) {
                        byte[] compressed = DataCodec.transform(rec.toBytes());
                        if (compressed == null) continue;
                        values.put("t1", StoreUtils.now());
                        values.put("d", compressed);
                        db.insert("a", null, values);
                        values.clear();
                    }
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }
            }
            return true;
        } catch (Exception e) {
            LogHelper.logError(e);
            return false;
        } finally {
            // Reached with a transaction still open only when an exception skipped
            // setTransactionSuccessful. Ending it here rolls back that batch and releases the
            // database.
            if (db != null && db.inTransaction()) {
                try { db.endTransaction(); } catch (Exception ignore) {}
            }
        }
    }
    /**
     * Reads the rows of table "d" whose "t2" matches any of the given types. For {1, 9} the
     * selection is "t2 = 1 OR t2 = 9"; an empty array leaves the selection empty, so all rows are
     * read.
     */
    public RecordBundle loadByTypes(int[] types) {
        SparseArray<ArrayList<Table>> byType = new SparseArray<>();
        SparseArray<HashSet<Integer>> knownIds = new SparseArray<>();
        ArrayList <Integer> integer = new ArrayList<>();

        StringBuilder where = new StringBuilder();
        for (int type : types) {
            if (where.length() > 0) where.append(" OR ");
            where.append("t2")
                    .append(" = ")
                    .append(type);
        }

        Cursor cursor = null;
        try {
            cursor = helper.getWritableDatabase().query("d", null, where.toString(), null, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    long updated = cursor.getLong(cursor.getColumnIndex("t1"));
                    int type = cursor.getInt(cursor.getColumnIndex("t2"));
                    int rowId = cursor.getInt(cursor.getColumnIndex("_ID"));

                    // expired rows are handed back to the caller for removal
                    if (StoreUtils.isExpired(updated, type)) {
                        // Expired rows are not parsed. Their ids go into the bundle's id list for
                        // the caller to delete.
                        integer.add(rowId);
                        continue;
                    }

                    byte[] compressed = cursor.getBlob(cursor.getColumnIndex("d"));
                    try {
                        byte[] raw = DataCodec.decodeUsage(compressed);

                        if (raw == null) {
                            integer.add(rowId);
                            continue;
                        }

                        // Each type code selects the FlatBuffers root reader for its payload, and
                        // codes 6, 7 and 8 share the Header reader. A code not listed leaves obj
                        // null, so that row is neither returned nor listed for deletion.
                        Table obj = null;
                        switch (type) {
                            case 17:
                                obj = StatsRecord.getRootAs(ByteBuffer.wrap(raw));
                                break;
                            case 18:
                                obj = TableReader.fromBuffer(ByteBuffer.wrap(raw));
                                break;
                            case 20:
                                obj = StatsBlock.getRootAs(ByteBuffer.wrap(raw));
                                break;
                            case 21:
                                obj = MetricsTable.getRootAsMetrics(ByteBuffer.wrap(raw));
                                break;
                            case 1:
                                obj = ConfigTable.getRootAsConfigTable(ByteBuffer.wrap(raw));
                                break;
                            case 2:
                                obj = RecordTable2.getRootAs(ByteBuffer.wrap(raw));
                                break;
                            case 3:
                                obj = RecordTable3.getRootAs(ByteBuffer.wrap(raw));
                                break;
                            case 4:
                                obj = RecordTable4.getRootAsRecord(ByteBuffer.wrap(raw));
                                break;
                            case 5:
                                obj = RecordTable.getRootAs(ByteBuffer.wrap(raw));
                                break;
                            case 6:
                            case 7:
                            case 8:
                                obj = Header.getRootAs(ByteBuffer.wrap(raw));
                                break;
                            case 9:
                                obj = ItemTable.getRootAs(ByteBuffer.wrap(raw));
                                break;
                            case 24:
                                obj = ModelTable.getRootAs(ByteBuffer.wrap(raw));
                                break;
                            case 25:
                                obj = ItemTable2.getRootAsItemTable2(ByteBuffer.wrap(raw));
                                break;
                            case 26:
                                obj = Record.read(ByteBuffer.wrap(raw));
                                break;
                        }

                        if (obj != null) {
                            // Lists and id sets are created lazily, so a type with no parsed rows
                            // has no entry in either SparseArray.
                            ArrayList<Table> l1 = byType.get(type);
                            if (l1 == null) {
                                l1 = new ArrayList<>();
                                byType.put(type, l1);
                            }
                            l1.add(obj);

                            HashSet<Integer> ids = knownIds.get(type);
                            if (ids == null) {
                                ids = new HashSet<>();
                                knownIds.put(type, ids);
                            }
                            ids.add(rowId);
                        }
                    } catch (Exception e) {
                        // ignore parsing errors
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A query failure is only logged, and the bundle still holds whatever was gathered
            // before the failure.
            LogHelper.logError(e);
        } finally {
            if (cursor != null) cursor.close();
        }

        RecordBundle bundle = new RecordBundle(byType, knownIds);
        // Only set when something needs removal, which keeps getIds null for a clean load.
        if (integer.size() > 0) bundle.setIds(integer);
        return bundle;
    }

    /**
     * Inserts one chunk of usage records into table "d" with type 9, which loadByTypes reads back
     * through ItemTable. The method opens its own transaction, and on an exception that
     * transaction stays open for the caller's finally block to roll back.
     */
    public final void insertUsage(SQLiteDatabase db, List<UsageRecord> usages, ContentValues values) {
        // A record whose long array or event-type array is longer than the configured maximum is
        // skipped. A logged event carries both lengths, for example "a_u_t_x120_3".
        int limit = CacheConfig.maxEntriesSpec.value();
        CacheManager dec = CacheManager.getInstance();
        db.beginTransaction();


        for (UsageRecord p : usages) {

            int appsLen = p.toLongArray().length;
            int eventsLen = p.getEventTypeArray().length;
            if(appsLen>limit || eventsLen > limit){
                LogHelper.logEvent(CacheManager.getInstance(), "a_u_t_x" + appsLen+"_"+eventsLen);
                continue;
            }

            // Records that StoreUtils.isIgnored flags under the "st" key are dropped without
            // logging.
            if (StoreUtils.isIgnored(dec, p,"st")) continue;

            byte[] b = DataCodec.encodeUsage(p.toBytes());
            if (b != null) {
                values.put("d", b);
                values.put("t2", 9);
                values.put("t1", StoreUtils.now());
                db.insert("d", null, values);
                values.clear();
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns false at once when storage is disabled. Otherwise it feeds insertUsage chunks of at
     * most 80 records, each committed separately.
     */
    public boolean saveUsage(List<UsageRecord> usages) {
        if(StoreUtils.isDisabled()) return false;

        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();

            int size = usages.size();
            int batchSize = 80;
            if (size > batchSize) {
                for (int i = 0; i < size; i += batchSize) {
                    insertUsage(db, usages.subList(i, Math.min(i + batchSize, size)), values);
                }
            } else {
                insertUsage(db, usages, values);
            }
            return true;
        } catch (Exception e) {
            LogHelper.logError(e);
            return false;
        } finally {
            if (db != null && db.inTransaction()) {
                try { db.endTransaction(); } catch (Exception ignore) {}
            }
        }
    }

    /**
     * Deletes rows of table "d" by id, and a null or empty list does nothing. Failures are only
     * logged, so the caller gets no signal that rows remain.
     */
    public void deleteByIds(ArrayList<Integer> ids) {
        if(ids==null || ids.size()== 0) return;

        int size = ids.size();
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            StringBuilder where = new StringBuilder();
            final int batchSize = 100;

            if (size > batchSize) {
                for (int i = 0; i < size; i++) {
                    if (where.length() > 0) where.append(" OR ");
                    where.append("_ID").append(" = ").append(ids.get(i).intValue());
                    // The clause is flushed whenever i is a multiple of 100. For 250 ids that
                    // gives deletes of 1, 100 and 100 ids at i = 0, 100 and 200, then a final
                    // delete of the last 49.
                    if (i % batchSize == 0) {
                        db.delete("d", where.toString(), null);
                        where.delete(0, where.length());
                    }
                }
                // delete remaining
                if (where.length() > 0) {
                    db.delete("d", where.toString(), null);
                    where.delete(0, where.length());
                }
            } else {
                for (int id : ids) {
                    if (where.length() > 0) where.append(" OR ");
                    where.append("_ID").append(" = ").append(id);
                }
                db.delete("d", where.toString(), null);
            }
        } catch (Exception e) {
            LogHelper.logError(e);
        } finally {
            if (db != null && db.inTransaction()) {
                try { db.endTransaction(); } catch (Exception ignore) {}
            }
        }
    }

    /**
     * Optionally clears all of table "a" before writing the records in chunks of 80 through
     * insertAll. The clear is not part of the insert transactions, so a later failure leaves the
     * table emptied. Any Throwable, including errors, is logged and turns into a false result.
     */
    public boolean replaceAll(List<ErrorReporter> records, boolean clearExisting) {
        if(StoreUtils.isDisabled()) return false;

        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            if (clearExisting) {
                db.delete("a", null, null);
            }

            ContentValues values = new ContentValues();
            int size = records.size();
            int batchSize = 80; // Max rows in a single INSERT transaction
            if (size > batchSize) {
                for (int i = 0; i < size; i += batchSize) {
                    insertAll(db, records.subList(i, Math.min(i + batchSize, size)), values);
                }
            } else {
                insertAll(db, records, values);
            }
            return true;
        } catch (Throwable t) {
            LogHelper.logError(t);
        } finally {
            if (db != null && db.inTransaction()) {
                try { db.endTransaction(); } catch (Exception ignore) {}
            }
        }
        return false;
    }

    /**
     * Reads every row of table "a" into an ErrorReporter paired with its row id. Rows whose stored
     * bytes transform to null are skipped, and any failure returns the rows read so far.
     */
    public List<ErrorReporter> loadAll() {
        List<ErrorReporter> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            cursor = db.query("a", null, null, null, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    byte[] b = cursor.getBlob(cursor.getColumnIndex("d"));
                    int rowId = cursor.getInt(cursor.getColumnIndex("_ID"));
                    byte[] data = DataCodec.transform(b);
                    if (data != null) {
                        result.add(new ErrorReporter(data, rowId));
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            LogHelper.logError(e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return result;
    }

    /**
     * Writes one chunk to table "a" inside its own transaction. Records whose transform result is
     * null are skipped, and an exception leaves the transaction open for the caller to end and
     * roll back.
     */
    public final void insertAll(SQLiteDatabase db, List<ErrorReporter> records, ContentValues values) {
        db.beginTransaction();
        for (ErrorReporter c : records) {
            byte[] compressed = DataCodec.transform(c.toBytes());
            if (compressed == null) continue;
            values.put("d", compressed);
            values.put("t1", StoreUtils.now());
            db.insert("a", null, values);
            values.clear();
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Serializes the finished builder, encodes it with encodeUsage, and stores it as a single row
     * in "d" under the given type, without a transaction. It returns false when storage is
     * disabled, when encoding yields null, or when any step throws.
     */
    public boolean addRecord(FlatBufferBuilder writer, int type) {
        if(StoreUtils.isDisabled()) return  false;
        try {
            byte[] raw = StoreUtils.toByteArray(writer);
            byte[] compressed = DataCodec.encodeUsage(raw);

            if (compressed != null) {
                SQLiteDatabase db = helper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("d", compressed);
                values.put("t2", type);
                values.put("t1", StoreUtils.now());
                db.insert("d", null, values);
                return true;
            }
        } catch (Exception e) {
            LogHelper.logError(e);
        }
        return false;
    }
}
