package app.ui2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewExtKt {
    public static final void setDebouncedClick(View $this$setDebouncedClick, long debounceInterval, Function1<? super View, Unit> block)
    {
        Intrinsics.checkNotNullParameter($this$setDebouncedClick, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        // Replaces any existing click listener; each call gets its own fresh debounce timer.
        $this$setDebouncedClick.setOnClickListener(new DebouncedClickListener(debounceInterval, block));
    }

}
