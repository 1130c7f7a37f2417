package defPackage;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.compat.DisplayUtils;
import app.sdk.core.common.StringDecoder;

public final class GoodsDetailActivity$3 extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent,
            RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect,
                StringDecoder.decode("DRQAJgARDQ=="));
        Intrinsics.checkNotNullParameter(view,
                StringDecoder.decode("FAgRAw=="));
        Intrinsics.checkNotNullParameter(parent,
                StringDecoder.decode("EgAGEQsG"));
        Intrinsics.checkNotNullParameter(state,
                StringDecoder.decode("ERUVAAA="));
        // The base implementation zeroes the rect first, so every side not set below stays at 0.
        super.getItemOffsets(rect, view, parent, state);
        // Spacing between the first two items: right of the first, left of the second
        int i = parent.getChildAdapterPosition(view);
        // Only adapter positions 0 and 1 get offsets. A detached view reports -1 and, like every
        // later position, gets none. The 20dp on each side gives a 40dp gap.
        if (i != 0) {
            if (i == 1) {
                rect.left = DisplayUtils.dpToPx(20);
            }
        } else {
            rect.right = DisplayUtils.dpToPx(20);
        }
    }
}
