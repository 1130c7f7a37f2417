package app.battery2

import app.callback.ResultCallback
import app.core.App
import app.db.BatteryDbHelper
import app.log.model.BatteryLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun logByTimeAsc(
    startTime: Long,
    endTime: Long,
    continuation: ResultCallback<List<BatteryLog>?>
){
    // The query runs on the IO dispatcher, keeping database work off the caller's thread.
    val logEntityList = withContext(Dispatchers.IO) {
        BatteryDbHelper.getInstance(App.getContext()).level21()
            .getLogByTimeAsc(startTime, endTime)
    }
    // Invoked back on the caller's context, and the list may be null.
    continuation.onResult(logEntityList)
}
