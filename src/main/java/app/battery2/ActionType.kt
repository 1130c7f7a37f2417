/*
 * Turns a battery broadcast into an app.power.BatteryInfo and decides whether charging counts as
 * throttled. fromIntent writes raw readings into the shared BatteryInfo object. toPowerBatteryInfo
 * reads those same fields, derives percentage, power and time estimates, and calls isThrottled.
 * isThrottled keeps state between calls in preferences and through Prefs.accessor.writeIndex, so
 * its answer depends on earlier calls.
 */
package app.battery2

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import app.power.BatteryHealth
import app.power.BatteryStatus
import app.power.PowerMonitor
import app.power.PowerSource
import kotlin.math.abs

/**
 * Temperature arrives in tenths of a degree, so 415 is compared as 41.5. Below the limit, the
 * ten-minute heat mark decides the result only when the value stored under "k_l_i" exceeds level
 * by at least getRetries().
 */
fun isThrottled(level: Int, temp_value: Int): Boolean {
    if (temp_value / 10f >= PowerMonitor.getHandler().getLimit()) {
        return true
    }
    // Preferences load lazily from PowerMonitor's context. If that fails they stay null, reads
    // fall back to "0_0" and the safe-call edits are skipped.
    if (Prefs.prefs == null) {
        try {
            Prefs.prefs = PowerMonitor.getContext().getSharedPreferences(BatteryStore.PREFS_NAME, Context.MODE_PRIVATE)
        } catch (e: Exception) {
            // preferences stay unavailable
        }
    }
    val lastThrottleInfo: String = Prefs.prefs?.getString("k_l_i", "0_0") ?: "0_0"
    // Stored strings must have the numeric form "epoch_value". The default gives epoch 0 and value
    // 0.
    val (lastThrottleEpochString, lastThrottleValue) = lastThrottleInfo.split("_")
    val lastThrottleEpoch = lastThrottleEpochString.toLong()
    // Not enough drop, e.g. stored 0 and level 80 give -80. The stored level is refreshed only
    // after getDurationMillis() has passed since its epoch.
    if (lastThrottleValue.toInt() - level < PowerMonitor.getHandler().getRetries()) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastThrottleEpoch > PowerMonitor.getHandler().getDurationMillis()) {
            Prefs.accessor.writeIndex(level)
        }
        return false
    }
    if (Prefs.prefs == null) {
        try {
            Prefs.prefs = PowerMonitor.getContext().getSharedPreferences(BatteryStore.PREFS_NAME, Context.MODE_PRIVATE)
        } catch (e: Exception) {
            // preferences stay unavailable
        }
    }
    var lastConstantHeat: String = Prefs.prefs?.getString("k_h_c_i", "0_0") ?: "0_0"
    val (lastConstantHeatEpochString, lastConstantHeatValueString) = lastConstantHeat.split("_")
    val lastConstantHeatEpoch = lastConstantHeatEpochString.toLong()
    val lastConstantHeatValue = lastConstantHeatValueString.toInt()
    // Despite the name, this is the time elapsed since the heat mark was written.
    val currentTime = System.currentTimeMillis() - lastConstantHeatEpoch

    // No heat mark yet, so one is started with the current time and level and the result is
    // throttled.
    if (lastConstantHeatEpoch == 0L) {
        if (Prefs.prefs == null) {
            try {
                Prefs.prefs = PowerMonitor.getContext().getSharedPreferences(BatteryStore.PREFS_NAME, Context.MODE_PRIVATE)
            } catch (e: Exception) {
                // preferences stay unavailable
            }
        }
        Prefs.prefs?.edit()?.putString("k_h_c_i", "${System.currentTimeMillis()}_$level")?.apply()
        return true
    } else if (currentTime <= 10*60*1000) {
        return true
    } else if (lastConstantHeatValue - level > -1) {
        // level has not risen for a while since the heat mark was stored
        if (Prefs.prefs == null) {
            try {
                Prefs.prefs = PowerMonitor.getContext().getSharedPreferences(BatteryStore.PREFS_NAME, Context.MODE_PRIVATE)
            } catch (e: Exception) {
                // preferences stay unavailable
            }
        }
        // Reached when level is at or below the mark, e.g. mark 50 and level 50 give 0 > -1.
        // Removing the mark lets the next throttled pass open a fresh window.
        Prefs.prefs?.edit()?.remove("k_h_c_i")?.apply()
        Prefs.accessor.writeIndex(level)
        return false
    }
    // Level rose above the mark after the window, so the mark is kept and the result stays true.
    return true
}

/**
 * Overwrites the shared BatteryInfo object in place and returns it. Missing extras become UNKNOWN
 * status and health, PowerSource.NONE, or a scale of 100. Current comes from BatteryManager, not
 * the Intent.
 */
fun fromIntent(intent: Intent, context: Context): BatteryInfo {
    val statusInt = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)
    BatteryInfo.status = when (statusInt) {
        BatteryManager.BATTERY_STATUS_CHARGING -> BatteryStatus.BATTERY_STATUS_CHARGING
        BatteryManager.BATTERY_STATUS_DISCHARGING -> BatteryStatus.BATTERY_STATUS_DISCHARGING
        BatteryManager.BATTERY_STATUS_NOT_CHARGING -> BatteryStatus.BATTERY_STATUS_NOT_CHARGING
        BatteryManager.BATTERY_STATUS_FULL -> BatteryStatus.BATTERY_STATUS_FULL
        else -> BatteryStatus.BATTERY_STATUS_UNKNOWN
    }
    BatteryInfo.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
    BatteryInfo.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)   // in mV
    BatteryInfo.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)// in tenths of °C
    BatteryInfo.scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
    BatteryInfo.health =  when (intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)){
        BatteryManager.BATTERY_HEALTH_GOOD -> BatteryHealth.BATTERY_HEALTH_GOOD
        BatteryManager.BATTERY_HEALTH_OVERHEAT -> BatteryHealth.BATTERY_HEALTH_OVERHEAT
        BatteryManager.BATTERY_HEALTH_DEAD -> BatteryHealth.BATTERY_HEALTH_DEAD
        BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> BatteryHealth.BATTERY_HEALTH_OVER_VOLTAGE
        BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> BatteryHealth.BATTERY_HEALTH_UNSPECIFIED_FAILURE
        BatteryManager.BATTERY_HEALTH_COLD -> BatteryHealth.BATTERY_HEALTH_COLD
        else -> BatteryHealth.BATTERY_HEALTH_UNKNOWN
    }
    val pluggedInt = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
    BatteryInfo.plugged = when (pluggedInt) {
        BatteryManager.BATTERY_PLUGGED_AC -> PowerSource.AC
        BatteryManager.BATTERY_PLUGGED_USB -> PowerSource.USB
        BatteryManager.BATTERY_PLUGGED_WIRELESS -> PowerSource.WIRELESS
        else -> PowerSource.NONE
    }
    BatteryInfo.technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
    BatteryInfo.current = (context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager).getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
    return BatteryInfo
}

fun BatteryInfo.toPowerBatteryInfo(): app.power.BatteryInfo {
    val context = PowerMonitor.getContext()
    val bm: BatteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    // On Android O and later, an UNKNOWN broadcast status is re-queried from BatteryManager.
    val realStatus = if (status == BatteryStatus.BATTERY_STATUS_UNKNOWN && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        when (bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS)) {
            BatteryManager.BATTERY_STATUS_CHARGING -> BatteryStatus.BATTERY_STATUS_CHARGING
            BatteryManager.BATTERY_STATUS_DISCHARGING -> BatteryStatus.BATTERY_STATUS_DISCHARGING
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> BatteryStatus.BATTERY_STATUS_NOT_CHARGING
            BatteryManager.BATTERY_STATUS_FULL -> BatteryStatus.BATTERY_STATUS_FULL
            else -> BatteryStatus.BATTERY_STATUS_UNKNOWN
        }
    } else {
        status
    }
    // Converts mV to V and µA to mA, so 4000 mV at -500000 µA gives 2000 mW. abs drops the
    // direction sign.
    val power = abs(voltage/1000.0 * (current/1000.0))

    // For example, level 45 on a scale of 50 gives 90. A level of 0 falls back to the capacity
    // property.
    val batteryPercentage = if (level != 0) (level.toDouble() / scale * 100.0f).toInt() else bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    val capacityUsedBatteryPercentage = ((capacity * batteryPercentage)/100)
    val isThrottled = isThrottled(batteryPercentage, temperature)
    var brightnessInt = -1
    try {
        brightnessInt = android.provider.Settings.System.getInt(
            context.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Brightness stays -1 when the setting can't be read. The value is capped at 255 and scaled,
    // e.g. 128 gives about 0.502.
    val displayBrightness = brightnessInt.toFloat().coerceAtMost(255f) / 255f
    // Remaining charge over the drain rate gives hours, and 60 * 60 * 1000 turns them into the
    // milliseconds passed on.
    val hoursLeftAtBrightness = (capacity * (batteryPercentage/100.0) / ( (1.0 * rBase) + (rDisplay/2.0 * displayBrightness))) * 60 * 60 * 1000
    val hoursLeftDefaultBrightness = (capacity * (batteryPercentage/100.0) / ( (1.0 * rBase) + (rDisplay/2.0 * displayBrightness))) * 0.95 * 60 * 60 * 1000
    // Uses half the display term plus rExtra. The next four estimates are fixed fractions of it.
    val rBrightnessDefault = (capacity * (batteryPercentage/100.0) / (rBase + rExtra + (rDisplay/2.0))) * 60 * 60 * 1000
    val hoursLeftNavigation = rBrightnessDefault * 0.800
    val hoursAtZeroBrightness65 = rBrightnessDefault * 0.885
    val hoursAtZeroBrightness90 = rBrightnessDefault * 0.602
    val hoursAtMaxBrightness = rBrightnessDefault * 0.422

    // assumed average charge current per power source
    val chargeCurrent = when (plugged) {
        PowerSource.AC -> 1500.0
        PowerSource.USB -> 500.0
        PowerSource.WIRELESS -> 400.0
        else -> 0.0
    }
    // Capacity 3000 on AC gives 1.2 minutes per percent, so at 40% hoursToCharge is 4,320,000 ms.
    // With no source the divisor is 0.0, and infinity becomes Long.MAX_VALUE in toLong().
    val minutesPerPercent = capacity / chargeCurrent * 60.0 / 100.0
    val hoursToCharge = 1000.0 * (minutesPerPercent * (100 - batteryPercentage) / 60.0 * 60 * 60)

    return app.power.BatteryInfo(
        realStatus,
        chargeCounter,
        isThrottled,
        batteryPercentage,
        current,
        voltage,
        temperature,
        plugged,
        capacity,
        capacityUsedBatteryPercentage,
        health,
        technology,
        power,
        hoursToCharge.toLong(),
        hoursLeftAtBrightness.toLong(),
        hoursLeftDefaultBrightness.toLong(),
        rBrightnessDefault.toLong(),
        hoursLeftNavigation.toLong(),
        hoursAtZeroBrightness65.toLong(),
        hoursAtZeroBrightness90.toLong(),
        hoursAtMaxBrightness.toLong(),
        Prefs.accessor.level21(),
        Prefs.accessor.level3()
    )
}
