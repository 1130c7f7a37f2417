package trade.battery.matrices.base.util

import app.base.common.os.handler.MainHandlerHolder
import u9b0u989u9c1u987u9a8u9b8u9bfu9bfu995.u987u9b0u9bfu987u9aau9cdu9bfu9b8u987.u987u9b0u9bfu987u9aau9cdu9bfu9b8u987_2
import u9b0u989u9c1u987u9a8u9b8u9bfu9bfu995.u987u9b0u9bfu987u9aau9cdu9bfu9b8u987.u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6_2
import u9b0u989u9c1u987u9a8u9b8u9bfu9bfu995.u987u9b0u9bfu987u9aau9cdu9bfu9b8u987.u995u989u9a6u9a8_2
import u9b0u989u9c1u987u9a8u9b8u9bfu9bfu995.u987u9b0u9bfu987u9aau9cdu9bfu9b8u987.u9b0u9a6_2

/**
 * Each handler below fires on its own lifecycle event, but only the one matching the stored event
 * acts, so the callback is cancelled on one event only.
 */
class SafeRunObserver(
    @JvmField var callback: Runnable,
    @JvmField var owner: u987u9b0u9bfu987u9aau9cdu9bfu9b8u987_2,
    @JvmField var event: u9b0u9a6_2.u9b0u9beu9b8
) : u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6_2 {

    @u995u989u9a6u9a8_2(u9b0u9a6_2.u9b0u9beu9b8.ON_STOP)
    fun onStop() {
        if (event === u9b0u9a6_2.u9b0u9beu9b8.ON_STOP) {
            runCallback()
        }
    }

    @u995u989u9a6u9a8_2(u9b0u9a6_2.u9b0u9beu9b8.ON_PAUSE)
    fun onPause() {
        if (event === u9b0u9a6_2.u9b0u9beu9b8.ON_PAUSE) {
            runCallback()
        }
    }

    @u995u989u9a6u9a8_2(u9b0u9a6_2.u9b0u9beu9b8.ON_DESTROY)
    fun onDestroy() {
        if (event === u9b0u9a6_2.u9b0u9beu9b8.ON_DESTROY) {
            runCallback()
        }
    }

    // Drops the pending callback from the main handler and stops observing the owner.
    fun runCallback() {
        // The pending callback is cancelled first, so it cannot still run after the matching
        // event.
        MainHandlerHolder.mainHandler.removeCallbacks(callback)
        owner.`রাস`().`ডষ্পদ`(this)
    }
}
