package app.power

/**
 * Told each battery change by PowerMonitor (add/removeListener); StatsFragment passes a lambda.
 */
fun interface BatteryListener {
    fun update(info: BatteryInfo)
}
