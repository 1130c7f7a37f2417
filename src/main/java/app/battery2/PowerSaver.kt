/*
 * Estimates how long the battery lasts by dividing a charge value by a sum of per-component power
 * figures, and switches off radios and writes system settings to cut that draw. PowerSaver exposes
 * one shared PowerHelper whose methods read PowerMonitor's battery info and BatteryInfo's power
 * constants. The two estimators share the same model and differ only in which screen, Wi-Fi and
 * Bluetooth terms enter the sum. enablePowerSaving takes an estimate before its changes and
 * another after them, and reports the gain through the listener.
 */
package app.battery2

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import app.power.PowerMonitor
import app.power.ProgressListener
import app.core.loader.util.PermissionUtils as ResourceUtil

class PowerSaver {
    companion object {
        @JvmField
        val instance = PowerHelper()
    }

    class PowerHelper {
        /**
         * Reads the state through the application context; any exception, such as a failed cast,
         * yields false rather than propagating.
         */
        fun isWifiEnabled(context: Context): Boolean {
            return try {
                val wifi = context.applicationContext
                    .getSystemService(Context.WIFI_SERVICE) as WifiManager
                wifi.isWifiEnabled
            } catch (_: Exception) {
                false
            }
        }

        @SuppressLint("MissingPermission")
        fun isBluetoothEnabled(context: Context): Boolean {
            return try {
                // BLUETOOTH must be granted on every API level before the version-specific
                // permission is checked; a missing grant reports false, the same as a disabled
                // adapter.
                if (ResourceUtil.checkPermission(context, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
                
                // API 31+ checks BLUETOOTH_CONNECT, older versions BLUETOOTH_ADMIN
                val hasConnectPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    ResourceUtil.checkPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
                } else {
                    ResourceUtil.checkPermission(context, Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED
                }
                
                if (!hasConnectPermission) {
                    return false
                }
                
                val bt = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                // A device without an adapter returns null here, which also yields false.
                bt.adapter?.isEnabled ?: false
            } catch (_: Exception) {
                false
            }
        }

        // 估计省电后可增加的剩余时间
        fun estimateRemainingMillis(context: Context): Long {
            val batteryInfo = PowerMonitor.getBatteryInfo()
            if (batteryInfo != null) {
                val f_bright =
                    Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 0)
                val f_bright_input = PowerMonitor.getHandler().getWaitMillis()
                // Brightness is capped at 255 and scaled to 0..1; 128 gives about 0.502 and 300
                // gives 1.0.
                val br_hw = f_bright.toFloat().coerceAtMost(255f) / 255f

                val cpu = BatteryInfo.cpuPower
                val gpu = BatteryInfo.gpuPower
                val mem = BatteryInfo.memPower
                val base = BatteryInfo.basePower
                val scr = BatteryInfo.screenPower
                val wifi_p = BatteryInfo.wifiPower
                val bt_p = BatteryInfo.bluetoothPower

                val P = cpu + gpu + mem + (base + scr / 2 * br_hw) + wifi_p + bt_p
                // The charge value is batteryInfo.temperature scaled by the level fraction, so
                // level 50 halves it.
                val E = batteryInfo.temperature * (batteryInfo.level / 100.0)
                val T = E / P

                // screen term uses the saved brightness when it is lower than the current one
                val I = if (f_bright > f_bright_input) {
                    val br_in = f_bright_input.toFloat().coerceAtMost(255f) / 255f
                    base + scr / 2 * br_in
                } else {
                    base + scr / 2 * br_hw
                }

                val W = if (!isWifiEnabled(context)) { wifi_p } else { 0.0 }
                val B = if (!isBluetoothEnabled(context)) { bt_p } else { 0.0 }
                val P2 = cpu + gpu + mem + I + W +  B
                val T2 = E / P2

                // time gained, never negative
                val dT = (T2 - T).coerceAtLeast(0.0)

                // T is treated as hours: 2.5 becomes 9,000,000 ms.
                return (dT * 60.0 * 60.0 * 1000).toLong()
            }
            // No battery info from PowerMonitor gives 0 instead of an estimate.
            return 0
        }

        // 估计当前设置下的剩余时间
        fun estimateCurrentMillis(context: Context): Long {
            val batteryInfo = PowerMonitor.getBatteryInfo()
            if (batteryInfo != null) {
                val f_bright = Settings.System.getInt(
                    context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 0);
                val br_hw = f_bright.toFloat().coerceAtMost(255f) / 255f

                val cpu = BatteryInfo.cpuPower
                val gpu = BatteryInfo.gpuPower
                val mem = BatteryInfo.memPower
                val base = BatteryInfo.basePower
                val scr = BatteryInfo.screenPower
                val wifi_p = BatteryInfo.wifiPower
                val bt_p = BatteryInfo.bluetoothPower

                // Unlike the other estimate, Wi-Fi and Bluetooth terms are added only when the
                // radio is currently on.
                val P = cpu + gpu + mem + (base + scr / 2 * br_hw) +
                        (if (isWifiEnabled(context)) wifi_p else 0.0) +
                        (if (isBluetoothEnabled(context)) bt_p else 0.0)

                val E = batteryInfo.temperature * (batteryInfo.level / 100.0)
                val T = E / P
                return (T * 60.0 * 60.0 * 1000).toLong()
            }
            return 0
        }

        fun canWriteSettings(
            context: Context
        ): Boolean {
            // Below API 23 there is no runtime check, so the method reports true.
            return if (Build.VERSION.SDK_INT >= 23) Settings.System.canWrite(context) else true
        }

        @SuppressLint("MissingPermission")
        fun enablePowerSaving(
            context: Context, listener: ProgressListener?
        ) {
            // check permission
            if (!canWriteSettings(context)) {
                // Stops before any change; with a null listener the refusal is silent.
                listener?.onError(-1, "WriteSettingsPermission has not been granted")
                return
            }
            // Taken before any setting changes so the final difference reflects only the steps
            // below.
            val tMbegin = estimateCurrentMillis(context)

            // disable bluetooth first (requires BLUETOOTH and BLUETOOTH_ADMIN/BLUETOOTH_CONNECT permission)
            try {
                val bt = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                // Exceptions, including a missing permission, are swallowed so the remaining
                // settings still get written.
                bt.adapter?.disable()
            } catch (_: Exception) { /* ignore */ }

            // disable wifi (requires CHANGE_WIFI_STATE)
            if (context.applicationContext.applicationInfo.targetSdkVersion < 29) {
                val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                wifi.setWifiEnabled(false)
            } else {
                // Apps targeting 29 or later can toggle Wi-Fi directly only on devices below Q; on
                // Q and above the connectivity panel is opened for the user instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    context.startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
                } else {
                    val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    wifi.setWifiEnabled(false)
                }
            }

            // set screen brightness to saved
            val newBright = PowerMonitor.getHandler().getWaitMillis()
            if (canWriteSettings(context)) {
                // disable auto-brightness
                Settings.System.putInt(context.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
                // The value from getWaitMillis is written as the brightness level, the same value
                // estimateRemainingMillis uses as the saved brightness.
                Settings.System.putInt(context.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS,
                    newBright)
            }

            // set screen off to saved
            val newOff = PowerMonitor.getHandler().getTimeoutMillis()
            // Each write is guarded again by canWriteSettings, so a permission lost mid-run skips
            // the remaining writes.
            if (canWriteSettings(context)) {
                Settings.System.putInt(context.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, newOff)
            }

            // disable auto rotation
            if (canWriteSettings(context)) {
                Settings.System.putInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0)
            }

            // disable haptic feedback
            if (canWriteSettings(context)) {
                Settings.System.putInt(context.contentResolver, Settings.System.HAPTIC_FEEDBACK_ENABLED, 0)
            }

            // Clamped so that a lower second estimate reports 0; the result is in milliseconds.
            val dM = (estimateCurrentMillis(context) - tMbegin).coerceAtLeast(0L)

            listener?.onProgress(dM)
        }
    }
}
