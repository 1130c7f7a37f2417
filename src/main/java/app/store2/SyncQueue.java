package app.store2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.loader.AppSdk;

/**
 * The cloud config store: one database (Item) holding the config values (table a, ModuleStore), the
 * offered pages (aa) and config files (f, PageDao) and the experiments (exp, ExperimentDao). Opened on
 * first use with the SDK's context, and again when the SDK is given another one.
 */
public final class SyncQueue {

    public static final SyncQueue INSTANCE = new SyncQueue();

    public static final String DB_NAME = "cloud_config.db";

    private static SQLiteDatabase database;
    private static Context openedWith;

    /** A table created by its CREATE statement and left as it is on upgrade. */
    public static final class TableSpec implements SchemaSpec {
        private final String sql;

        public TableSpec(String sql) {
            this.sql = sql;
        }

        @Override
        public String toSql() {
            return sql;
        }

        @Override
        public void migrate(SQLiteDatabase database, int oldVersion, int newVersion) {
            database.execSQL(sql);
        }
    }

    private static synchronized SQLiteDatabase db() {
        Context context = AppSdk.getAppContext();
        if (database == null || !database.isOpen() || openedWith != context) {
            if (database != null && database.isOpen()) {
                database.close();
            }
            openedWith = context;
            CacheSchema schema = new CacheSchema();
            List<SchemaSpec> schemas = Arrays.asList(schema,
                    new TableSpec(schema.createSql()),
                    new TableSpec("CREATE TABLE IF NOT EXISTS f (_id INTEGER PRIMARY KEY,f_n TEXT UNIQUE,k TEXT,m TEXT,f_p TEXT,st INTEGER,ts INTEGER,v_c INTEGER DEFAULT 0);"),
                    new TableSpec("CREATE TABLE IF NOT EXISTS exp (_id INTEGER PRIMARY KEY,fid TEXT,lid TEXT,vid TEXT,et INTEGER,cfg TEXT,wo INTEGER);"));
            database = new Item(schemas, DB_NAME).openWritable();
        }
        return database;
    }

    private static ModuleStore modules() {
        SQLiteDatabase db = db();
        return db == null ? null : new ModuleStore(db);
    }

    private static ExperimentDao experiments() {
        SQLiteDatabase db = db();
        return db == null ? null : new ExperimentDao(db);
    }

    private static PageDao files() {
        SQLiteDatabase db = db();
        return db == null ? null : new PageDao(db);
    }

    /** Stores the config values of an answer and puts them in the read cache. */
    public static void saveEntries(List<CacheEntry> entries) {
        ModuleStore store = modules();
        if (store == null || entries == null || entries.isEmpty()) {
            return;
        }
        store.insertOrUpdate(entries);
        Map<String, String> values = new HashMap<>();
        for (CacheEntry entry : entries) {
            values.put(entry.key, entry.value);
        }
        PropertyConfig.updateFromMap(values);
    }

    /** The stored value of a config key, or null. */
    public String loadFromQueue(String key) {
        ModuleStore store = modules();
        return store == null ? null : store.getValue(key);
    }

    /** How many config values are stored. */
    public int getActiveCount() {
        ModuleStore store = modules();
        return store == null ? 0 : store.getCount();
    }

    /** Drops the config values under these keys (an ended experiment's keys). */
    public static void markTag(Collection<String> keys) {
        ModuleStore store = modules();
        if (store == null || keys == null) {
            return;
        }
        Set<String> set = new HashSet<>(keys);
        store.deleteKeys(set);
        PropertyConfig.removeKeys(set);
    }

    /** Replaces the stored experiments with these; true when written. */
    public static boolean tryAcquire(Collection<Experiment> list) {
        ExperimentDao dao = experiments();
        return dao != null && dao.replaceAll(new ArrayList<>(list));
    }

    public static Set<Experiment> loadAll() {
        ExperimentDao dao = experiments();
        return dao == null ? Collections.<Experiment>emptySet() : dao.loadAll();
    }

    /** Sets the stored mark (wo) of these experiments; true when written. */
    public static boolean markAll(Collection<Experiment> list, boolean marked) {
        ExperimentDao dao = experiments();
        return dao != null && dao.updateFlags(new ArrayList<>(list), marked);
    }

    /** The config files read most. */
    public static List<String> getFileNames() {
        PageDao dao = files();
        return dao == null ? Collections.<String>emptyList() : dao.getTopNames();
    }

    /** Config files not yet in place. */
    public static List<FileRecord> pending() {
        PageDao dao = files();
        return dao == null ? Collections.<FileRecord>emptyList() : dao.getPending();
    }

    /** Saves a config file's row (its state after a save). */
    public static void enqueue(FileRecord record) {
        PageDao dao = files();
        if (dao != null) {
            dao.saveEntry(record);
        }
    }

    /** A fetched config file leaves the queue with the state it reached (64 in place, 128 failed). */
    public static void remove(FileRecord record) {
        enqueue(record);
    }

    /** Config files found already in place: kept as such. */
    public static void update(List<FileRecord> records) {
        PageDao dao = files();
        if (dao == null || records == null || records.isEmpty()) {
            return;
        }
        for (FileRecord record : records) {
            record.status = 64;
            record.filePath = record.file().getAbsolutePath();
        }
        dao.saveEntries(records);
    }

    /** Adds read counts to the config files' rows. */
    public static void countFiles(Map<String, Integer> counts) {
        PageDao dao = files();
        if (dao != null) {
            dao.incrementCounts(counts);
        }
    }

    /** Adds read counts to the config values' rows. */
    public static void countKeys(Map<String, Integer> counts) {
        ModuleStore store = modules();
        if (store != null) {
            store.incrementCounts(counts);
        }
    }
}
