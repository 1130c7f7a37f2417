/*
 * Runs the blocking usage query on the IO dispatcher. It then invokes the callback with the result
 * once the query finishes.
 */
package defPackage

import app.power.AppUsage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 收集使用统计数据
 */
class UsageStatsCollector(
    private val callback: (List<AppUsage>) -> Unit,
    private val startTime: Long,
    private val endTime: Long
) {
    suspend fun collect() {
        val stats = withContext(Dispatchers.IO) {
            UsageStatsFetcher(startTime, endTime).fetch()
        }
        callback(stats)
    }
}
