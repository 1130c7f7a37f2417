/*
 * Queries PowerMonitor for app usage between the two timestamps, returning an empty list instead
 * of null.
 */
package defPackage

import app.power.AppUsage
import app.power.PowerMonitor

/**
 * 使用统计数据获取
 */
class UsageStatsFetcher(
    private val startTime: Long,
    private val endTime: Long
) {
    fun fetch(): List<AppUsage> {
        return PowerMonitor.queryAppUsage(startTime, endTime) ?: emptyList()
    }
}
