package battery

/**
 * Called by the battery receiver on each battery broadcast; PowerMonitor reads the new state and tells its listeners.
 */
interface BatteryChangeObserver {
    fun update()
}
