package privacy.attribution;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The {@link AttributionDispatcher} ensures an
 * {@link Naturalness} event is dispatched
 * only once.
 */
public final class AttributionDispatcher {

    /**
     * Shared instance of [AttributionDispatcher].
     */
    public static final AttributionDispatcher INSTANCE = new AttributionDispatcher();

    /**
     * Stores the dispatch state.
     */
    public static final AtomicBoolean dispatched = new AtomicBoolean(false);

    /**
     * The lock guarding the dispatch state.
     */
    public static final ReentrantLock lock = new ReentrantLock();

    /**
     * Dispatch an [Naturalness] event. The action runs on the first call only.
     *
     * @param attribution the [Naturalness] event
     * @param action the action to take
     */
    public final void dispatch(Naturalness attribution, Function1<? super Naturalness, Unit> action) {
        Intrinsics.checkNotNullParameter(attribution, "attribution");
        Intrinsics.checkNotNullParameter(action, "action");
        // Both the check and the flag update happen under this lock, so only one caller can ever
        // see the flag unset and go on to run the action.
        lock.lock();

        try {
            if (dispatched.get()) return;
            dispatched.compareAndSet(false, true);
        } finally {
            lock.unlock();
        }

        // The action runs after the lock is released, so a later call returns at once, even while
        // the first action is still running.
        action.invoke(attribution);
    }
}
