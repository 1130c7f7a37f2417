package app.clean.junk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Because this is Serializable, every field type held here must also be serializable for the state
 * to be written out.
 */
public final class CleanState implements Serializable {
    public long cleanTime;
    public long scanTime;
    public int limit = 1000;
    public ArrayList<ScanItem> items = new ArrayList<>();
    public HashSet<String> paths = new HashSet<>();

    public final long getCleanTime() {
        return this.cleanTime;
    }

    public final void setCleanTime(long cleanTime) {
        this.cleanTime = cleanTime;
    }

    public final long getScanTime() {
        return this.scanTime;
    }

    public final void setScanTime(long scanTime) {
        this.scanTime = scanTime;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final void setLimit(int limit) {
        this.limit = limit;
    }

    public final ArrayList<ScanItem> getItems() {
        return this.items;
    }

    public final void setItems(ArrayList<ScanItem> items) {
        this.items = items;
    }

    /**
     * There is no setter, so callers change the returned set in place.
     */
    public final HashSet<String> getPaths() {
        return this.paths;
    }

    // Total bytes and number of files of the items (the duplicate result keeps them as it groups).
    public long totalSize;
    public int count;

    public final long getTotalSize() {
        return this.totalSize;
    }

    public final void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}
