/*
 * Keeps process-wide records of paths marked deleted, paths marked scanned and deleted item ids,
 * each guarded by locking on its own collection. Collector marks paths and ids while building
 * requests, and FileDeleteHandler marks paths whose deletion failed as scanned. clear() resets
 * deleted paths and ids but leaves scanned paths in place.
 */
package app.cleanup;

import java.util.ArrayList;
import java.util.HashSet;

public final class DeleteTracker {
    public static final DeleteTracker INSTANCE = new DeleteTracker();
    public static final HashSet<String> deletedPaths = new HashSet<>();
    public static final HashSet<String> scannedPaths = new HashSet<>();
    /**
     * A list rather than a set, so duplicate checks scan every stored id.
     */
    public static final ArrayList<Long> deletedIds = new ArrayList<>();

    public final boolean isScanned(String filePath) {
        boolean contains;
        synchronized (scannedPaths) {
            contains = scannedPaths.contains(filePath);
        }
        return contains;
    }

    public final boolean isDeleted(String filePath) {
        boolean contains;
        synchronized (deletedPaths) {
            contains = deletedPaths.contains(filePath);
        }
        return contains;
    }

    public final void markScanned(String filePath) {
        synchronized (scannedPaths) {
            if (!scannedPaths.contains(filePath)) {
                scannedPaths.add(filePath);
            }
        }
    }

    /**
     * The two locks are taken one after the other, so another thread can see paths cleared while
     * ids are still present.
     */
    public final void clear() {
        synchronized (deletedPaths) {
            deletedPaths.clear();
        }
        synchronized (deletedIds) {
            deletedIds.clear();
        }
    }

    public final void markDeleted(String filePath) {
        synchronized (deletedPaths) {
            if (!deletedPaths.contains(filePath)) {
                deletedPaths.add(filePath);
            }
        }
    }

    /**
     * The primitive id is boxed for contains, so ids compare by value; each call costs time
     * proportional to the ids already stored.
     */
    public final void markDeletedId(long id) {
        synchronized (deletedIds) {
            if (!deletedIds.contains(id)) {
                deletedIds.add(Long.valueOf(id));
            }
        }
    }
}
