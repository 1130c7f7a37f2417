package app.ui2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import u9b0u989u9c1u987u9a8u9b8u9bfu9bfu995.u9a4u9b0u9b0u9cdu9cdu9a8u9cd.u9b8u9a1u987.u9a4u9beu9beu9beu9cd_2;

public final class SwipeHeaderView extends u9a4u9beu9beu9beu9cd_2 {
    public SwipeHeaderView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Overrides the base value with a constant -1 for every instance.
     */
    @Override
    public int ররষইড্() {
        return -1;
    }
}
