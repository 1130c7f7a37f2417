/*
 * Mutable group record for the junk list: display text and icon, a type code in limit, base and
 * selected byte sizes, and the ScanItem children under it. DisplayGrouper keys groups by limit and
 * sums its children's sizes into baseSize and selectedSize. The two selection checks then derive
 * the group's state from those sums and from the children's flags.
 */
package app.clean.junk;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class CleanItem {
    public Drawable icon;
    public String title;
    public String desc = "";
    /**
     * Type code, 1000 unless set; DisplayGrouper looks it up in its first-level list and its
     * parent map.
     */
    public int limit = 0x3E8;
    public long baseSize;
    public long selectedSize;
    public long totalSize;
    public ArrayList<ScanItem> children;
    public String name;
    public int level = 0x2;
    // Set by the providers from their scan state, read when the group is merged into a ScanItem.
    public long time;
    public boolean flag;

    public final long getBaseSize() {
        return this.baseSize;
    }

    public final void setBaseSize(long baseSize) {
        this.baseSize = baseSize;
    }

    public final long getSelectedSize() {
        return this.selectedSize;
    }

    public final void setSelectedSize(long selectedSize) {
        this.selectedSize = selectedSize;
    }

    public final long getTotalSize() {
        return this.totalSize;
    }

    public final void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final void setLimit(int limit) {
        this.limit = limit;
    }

    public final ArrayList<ScanItem> getChildren() {
        return this.children;
    }

    public final void setChildren(ArrayList<ScanItem> children) {
        this.children = children;
    }

    /**
     * No selection at all gives false. A positive selectedSize equal to baseSize, e.g. 300 of 300,
     * gives true without visiting the children. Otherwise every child must report isSelected.
     */
    public final boolean isFullySelected() {
        if (!this.hasAnySelection()) {
            return false;
        } else if (this.selectedSize > 0L && this.selectedSize == this.baseSize) {
            return true;
        } else {
            // Children are non-null here, since hasAnySelection returns true only with a non-empty
            // list.
            for (ScanItem item : this.children) {
                if (!item.isSelected()) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Null or empty children give false even when selectedSize is positive. Otherwise a positive
     * selectedSize, or any child with flagA set, counts as a selection.
     */
    public final boolean hasAnySelection() {
        if (this.children != null) {
            if (!this.children.isEmpty()) {
                if (this.selectedSize > 0L) {
                    return true;
                } else {
                    for (ScanItem item : this.children) {
                        if (item.isFlagA()) {
                            return true;
                        }
                    }

                    return false;
                }
            }
        }

        return false;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    public final void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setHint(int hint) {
    }

    public final String getDesc() {
        return this.desc;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final int getLevel() {
        return this.level;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final boolean isFlag() {
        return this.flag;
    }

    /**
     * The result providers add up their items' selected sizes as the group's count.
     */
    public final long getCount() {
        return this.selectedSize;
    }

    /**
     * Writes selectedSize, so setCount and setSelectedSize change the same value.
     */
    public final void setCount(long count) {
        this.selectedSize = count;
    }
}
