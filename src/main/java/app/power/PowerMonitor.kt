/*
 * Tracks battery and screen state on Android and exposes it through a static facade: register
 * stores the Application and options, then a background thread reads hardware power-profile values
 * and registers broadcast receivers. After that, battery broadcasts reach an instance of this
 * class whose update pushes a snapshot to every added BatteryListener. Query methods check that
 * register has run; if it has not, they report error -1 at once on the caller's thread. Otherwise
 * they start a coroutine on a new MainScope that delivers results through the given
 * ResultCallback. The handler Config, the listener list and the init flag are shared process-wide
 * through the companion object.
 */
package app.power

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.util.ArrayMap
import app.callback.ResultCallback
import app.config.Config
import app.power.config.InitOptions
import app.log.model.BatteryLog
import battery.BatteryChangeObserver
import app.battery2.Prefs
import app.battery2.fromIntent
import app.battery2.toPowerBatteryInfo
import app.battery2.BundleSender as BatteryLogCallback
import app.battery2.DayRangeFilterCallback as ChargeGroupingAdapter
import app.battery2.getChargeRecord
import app.battery2.DailyChargesCollector
import app.battery2.Item as DailyLogsCollector
import app.battery2.BatteryLogCallback as DailyScreenOnCollector
import app.battery2.DayGroupCallback
import app.battery2.BatteryLogCoroutine as DischargeHistoryLoader
import app.battery2.ListCallbackAdapter
import app.battery2.logByTimeAsc
import app.battery2.BatteryInfo as PowerProfileValues
import app.battery2.PowerSaver
import app.battery2.ScreenOnTimeByDay
import app.battery2.ScreenOnTimeDurationCoroutine
import app.battery2.ScreenStateReceiver
import app.config.Config as SaverSettings
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The constructor is private, so the only instance made here is the observer handed to the battery
 * receiver in registerReceivers; the unchecked-cast suppression covers the callback adapters cast
 * to the ResultCallback types the loaders expect.
 */
@Suppress("UNCHECKED_CAST")
class PowerMonitor private constructor() : BatteryChangeObserver {

    /**
     * Builds the listener snapshot from the values currently held in PowerProfileValues, not from
     * the broadcast itself.
     */
    override fun update() {
        val info = PowerProfileValues.toPowerBatteryInfo()
        val history = getBatteryInfo()
        // getBatteryInfo returns null before register, so history is only loaded once initialized;
        // the load runs on the IO dispatcher and is not awaited before listeners are notified.
        if (history != null) {
            CoroutineScope(Dispatchers.IO).launch(block = DischargeHistoryLoader(history, null) as suspend CoroutineScope.() -> Unit)
        }
        for (listener in getListeners()) {
            listener.update(info)
        }
    }

    companion object {

        /**
         * Starts at -1 and is only ever set to 1, so any value other than 1 means register has not
         * run yet.
         */
        private val initFlag = AtomicInteger(-1)
        private val listeners = ArrayList<BatteryListener>()
        /**
         * Starts as a default-built Config, so getHandler returns a usable value even before
         * register.
         */
        private var handler: Config = Config.Builder().build()
        private var application: Application? = null
        private var options: InitOptions? = null

        fun getHandler(): Config {
            return handler
        }

        fun setHandler(handler: Config) {
            PowerMonitor.handler = handler
        }

        /**
         * Not gated on isInitialized; before register, getContext falls back to the reflected
         * current application.
         */
        fun powerSaverValue(): Long {
            return PowerSaver.instance.estimateRemainingMillis(getContext())
        }

        fun queryScreenOnDuration(startTime: Long, endTime: Long, callback: ResultCallback<Long>) {
            if (!isInitialized()) {
                // The error is reported synchronously with code -1 and an empty message; the same
                // pattern repeats in every query below.
                callback.onError(-1, "")
            } else {
                // Each call creates its own MainScope, which is never cancelled here, so the work
                // runs on the main dispatcher until it finishes.
                MainScope().launch { ScreenOnTimeDurationCoroutine(startTime, endTime, callback).execute() }
            }
        }

        fun queryScreenOnTimeByDay(startTime: Long, endTime: Long, callback: ResultCallback<Map<Long, Long>>) {
            if (!isInitialized()) {
                callback.onError(-1, "")
            } else {
                MainScope().launch { ScreenOnTimeByDay().getScreenOnTimeDurationGroupByDay(startTime, endTime, callback) }
            }
        }

        fun queryDischargeHistory(start: Long, end: Long, callback: ResultCallback<List<ChunkState>>) {
            if (!isInitialized()) {
                callback.onError(-1, "")
            } else {
                MainScope().launch { getChargeRecord(start, end, true, callback) }
            }
        }

        fun queryDayGroups(callback: ResultCallback<ChunkState>) {
            if (!isInitialized()) {
                callback.onError(-1, "")
            } else {
                // Covers the whole stored history, from time 0 up to the current wall-clock time.
                val now = System.currentTimeMillis()
                // Wraps the caller's single-item callback so it can be passed where a list
                // callback is expected.
                val adapter = ListCallbackAdapter(callback)
                MainScope().launch { getChargeRecord(0L, now, true, adapter as ResultCallback<List<ChunkState>>) }
            }
        }

        fun queryScreenOnTime(start: Long, end: Long, callback: ResultCallback<List<BatteryLog>>) {
            if (!isInitialized()) {
                callback.onError(-1, "")
            } else {
                MainScope().launch { logByTimeAsc(start, end, callback) }
            }
        }

        // Runs the three day-based queries in parallel; each collector combines the partial results.
        fun queryDailyStats(start: Long, end: Long, callback: ResultCallback<List<TransferStats>>) {
            if (!isInitialized()) {
                callback.onError(-1, "")
            } else {
                // These three holders are shared by all three collectors; each collector receives
                // its own holder first and the other two after it.
                val logsByDay = Ref.ObjectRef<Map<Long, List<ChunkState>>>()
                val chargesByDay = Ref.ObjectRef<Map<Long, List<ChunkState>>>()
                val screenOnByDay = Ref.ObjectRef<Map<Long, Long>>()
                val logsCollector = DailyLogsCollector(logsByDay, chargesByDay, screenOnByDay, callback)
                val logsAdapter = DayGroupCallback(logsCollector as ResultCallback<Map<Long, List<ChunkState>>>)
                // The loaded records are first passed through DayGroupCallback before they reach
                // the collector.
                MainScope().launch { getChargeRecord(start, end, true, logsAdapter as ResultCallback<List<ChunkState>>) }
                val chargesCollector = DailyChargesCollector(chargesByDay, logsByDay, screenOnByDay, callback)
                val chargesAdapter = ChargeGroupingAdapter(chargesCollector as ResultCallback<Map<Long, List<ChunkState>>>)
                // This query uses the same range and flag as the one above but goes through a
                // different adapter, so the two collectors receive separately grouped views of the
                // same records.
                MainScope().launch { getChargeRecord(start, end, true, chargesAdapter as ResultCallback<List<ChunkState>>) }
                val screenOnCollector = DailyScreenOnCollector(screenOnByDay, logsByDay, chargesByDay, callback)
                // The three launches are independent, so their callbacks may complete in any
                // order.
                MainScope().launch { ScreenOnTimeByDay().getScreenOnTimeDurationGroupByDay(start, end, screenOnCollector as ResultCallback<Map<Long, Long>>) }
            }
        }

        /**
         * Returns null rather than an empty list when not initialized.
         */
        fun getRunningApps(): List<RunningApp>? {
            return if (!isInitialized()) {
                null
            } else {
                RunningApp.load(getContext())
            }
        }

        fun removeListener(listener: BatteryListener) {
            // The same list object is used as the lock in add, removeListener and getListeners.
            synchronized(listeners) {
                listeners.remove(listener)
            }
        }

        fun add(listener: BatteryListener) {
            synchronized(listeners) {
                listeners.add(listener)
            }
        }

        /**
         * Copies under the lock so that update can call listeners without holding it; a listener
         * added or removed during a notification pass affects only later passes. An empty list
         * yields an empty array.
         */
        private fun getListeners(): Array<BatteryListener> {
            var array = arrayOf<BatteryListener>()
            synchronized(listeners) {
                if (listeners.size > 0) {
                    array = listeners.toTypedArray()
                }
            }
            return array
        }

        fun getAppDetailsIntent(packageName: String): Intent {
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            // Builds an opaque URI such as "package:com.example.app" for the given package name,
            // which the details settings screen reads.
            intent.data = Uri.fromParts("package", packageName, null)
            // NEW_TASK is required to start an activity from a non-Activity context such as the
            // Application; CLEAR_TASK also clears any existing task for that activity before it
            // starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return intent
        }

        fun getPackageIntents(): Map<PowerSaverAction, Intent?> {
            val localHashMap = ArrayMap<PowerSaverAction, Intent?>()
            // This action has no settings screen, so its value is null and callers must handle the
            // null Intent.
            localHashMap[PowerSaverAction.FORCE_STOP_RUNNING_APPS] = null
            localHashMap[PowerSaverAction.DISABLE_NFC] = Intent("android.settings.NFC_SETTINGS")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            localHashMap[PowerSaverAction.DISABLE_LOCATION] = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            localHashMap[PowerSaverAction.SET_DARK_MODE] = Intent("android.settings.DISPLAY_SETTINGS")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            localHashMap[PowerSaverAction.DISABLE_SYSTEM_SOUNDS] = Intent("android.settings.SOUND_SETTINGS")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // This uses the same display settings action as SET_DARK_MODE; the fragment-args extra
            // names the refresh-rate entry within that screen.
            localHashMap[PowerSaverAction.CHANGE_REFRESH_RATE] = Intent("android.settings.DISPLAY_SETTINGS")
                .putExtra(":settings:fragment_args_key", "refresh_rate_settings")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            localHashMap[PowerSaverAction.DISABLE_VOICE_ASSISTANT] =
                Intent("android.settings.VOICE_INPUT_SETTINGS")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return localHashMap
        }

        fun queryAppUsage(start: Long, end: Long): List<AppUsage>? {
            return if (!isInitialized()) {
                null
            } else {
                AppUsage.load(getContext(), start, end)
            }
        }

        /**
         * Ignored before register, so a Config passed earlier is dropped rather than queued.
         */
        fun updatePowerSaver(settings: SaverSettings) {
            if (!isInitialized()) {
                return
            }
            setHandler(settings)
        }

        fun getContext(): Context {
            // Prefer the Application stored by register; reflection is only a fallback for calls
            // made before it.
            if (application != null) {
                return application!!
            }
            var context: Context? = null
            try {
                // Reads the process's current Application through the hidden ActivityThread class;
                // any reflection failure is swallowed.
                val activityThreadClass = Class.forName("android.app.ActivityThread")
                val method = activityThreadClass.getDeclaredMethod("currentApplication")
                val app = method.invoke(null)
                if (app is Context) {
                    context = app
                }
            } catch (e: Exception) {
                // Ignore
            }
            // Throws if register has not run and the reflective lookup returned nothing.
            return context!!
        }

        fun isInitialized(): Boolean {
            return initFlag.get() == 1
        }

        fun getBatteryInfo(): BatteryInfo? {
            if (!isInitialized()) {
                return null
            }
            val context = getContext()
            val batteryIntentFilter = IntentFilter().apply {
                addAction(Intent.ACTION_BATTERY_CHANGED)
            }
            // Registering a null receiver for this sticky action returns the last battery
            // broadcast without subscribing; if that is null, an empty Intent is used instead.
            val intent = context.registerReceiver(null, batteryIntentFilter)
            return fromIntent(intent ?: Intent(), context).toPowerBatteryInfo()
        }

        private fun registerReceivers(context: Application) {
            // Battery, low/okay and plug/unplug broadcasts go to a receiver wrapping a fresh
            // PowerMonitor, which links broadcasts to update.
            val receiver = BatteryLogCallback(PowerMonitor())
            val batteryIntentFilter = IntentFilter().apply {
                addAction(Intent.ACTION_BATTERY_CHANGED)
                addAction(Intent.ACTION_BATTERY_LOW)
                addAction(Intent.ACTION_BATTERY_OKAY)
                addAction(Intent.ACTION_POWER_CONNECTED)
                addAction(Intent.ACTION_POWER_DISCONNECTED)
            }
            context.registerReceiver(receiver, batteryIntentFilter)
            val screenReceiver = ScreenStateReceiver()
            val screenFilter = IntentFilter().apply {
                addAction(Intent.ACTION_SCREEN_ON)
                addAction(Intent.ACTION_SCREEN_OFF)
            }
            // Screen on/off broadcasts are handled separately by ScreenStateReceiver.
            context.registerReceiver(screenReceiver, screenFilter)
        }

        fun register(context: Application, options: InitOptions) {
            application = context
            PowerMonitor.options = options
            val handler = options.handler
            // The handler and application are replaced on every call, even when initialization has
            // already happened.
            setHandler(handler ?: getHandler())
            if (initFlag.get() == 1) {
                return
            }
            // The flag is set before the background thread runs, so isInitialized is true before
            // the profile values are read or the receivers registered.
            initFlag.set(1)
            thread {
                // Each value is -1.0 if readAveragePower fails for that key.
                PowerProfileValues.batteryCapacity = readAveragePower(context, "battery.capacity")
                PowerProfileValues.screenOn = readAveragePower(context, "screen.on")
                PowerProfileValues.screenFull = readAveragePower(context, "screen.full")
                PowerProfileValues.cpuSuspend = readAveragePower(context, "cpu.suspend")
                PowerProfileValues.cpuIdle = readAveragePower(context, "cpu.idle")
                PowerProfileValues.cpuActive = readAveragePower(context, "cpu.active")
                readAveragePower(context, "wifi.scan")
                readAveragePower(context, "wifi.on")
                PowerProfileValues.wifiActive = readAveragePower(context, "wifi.active")
                PowerProfileValues.wifiControllerIdle = readAveragePower(context, "wifi.controller.idle")
                readAveragePower(context, "wifi.controller.rx")
                readAveragePower(context, "wifi.controller.tx")
                PowerProfileValues.bluetoothControllerIdle = readAveragePower(context, "bluetooth.controller.idle")
                readAveragePower(context, "bluetooth.controller.rx")
                readAveragePower(context, "bluetooth.controller.tx")
                // Receivers are registered only after the profile values are stored, so the first
                // update already sees them.
                registerReceivers(context)
                val info = getBatteryInfo()
                if (info != null) {
                    // Records the current battery level through Prefs once, at the end of
                    // initialization.
                    Prefs.accessor.writeIndex(info.level)
                }
            }
        }

        // Reads a value from the hidden PowerProfile class; -1.0 when it cannot be read.
        private fun readAveragePower(context: Context, key: String): Double {
            return try {
                // A new PowerProfile is built through reflection for every key; its constructor
                // takes a Context and getAveragePower takes the key, for example "screen.on".
                val powerProfileClass = Class.forName("com.android.internal.os.PowerProfile")
                powerProfileClass.getDeclaredMethod("getAveragePower", String::class.java)
                    .invoke(powerProfileClass.getConstructor(Context::class.java).newInstance(context), key) as Double
            } catch (e: Exception) {
                e.printStackTrace()
                -1.0
            }
        }

    }

}
