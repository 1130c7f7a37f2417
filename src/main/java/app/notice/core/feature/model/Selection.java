/*
 * Pairs a scan item with a selected flag as a serializable value, with equality and hashing built
 * from both fields.
 */
package app.notice.core.feature.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import app.clean.junk.ScanItem;

import app.sdk.core.common.StringDecoder;

public final class Selection implements Serializable {
    public final ScanItem item;
    /**
     * This flag is mutable and is part of equals and hashCode, so toggling it changes the object's
     * hash and equality.
     */
    public boolean selected;

    public Selection(ScanItem item, boolean selected) {
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
        this.item = item;
        this.selected = selected;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final ScanItem getItem() {
        return this.item;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.item + StringDecoder.decode("") + this.selected + ')';
    }

    @Override
    public int hashCode() {
        // The hash is the item hash times 31, plus 1 when selected and 0 otherwise; an item
        // hashing to 10 gives 311 when selected and 310 when not.
        int result = this.item.hashCode() * 31;
        boolean z = this.selected;
        if (z) {
            z = true;
        }
        return result + (z ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Selection)) {
            return false;
        }
        Selection selection = (Selection) other;
        // The items are compared with equals through a null-safe check.
        if (!Intrinsics.areEqual(this.item, selection.item)) {
            return false;
        }
        return this.selected == selection.selected;
    }
}
