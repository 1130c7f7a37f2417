/*
 * Extension that attaches a debounced click handler to a view, plus a bridge for its default
 * argument.
 */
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
        // Each call installs a new listener, which replaces any earlier click listener and
        // restarts the debounce from zero.
        $this$setDebouncedClick.setOnClickListener(new DebouncedClickListener(debounceInterval, block));
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public static /* synthetic */ void setDebouncedClick$default(View view, long debounceInterval, Function1 block, int mask, Object marker) {
        // Bit 0 marks the interval as omitted, which gives 500 ms.
        if ((mask & 1) != 0) {
            debounceInterval = 500L;
        }
        setDebouncedClick(view, debounceInterval, block);
    }

}
