/*
 * Deep-copies clean-scan results so a copy can be changed without touching the source lists.
 * copyAll rebuilds each CleanItem by copying its fields one setter at a time and hands each child
 * to copy. copy clones a ScanItem and recurses through its children, so each level of the tree is
 * a new object.
 */
package app.cache5;

import app.clean.junk.CleanItem;
import app.clean.junk.ScanItem;
import java.util.ArrayList;
import java.util.Iterator;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemMapper {

    public static final Converter converter = new Converter();

    public static final class Converter {
        @Nullable
        public final ArrayList<CleanItem> copyAll(@Nullable ArrayList<CleanItem> list) {
            // A null list yields null, and an empty list yields a new empty list.
            if (list == null) return null;
            ArrayList<CleanItem> copiedList = new ArrayList<CleanItem>();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                CleanItem it = (CleanItem) next;
                CleanItem scanItem = new CleanItem();
                scanItem.setLimit(it.getLimit());
                scanItem.setIcon(it.getIcon());
                scanItem.setDesc(it.getDesc());
                scanItem.setTitle(it.getTitle());
                scanItem.setBaseSize(it.getBaseSize());
                scanItem.setSelectedSize(it.getSelectedSize());
                scanItem.setTotalSize(it.getTotalSize());
                scanItem.setName(it.getName());
                scanItem.setLevel(it.getLevel());
                // The copied CleanItem always receives a non-null children list, which stays empty
                // when the source has no children.
                ArrayList<ScanItem> children = new ArrayList<>();
                Iterable childItems = it.getChildren();
                if (childItems != null) {
                    Iterator childIterator = childItems.iterator();
                    while (childIterator.hasNext()) {
                        Object child = childIterator.next();
                        ScanItem cdr = (ScanItem) child;
                        children.add(converter.copy(cdr));
                    }
                }

                scanItem.setChildren(children);
                copiedList.add(scanItem);
            }
            return copiedList;
        }

        @NotNull
        public final ScanItem copy(@NotNull ScanItem it) {
            // Every field is copied as it is (a shallow clone); only the children are rebuilt below.
            ScanItem scanItem;
            try {
                scanItem = (ScanItem) it.clone();
            } catch (CloneNotSupportedException e) {
                // A failed clone is rethrown as an unchecked exception, so callers need no checked
                // handling.
                throw new IllegalStateException(e);
            }
            // The shallow clone still points at the source's child list. That reference is dropped
            // here and replaced below by a list of recursive copies, or left null when the source
            // has no children.
            scanItem.setChildren(null);
            if (it.getChildren() != null) {
                ArrayList<ScanItem> copiedChildren = new ArrayList<>();
                Iterable subitems = it.getChildren();
                Iterator subIterator = subitems.iterator();
                while (subIterator.hasNext()) {
                    Object next = subIterator.next();
                    ScanItem subItem = (ScanItem) next;
                    copiedChildren.add(converter.copy(subItem));
                }
                scanItem.setChildren(copiedChildren);
            }
            return scanItem;
        }

    }
}
