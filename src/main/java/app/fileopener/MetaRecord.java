/*
 * Hit-tests a point in screen coordinates against a view's on-screen position and measured size,
 * through one shared instance.
 */
package app.fileopener;

import android.view.View;

import app.sdk.core.common.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class MetaRecord {

    public static final MetaRecord INSTANCE = new MetaRecord();

    // True when the screen point (x, y) lies within the view's measured bounds.
    public final boolean contains(View view, int x, int y) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = view.getMeasuredWidth() + left;
        int bottom = view.getMeasuredHeight() + top;
        // The edges are inclusive: a view at screen position (100, 200) that measures 50 wide
        // accepts x values from 100 to 150.
        return top <= y && y <= bottom && x >= left && x <= right;
    }
}
