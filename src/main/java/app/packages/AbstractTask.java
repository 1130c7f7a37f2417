package app.packages;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;

import app.cache.config.CacheConfig;
import app.cache.core.CacheManager;
import app.codec.payload.PayloadSource;

/**
 * A stats collector: runTask writes one record into a builder, and collect stores it in the stats
 * store under its upload source's record type, where that source takes it into its next batch.
 */
public abstract class AbstractTask {
    public final Context context;
    public final PayloadSource payload;

    public AbstractTask(Context context, PayloadSource payload) {
        this.context = context;
        this.payload = payload;
    }

    public Context getContext() {
        return context;
    }

    public abstract String getTaskName();

    /** Writes the record; its offset, or 0 when there is nothing to keep. */
    public abstract int runTask(FlatBufferBuilder writer);

    public abstract CacheConfig.DurationSpec getDurationSpec();

    public abstract CacheConfig.DurationSpec getFallbackSpec();

    public abstract int getPriority();

    /** Runs the task and stores its record; true when one was stored. */
    public boolean collect() {
        CacheManager manager = CacheManager.getInstance();
        int[] types = payload.getRecordIds();
        if (manager == null || types == null || types.length == 0) {
            return false;
        }
        FlatBufferBuilder writer = new FlatBufferBuilder();
        int offset = runTask(writer);
        if (offset == 0) {
            return false;
        }
        writer.finish(offset);
        return manager.getRecordStore().addRecord(writer, types[0]);
    }
}
