package app.fileopener;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Simple shorthand for running on the main thread.
 */
public final class MainHandler {


    public static void cancel(Function0<Unit> value) {
        // A null token would remove every pending callback of the shared handler.
        if (value == null) return;
        StringDecoder.instance.getHandler().removeCallbacksAndMessages(value);
    }


    public static void postDelayed(long bundleIndex, Function0<Unit> value) {
        // The block itself is the token, so cancel can find the posted callback.
        StringDecoder.instance.getHandler().postAtTime(() -> runNow(value), value,
                SystemClock.uptimeMillis() + bundleIndex);
    }


    public static void runNow(Function0<Unit> value) {
        value.invoke();
    }
}
