package privacy.attribution;

import java.util.Observable;
import java.util.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * [Observable] of [Naturalness] events.
 */
public final class AttributionObservable extends Observable {

    /**
     * Shared instance of [AttributionObservable].
     */
    public final static AttributionObservable INSTANCE = new AttributionObservable();

    /**
     * Emit an [Naturalness] event.
     *
     * @param attribution the [Naturalness] event
     */
    public final void emit(Naturalness attribution) {
        Intrinsics.checkNotNullParameter(attribution, "attribution");
        // notifyObservers does nothing unless the changed flag is set, and it clears the flag
        // afterwards, so every emit must set it again.
        setChanged();
        // Observers run synchronously on the calling thread before emit returns. Their order is
        // unspecified.
        notifyObservers(attribution);
    }

    /**
     * Subscribe a new [Observer].
     *
     * @param observer the [Observer]
     */
    public final void subscribe(Listener2 observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Adding an observer that is already subscribed has no effect, so it is notified only once
        // per emit.
        this.addObserver(observer);
    }

    /**
     * Base class for [Observer]s of [Naturalness] events.
     */
    public static abstract class Listener2 implements Observer{

        public Listener2() {}

        /**
         * Called when the [AttributionObservable] emits an event.
         *
         * @param observable the observable
         * @param attribution the [Naturalness] event
         */
        public abstract void onEvent(AttributionObservable observable, Naturalness attribution);

        @Override
        public final void update(Observable observable, Object arg) {
            Intrinsics.checkNotNullParameter(observable, "observable");
            // The observable is cast to AttributionObservable and the argument to Naturalness. A
            // null or differently typed argument throws before onEvent runs.
            Intrinsics.checkNotNullParameter(arg, "arg");
            Naturalness attribution = (Naturalness) arg;
            onEvent((AttributionObservable) observable, attribution);
        }

    }
}
