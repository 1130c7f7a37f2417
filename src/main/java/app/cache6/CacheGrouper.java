/*
 * Groups file items by path under a single root item. Each non-empty path gets one child group
 * holding every item with that path, and sizes are summed per group and for the root. The cancel
 * flag from the base class is cleared at the start of each grouping and checked per item. A
 * cancel() call therefore stops further items from being added, while the partial tree is still
 * returned.
 */
package app.cache6;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.TreeMap;

import app.cache5.FileItem;
import kotlin.jvm.internal.Intrinsics;

public final class CacheGrouper extends CacheItemBase {

    @Override
    public void cancel() {
        this.cancelled = true;
    }

    @Override
    public FileItem group(ArrayList<FileItem> cacheItems) {
        Intrinsics.checkNotNullParameter(cacheItems, "cacheItems");
        this.cancelled = false;
        FileItem result = new FileItem();
        result.selected = false;
        result.expanded = false;
        result.children = new ArrayList<>();
        result.size = 0L;
        result.label = "str_res_alis_album";
        result.level = 38;
        result.locked = false;
        result.children = new ArrayList<>();
        // Keyed by path, so groups come out in ascending string order of their paths; two items on
        // the same path with sizes 10 and 5 end up in one group of size 15.
        TreeMap treeMap = new TreeMap<>();
        for (FileItem item : cacheItems) {
            // Items with a null or empty path are dropped and add to no size; after cancellation
            // the loop keeps iterating but adds nothing.
            if (!TextUtils.isEmpty(item.path) && !this.cancelled) {
                FileItem group = (FileItem) treeMap.get(item.path);
                if (group == null) {
                    group = new FileItem();
                    group.selected = false;
                    group.expanded = false;
                    group.size = 0L;
                    group.label = item.path;
                    group.level = 38;
                    group.locked = false;
                    group.children = new ArrayList<>();
                    treeMap.put(item.path, group);
                }
                group.size += item.size;
                ArrayList<FileItem> groupChildren = group.children;
                if (groupChildren != null) {
                    groupChildren.add(item);
                }
                result.size += item.size;
            }
        }
        ArrayList<FileItem> resultChildren = result.children;
        if (resultChildren != null) {
            resultChildren.addAll(treeMap.values());
        }
        return result;
    }
}
