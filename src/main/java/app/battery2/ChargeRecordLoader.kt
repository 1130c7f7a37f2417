/*
 * Loads battery log rows for a time range on the IO dispatcher and cuts them into runs whose
 * charging flag matches the requested mode and whose level steps stay in the allowed set. Each run
 * of two or more rows becomes one chunk via StatsMerger.createChunk, and the list goes to
 * callback.onSuccess after withContext returns.
 */
package app.battery2

import app.log.model.BatteryLog
import app.power.ChunkState
import app.power.PowerMonitor
import app.callback.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getChargeRecord(start: Long, end: Long, charging: Boolean, callback: ResultCallback<List<ChunkState>>) {
    val l: List<ChunkState> = withContext(Dispatchers.IO) {
        val dao = BatteryDbHelper.level3.getInstance(PowerMonitor.getContext()).batteryLogDao()
        val states: List<BatteryLog> = dao.queryRange(start, end)
        val chunkStates: MutableList<ChunkState> = ArrayList()
        if (!states.isEmpty() && states.size > 1) {
            // Level steps allowed inside one run; any other step ends the run
            val suffixLimit: Array<Int> = if (charging) {
                arrayOf(0, 1, 2)
            } else {
                arrayOf(0, -1, -2)
            }
            var max: Int = 0
            // min is the first row of the open run, or -1 when no run is open.
            var min: Int = -1
            while (max < states.size) {
                val current: Boolean = states[max].charging
                if (min == -1) {
                    if (current == charging) {
                        min = max
                    }
                } else if (current != charging) {
                    if (max - 1 > min) {
                        chunkStates.add(StatsMerger.createChunk(states[min], states[max - 1]))
                    }
                    min = -1
                } else if ((states[max].level - states[max - 1].level) in suffixLimit) {
                    // The last row closes a still-open run, since no later row will.
                    if (max == states.size - 1 && max > min) {
                        chunkStates.add(StatsMerger.createChunk(states[min], states[max]))
                    }
                } else {
                    if (max - 1 > min) {
                        chunkStates.add(StatsMerger.createChunk(states[min], states[max - 1]))
                    }
                    min = max
                }
                max++
            }
        }
        chunkStates
    }
    callback.onSuccess(l)
}
