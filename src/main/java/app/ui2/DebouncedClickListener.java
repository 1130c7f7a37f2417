/*
 * Click listener that runs its block only when more than the interval has passed since the last
 * accepted click.
 */
package app.ui2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DebouncedClickListener implements View.OnClickListener {
    public final long debounceInterval;
    public Function1<? super View, Unit> block;
    /**
     * Starts at 0, so the first click passes.
     */
    public long lastClickTime;

    public DebouncedClickListener(long debounceInterval, Function1<? super View, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.debounceInterval = debounceInterval;
        this.block = block;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        long currentTime = System.currentTimeMillis();
        // The comparison is strict. With an interval of 500, clicks at 1000 and 1501 run, while a
        // click at 1400 or 1500 is dropped, and a dropped click does not move the timer.
        if (currentTime - this.lastClickTime > this.debounceInterval) {
            this.lastClickTime = currentTime;
            this.block.invoke(v);
        }
    }
}
