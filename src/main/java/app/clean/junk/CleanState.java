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

    /**
     * The total size of the items is cleanTime, as ThumbnailScanner adds it; the selected size is
     * scanTime. The names below are those the result providers call them by.
     */
    public final long getTotalSize() {
        return this.cleanTime;
    }

    public final void setTotalSize(long totalSize) {
        this.cleanTime = totalSize;
    }

    public final long getSize() {
        return this.cleanTime;
    }

    public final long getSelectedSize() {
        return this.scanTime;
    }

    public final void setSelectedSize(long selectedSize) {
        this.scanTime = selectedSize;
    }

    /**
     * The result code (group id 1001..1038) is limit.
     */
    public final int getId() {
        return this.limit;
    }

    public final void setId(int id) {
        this.limit = id;
    }

    /**
     * The providers call the selected size the count.
     */
    public final long getCount() {
        return this.scanTime;
    }

    public final void setCount(long count) {
        this.scanTime = count;
    }
}
