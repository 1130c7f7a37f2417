package app.battery2

import app.power.BatteryHealth
import app.power.BatteryStatus
import app.power.PowerSource

/**
 * The battery's last known state as [fromIntent] reads it from the battery broadcast, with the device's power
 * profile (filled once by PowerMonitor.register, -1.0 where the profile cannot be read); [toPowerBatteryInfo]
 * turns it into the [app.power.BatteryInfo] snapshot that listeners get.
 */
object BatteryInfo {
    @JvmField var status: BatteryStatus = BatteryStatus.BATTERY_STATUS_UNKNOWN
    @JvmField var level: Int = 0
    @JvmField var voltage: Int = 0
    @JvmField var temperature: Int = 0
    @JvmField var scale: Int = 100
    @JvmField var health: BatteryHealth = BatteryHealth.BATTERY_HEALTH_UNKNOWN
    @JvmField var plugged: PowerSource = PowerSource.NONE
    @JvmField var technology: String? = null
    @JvmField var current: Int = 0
    /** Whether a battery is present (the snapshot's second field). */
    @JvmField var chargeCounter: Boolean = true
    /** Set by BATTERY_LOW, cleared by BATTERY_OKAY. */
    @JvmField var low: Boolean = false

    // power profile (mAh / mA)
    @JvmField var batteryCapacity: Double = -1.0
    @JvmField var screenOn: Double = -1.0
    @JvmField var screenFull: Double = -1.0
    @JvmField var cpuSuspend: Double = -1.0
    @JvmField var cpuIdle: Double = -1.0
    @JvmField var cpuActive: Double = -1.0
    @JvmField var wifiActive: Double = -1.0
    @JvmField var wifiControllerIdle: Double = -1.0
    @JvmField var bluetoothControllerIdle: Double = -1.0

    val capacity: Double get() = batteryCapacity
    /** Base draw with the screen on, the screen's extra draw at full brightness, and the CPU's extra when busy. */
    val rBase: Double get() = screenOn + cpuIdle
    val rDisplay: Double get() = screenFull
    val rExtra: Double get() = cpuActive

    // The parts of the draw that PowerSaver's estimates add up (mA); the profile has no GPU or memory entries.
    val cpuPower: Double get() = cpuActive
    val gpuPower: Double get() = 0.0
    val memPower: Double get() = 0.0
    val basePower: Double get() = cpuIdle
    val screenPower: Double get() = screenFull
    val wifiPower: Double get() = wifiActive
    val bluetoothPower: Double get() = bluetoothControllerIdle
}

/** Names of the battery records' preferences and database. */
object BatteryStore {
    const val PREFS_NAME = "battery_records"
    const val DB_NAME = "battery_records.db"
}
