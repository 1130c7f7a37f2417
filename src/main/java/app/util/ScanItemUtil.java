package app.util;

import java.util.ArrayList;

import app.clean.junk.CleanItem;

/**
 * Size helpers for the grouped clean items a data source hands out.
 */
public final class ScanItemUtil {
    /**
     * Adds the total sizes of the groups; a null list counts as 0.
     */
    public static long sumSizes(ArrayList<CleanItem> groups) {
        long size = 0;
        if (groups == null) {
            return size;
        }
        for (CleanItem group : groups) {
            size += group.getTotalSize();
        }
        return size;
    }
}
