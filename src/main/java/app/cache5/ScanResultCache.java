/*
 * Keeps the latest TypedScanResult for each integer type in a process-wide cache, alongside the
 * time each was stored. Entries expire when read once they are older than the scan engine's data
 * cache time. Every operation locks on the results array, so the two arrays always change
 * together.
 */
package app.cache5;

import android.util.SparseArray;
import app.clean.ScanEngine;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScanResultCache {
    public static final ScanResultCache INSTANCE;
    public static final SparseArray<TypedScanResult> results;
    public static final SparseArray<Long> times;

    public ScanResultCache() {
    }

    static {
        ScanResultCache inst = new ScanResultCache();
        INSTANCE = inst;
        results = new SparseArray<>();
        times = new SparseArray<>();
    }

    public final void put(int type, @NotNull TypedScanResult typedScanResult) {
        synchronized(results) {
            results.put(type, typedScanResult);
            times.put(type, System.currentTimeMillis());
        }
    }

    @Nullable
    public final TypedScanResult get(int type) {
        long duration = ScanEngine.INSTANCE.getOptions().getDataCacheTime();
        synchronized(results) {
            Long time = times.get(type);
            // A type that was never stored counts as stored at time 0, so it is treated as expired
            // and null is returned.
            long storedAt = time == null ? 0L : time;
            long now = System.currentTimeMillis();
            // For example, with a duration of 60000, an entry stored at 1000 and read at 62000 has
            // an age of 61000 and is dropped; an age exactly equal to the duration is kept.
            if (now - storedAt > duration) {
                // remove takes the same monitor again, which Java's reentrant synchronized allows.
                this.remove(type);
                return null;
            } else {
                return results.get(type);
            }
        }
    }

    /**
     * Returns the result that was kept for the type, or null.
     */
    public final TypedScanResult remove(int type) {
        synchronized(results) {
            TypedScanResult removed = results.get(type);
            results.remove(type);
            times.remove(type);
            return removed;
        }
    }

    public final void clear() {
        synchronized(results) {
            results.clear();
            times.clear();
        }
    }
}
