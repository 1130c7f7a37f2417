package app.cache.core;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.cache.config.Settings;
import app.core.loader.AppSdk;
import app.db.RecordStore;

/**
 * The stats store's core: its settings, its record database and the engine that stores finished
 * records off the caller's thread. Made on first use once the SDK has a context (again when it is
 * given another one); null before.
 */
public final class CacheManager {

    private static volatile CacheManager instance;

    public final Context context;
    public final Settings settings;
    public final RecordStore recordStore;
    public final Engine engine;

    private CacheManager(Context context) {
        this.context = context;
        this.settings = new Settings();
        this.recordStore = new RecordStore(context);
        this.engine = new Engine(recordStore);
    }

    public static CacheManager getInstance() {
        Context current = AppSdk.getContext();
        if (instance == null || instance.context != current) {
            synchronized (CacheManager.class) {
                Context context = AppSdk.getContext();
                if ((instance == null || instance.context != context) && context != null) {
                    instance = new CacheManager(context);
                }
            }
        }
        return instance;
    }

    public static CacheManager instance() {
        return getInstance();
    }

    public Settings getSettings() {
        return settings;
    }

    public RecordStore getRecordStore() {
        return recordStore;
    }

    public Engine getEngine() {
        return engine;
    }

    /** Stores finished records, one at a time in the order given, on its own thread. */
    public static final class Engine {
        private final RecordStore store;
        private static final ExecutorService executor = Executors.newSingleThreadExecutor();

        public Engine(RecordStore store) {
            this.store = store;
        }

        /** Stores the builder's finished record under the type (table d's t2). */
        public void enqueue(final FlatBufferBuilder writer, final int type) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    store.addRecord(writer, type);
                }
            });
        }
    }
}
