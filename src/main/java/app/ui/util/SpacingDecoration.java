/*
 * Adds bottom spacing under every RecyclerView item. The last item uses lastSpacing, but only when
 * the list holds more than four items.
 */
package app.ui.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int lastSpacing;
    public final int spacing;

    public SpacingDecoration(int i, int i2) {
        this.spacing = i;
        this.lastSpacing = i2;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int itemCount = state.getItemCount() - 1;
        // itemCount is the last index: with ten items the item at index 9 gets lastSpacing, while
        // with four items every item, including the last, gets spacing.
        rect.bottom = (itemCount <= 3 || childAdapterPosition != itemCount) ? this.spacing : this.lastSpacing;
    }
}
