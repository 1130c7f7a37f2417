/*
 * Queries battery log rows between startTime and endTime on the IO dispatcher, then passes the
 * list to the callback's onSuccess after execution returns to the caller's context.
 */
package app.battery2

import app.callback.ResultCallback
import app.power.PowerMonitor
import app.log.model.BatteryLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun logByTimeAsc(
    startTime: Long,
    endTime: Long,
    continuation: ResultCallback<List<BatteryLog>>
){
    val logEntityList = withContext(Dispatchers.IO) {
        BatteryDbHelper.level3.getInstance(PowerMonitor.getContext()).batteryLogDao()
            .queryRange(startTime, endTime)
    }
    // A query exception propagates out of this suspend function and does not reach the callback.
    continuation.onSuccess(logEntityList)
}
