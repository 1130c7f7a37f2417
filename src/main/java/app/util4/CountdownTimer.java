/*
 * Adapts Android's CountDownTimer to two optional callbacks: each tick is reduced to a seconds
 * count and passed to tickListener, and finishListener runs when the countdown ends.
 */
package app.util4;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 计时器.
 */
public final class CountdownTimer extends CountDownTimer {

    public final Function1<Long, Unit> tickListener;
    public final Function0<Unit> finishListener;

    public CountdownTimer(long millis, long countDownInterval, Function1<? super Long, Unit> tickListener, Function0<Unit> finishListener) {
        super(millis, countDownInterval);
        this.tickListener = (Function1<Long, Unit>) tickListener;
        this.finishListener = finishListener;
    }
    @Override
    public void onFinish() {
        Function0<Unit> listener = this.finishListener;
        if (listener != null) {
            listener.invoke();
        }
    }
    @Override
    public void onTick(long millisUntilFinished) {
        // Keeps only the seconds within the current minute: with 75000 ms left, 75000 % 60000 =
        // 15000, then 15000 / 1000 = 15.
        long sec = (millisUntilFinished % 60000) / 1000;
        if (this.tickListener != null) {
            this.tickListener.invoke(sec);
        }
    }
}
