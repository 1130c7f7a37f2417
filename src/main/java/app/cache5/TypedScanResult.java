/*
 * Holds the scan results of one type: a root FileItem, a list of items, item lists keyed by Long,
 * a level and a timestamp. Identity is the type alone, since equals, hashCode and toString ignore
 * every mutable field. Two results of the same type therefore count as equal and collide in
 * hash-based collections, whatever their contents.
 */
package app.cache5;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class TypedScanResult {
    public FileItem item;
    public int level;
    public ArrayList<FileItem> items;
    public long timestamp;
    public HashMap<Long, ArrayList<FileItem>> itemsByKey;
    /**
     * Set once in the constructor, which also starts the list and the map empty.
     */
    public final int type;

    public TypedScanResult(int i) {
        this.type = i;
        this.items = new ArrayList<>();
        this.itemsByKey = new HashMap<>();
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if(this == other) {
            result = true;
        }
        else if(!(other instanceof TypedScanResult)) {
            result = false;
        }
        else {
            result = this.type == ((TypedScanResult) other).type;
        }
        return result;
    }

    @Override
    public int hashCode() {
        return this.type;
    }

    @Override
    public String toString() {
        return "TypedScanResult(type=" + this.type + ')';
    }

    public final void setItems(ArrayList<FileItem> list) {
        // Rejects a null list with an exception, so items is never null through this setter.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.items = list;
    }
}
