package app.ui.main.resources.startup;

import android.app.Application;

import java.util.concurrent.CopyOnWriteArrayList;

import app.sdk.core.common.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The consent level the module has reached and the listeners told of it. level3 marks the full
 * level that the privacy agreement gives; a listener is told on registering and on each change
 * whether that level is reached.
 */
public final class ConsentRegistry {
    public static final ConsentRegistry INSTANCE = new ConsentRegistry();
    public static final int LEVEL_AGREED = 3;

    private final CopyOnWriteArrayList<Function1<? super Boolean, Unit>> listeners = new CopyOnWriteArrayList<>();
    private volatile int level;

    private ConsentRegistry() {
    }

    public final int getLevel() {
        return level;
    }

    public final void level3() {
        setLevel(LEVEL_AGREED);
    }

    private void setLevel(int newLevel) {
        boolean changed = level != newLevel;
        level = newLevel;
        if (changed) {
            for (Function1<? super Boolean, Unit> listener : listeners) {
                listener.invoke(isAgreed());
            }
        }
    }

    public final boolean isAgreed() {
        return level >= LEVEL_AGREED;
    }

    public final void register(Application application, Function1<? super Boolean, Unit> listener) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(""));
        if (listeners.addIfAbsent(listener)) {
            listener.invoke(isAgreed());
        }
    }
}
