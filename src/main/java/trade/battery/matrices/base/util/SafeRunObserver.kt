/*
 * Cancels a Runnable posted to the main handler once the owner's lifecycle reaches a chosen event,
 * then stops observing that owner. Each annotated handler fires on its own event but acts only
 * when that event matches the stored one, so the stored event must be ON_STOP, ON_PAUSE or
 * ON_DESTROY to take effect.
 */
package trade.battery.matrices.base.util

import app.fileopener.StringDecoder as MainHandlerHolder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Lifecycle

class SafeRunObserver(
    @JvmField var callback: Runnable,
    @JvmField var owner: LifecycleOwner,
    @JvmField var event: Lifecycle.Event
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Identity comparison is enough because Lifecycle.Event values are enum constants.
        if (event === Lifecycle.Event.ON_STOP) {
            runCallback()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        if (event === Lifecycle.Event.ON_PAUSE) {
            runCallback()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (event === Lifecycle.Event.ON_DESTROY) {
            runCallback()
        }
    }

    // Drops the pending callback from the main handler and stops observing the owner.
    fun runCallback() {
        MainHandlerHolder.mainHandler.removeCallbacks(callback)
        owner.lifecycle.removeObserver(this)
    }
}
