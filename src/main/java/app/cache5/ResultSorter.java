/*
 * Orders a tree of ScanItem lists with a caller-supplied comparator. A list whose first item has
 * no children is treated as a leaf list and sorted in place through AppScopes.sort. Otherwise the
 * method recurses into each item's children through the shared INSTANCE. As a result, only the
 * leaf lists are reordered and the order of parent items is kept.
 */
package app.cache5;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

import lib.collections.AppScopes;

import app.clean.junk.ScanItem;

public final class ResultSorter {
    public static final ResultSorter.Sorter INSTANCE = new ResultSorter.Sorter();

    public ResultSorter() {
    }

    public static final class Sorter {
        public Sorter() {
        }

        public final void sort(ArrayList<ScanItem> arrayList, Comparator<ScanItem> comparator) {
            // A null or empty list, including a null children list reached by recursion, ends that
            // branch without work.
            if (arrayList == null || arrayList.isEmpty()) return;
            // Only the first item decides: if it has no children, the whole list is sorted as
            // leaves even when later items have children.
            Collection collection = arrayList.get(0).getChildren();
            // Leaf lists are sorted directly, otherwise each item's children are sorted
            if (collection == null || collection.isEmpty()) {
                AppScopes.sort(arrayList, comparator);
                return;
            }
            Iterator<ScanItem> iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                ResultSorter.INSTANCE.sort(iterator.next().getChildren(), comparator);
            }
        }
    }

}
