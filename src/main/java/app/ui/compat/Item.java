/*
 * Keeps a view shifted by chosen top and left offsets from where layout last placed it. After each
 * layout pass onViewLayout records the new layout position and can reapply the offsets. The
 * setters store a new offset and move the view at once, and a disabled axis ignores its setter.
 */
package app.ui.compat;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class Item {
    public final View view;

    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    public int offsetLeft;
    public boolean verticalEnabled = true;
    public boolean horizontalEnabled = true;

    public Item(View view) {
        this.view = view;
    }

    public void onViewLayout(boolean applyOffset) {
        layoutTop = view.getTop();
        layoutLeft = view.getLeft();
        if (applyOffset) {
            applyOffsets();
        }
    }

    public void applyOffsets() {
        // Moves by the wanted offset minus the current displacement, so repeated calls don't
        // stack: with layoutTop 100, offsetTop 20 and top now at 110, the view moves by 10 to 120.
        ViewCompat.offsetTopAndBottom(view, offsetTop - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, offsetLeft - (view.getLeft() - layoutLeft));
    }

    public boolean setTopAndBottomOffset(int offset) {
        // Returns true only when the axis is enabled and the value actually changed.
        if (verticalEnabled && offsetTop != offset) {
            offsetTop = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public boolean setLeftAndRightOffset(int offset) {
        if (horizontalEnabled && offsetLeft != offset) {
            offsetLeft = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public int getLayoutTop() {
        return layoutTop;
    }

    public int getTopOffset() {
        return offsetTop;
    }

    public int getLeftOffset() {
        return offsetLeft;
    }

    public void syncOffsets() {
        onViewLayout(true);
    }
}
