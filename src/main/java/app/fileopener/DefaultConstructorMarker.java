/*
 * Grid item decoration that spreads a fixed horizontal gap across the columns of a span layout and
 * adds a top gap to every row, skipping the first row unless includeEdge is set.
 */
package app.fileopener;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DefaultConstructorMarker extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int topSpacing;
    public final int spacing;
    public final boolean includeEdge;

    /**
     * This three-argument form leaves the first row without top spacing.
     */
    public DefaultConstructorMarker(int spanCount, int topSpacing, int spacing) {
        this(spanCount, topSpacing, spacing, false);
    }

    public DefaultConstructorMarker(int spanCount2, int topSpacing2, int spacing2, boolean includeEdge2) {
        this.spanCount = spanCount2;
        this.topSpacing = topSpacing2;
        this.spacing = spacing2;
        this.includeEdge = includeEdge2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int num = recyclerView.getChildAdapterPosition(view);
        // spanCount must be non-zero, or the modulo throws ArithmeticException.
        int column = num % this.spanCount;
        outRect.left = (this.spacing * column) / this.spanCount;
        // Each item loses spacing/spanCount in total, so that neighbouring offsets add up to
        // spacing. Example with spanCount 3 and spacing 30: column 0 gets left 0 and right 20,
        // column 1 gets left 10 and right 10, column 2 gets left 20 and right 0, and every inner
        // gap is 30.
        outRect.right = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
        // Adapter positions below spanCount form the first row.
        if (this.includeEdge || num >= this.spanCount) {
            outRect.top = this.topSpacing;
        }
    }
}
