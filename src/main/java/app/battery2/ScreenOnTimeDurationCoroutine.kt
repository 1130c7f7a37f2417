/*
 * Totals screen-on time within a window: screen logs are read on the IO dispatcher, on-to-off
 * transitions are summed, and the total goes to the callback.
 */
package app.battery2

import app.callback.ResultCallback
import app.power.PowerMonitor
import app.log.model.ScreenLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScreenOnTimeDurationCoroutine(val startTime: Long, val endTime: Long, val callback: ResultCallback<Long>) {
    suspend fun execute() {
        val duration = withContext(Dispatchers.IO) {
            var duration = 0L
            var last: ScreenLog? = null
            val screenLogs = BatteryDbHelper.level3.getInstance(PowerMonitor.getContext()).level4()
                .getLogs(startTime, endTime) as ArrayList<ScreenLog>
            // Sum the time from each screen-on entry to the screen-off entry that directly follows it
            for (screenLog in screenLogs) {
                // With logs on@100, on@130, off@160, only the second on pairs with the off, adding
                // 30; a trailing on entry adds nothing.
                if (last != null && last.isScreenOn && !screenLog.isScreenOn) {
                    duration += (screenLog.timestamp - last.timestamp)
                }
                last = screenLog
            }
            duration
        }
        // Runs after withContext returns, so on the caller's context rather than IO.
        callback.onSuccess(duration)
    }
}
