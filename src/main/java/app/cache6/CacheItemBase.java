/*
 * Base for grouping actions. It holds the cancellation flag that subclasses check while grouping,
 * plus two helpers: an in-place sort of file items by timestamp and a test for whether a path lies
 * under a known storage data prefix.
 */
package app.cache6;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Comparator;

import app.cache5.FileItem;
import app.cache.param.StoragePaths;
import app.grouping.ActionItem;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class CacheItemBase implements ActionItem {
    // Once set, grouping skips the remaining items.
    public boolean cancelled;

    /**
     * Sorts in place, oldest timestamp first; a null or empty list is left untouched, and a null
     * element compares equal to anything.
     */
    public final void sortByTimestamp(ArrayList<FileItem> fileItems) {
        if (fileItems == null || fileItems.isEmpty()) return;
        CollectionsKt.sortWith(fileItems, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                FileItem left = (FileItem) o1, right = (FileItem) o2;
                if (null == left || null == right) return 0;
                return Long.compare(left.timestamp, right.timestamp);
            }
        });
    }

    /**
     * Returns true when the path starts, case-sensitively, with any prefix in
     * StoragePaths.DATA_PATHS; a null or empty path never matches.
     */
    public final boolean matchesPath(String path) {
        if (TextUtils.isEmpty(path)) return false;
        StoragePaths.Defaults defaults = StoragePaths.DEFAULTS;
        boolean matched = false;
        for (String prefix : StoragePaths.DATA_PATHS.getValue()) {
            Intrinsics.checkNotNull(path);
            if (StringsKt.startsWith(path, prefix, false)) {
                matched = true;
            }
        }
        return matched;
    }
}
