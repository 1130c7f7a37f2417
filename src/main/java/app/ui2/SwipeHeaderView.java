/*
 * Smooth scroller that ends a vertical scroll with the target view aligned to the top of the list.
 */
package app.ui2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SwipeHeaderView extends LinearSmoothScroller {
    public SwipeHeaderView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public int getVerticalSnapPreference() {
        // -1 is SNAP_TO_START.
        return -1;
    }
}
