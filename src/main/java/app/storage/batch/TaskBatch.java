package app.storage.batch;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

import app.clean.junk.ScanItem;

import app.cleanup.CleanListener;

public final class TaskBatch {
    public static final IdGenerator idGenerator = new IdGenerator();
    // Shared counter from which every batch draws its id.
    public static AtomicLong idCounter = new AtomicLong(0L);
    public final CleanListener callback;
    public final long id;
    public final ArrayList<ScanItem> items;
    /** The coroutine that deletes this batch, so that a newer batch can cancel it. */
    public Job job;

    public static final class IdGenerator {
        public final long nextId() {
            return TaskBatch.idCounter.incrementAndGet();
        }
    }

    public TaskBatch(ArrayList<ScanItem> list, CleanListener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The list is stored as given, so later changes by the caller show in items.
        this.items = list;
        this.callback = callback;
        // The id is drawn last, once per constructed batch.
        this.id = idGenerator.nextId();
    }
}
