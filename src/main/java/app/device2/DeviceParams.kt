/*
 * Collects app and device details into a string map for `buildParams` callers, one entry per key
 * in its fixed list. Package name and screen metrics are read once, on the first call, and kept in
 * instance fields. The client id is cached in the companion object and persisted through
 * `PreferenceStore`. The version code comes from `SignatureChecker`'s cache, which is filled on
 * demand. Instances are normally obtained through the lazily created `instance` property.
 */
package app.device2

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import app.clean.ScanEngine
import app.prefs2.PrefsStore as PreferenceStore
import app.storage.DigestUtils
import app.storage.HexUtils
import app.storage.SignatureChecker
import app.sdk.config2.SdkManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

class DeviceParams : Runnable {

    /**
     * The body is empty, so running an instance as a `Runnable` does nothing.
     */
    override fun run() {
    }

    /**
     * `buildParams` only requests the twelve keys in its own array, so the remaining constants are
     * never turned into map entries by the shown code.
     */
    enum class ParamKey {
        client_id, android_id, product_id, channel_id, version_code, version_name, mode, manufacturer, sdk, os, network, country_code, locale, sigHash, pkg, width, height, densityDpi, installSource, network_int, locale_time, locale_zone
    }

    fun buildParams(c: Context): Map<String, String> {
        // Each key yields exactly one map entry; the result is a `HashMap`, so this order is not
        // preserved in the output.
        val keys: Array<ParamKey> = arrayOf(
            ParamKey.client_id,
            ParamKey.product_id,
            ParamKey.channel_id,
            ParamKey.version_code,
            ParamKey.version_name,
            ParamKey.locale,
            ParamKey.pkg,
            ParamKey.width,
            ParamKey.height,
            ParamKey.densityDpi,
            ParamKey.locale_time,
            ParamKey.locale_zone
        )
        val parameterMap: MutableMap<String, String> = HashMap()
        val appContext = c.applicationContext
        // An empty `packageName` marks the first call; once it is set, the signature and display
        // lookups are skipped, so screen values keep whatever they were on that first call.
        if (TextUtils.isEmpty(packageName)) {
            val pm = c.packageManager
            packageName = c.packageName
            // Any exception from the package lookup is swallowed, and the display metrics below
            // are still read.
            try {
                val pi = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                if (pi != null
                    && pi.signatures != null
                    && pi.signatures!!.size > 0) {
                    val rawSig = pi.signatures!![0].toByteArray()
                    var sigHash: String? = null
                    if (rawSig.isNotEmpty()) {
                        val sigByte = DigestUtils.digest("MD5", rawSig)
                        sigHash = HexUtils.encode(sigByte)
                    }
                }
            } catch (ex: Exception) {
            }

            val windowManager = c.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val d = windowManager.defaultDisplay

            val outMetrics = DisplayMetrics()
            d.getMetrics(outMetrics)

            // `widthPixels` and `heightPixels` follow the orientation at the moment of the first
            // call.
            screenWidth = outMetrics.widthPixels
            screenHeight = outMetrics.heightPixels
            screenDpi = outMetrics.densityDpi
        }

        for (key in keys) {
            var dataKey: String
            // Starts empty, so a branch that sets nothing contributes "".
            var dataValue = ""
            when (key) {
                ParamKey.client_id -> {
                    // Tries the in-memory cache, then the stored preference, and only then
                    // generates a new UUID and saves it, so the id stays the same across restarts
                    // while the preference survives.
                    if (TextUtils.isEmpty(cachedUuid)) {
                        cachedUuid = PreferenceStore.getString("sysCacheMap_uuid", "")
                    }
                    if (TextUtils.isEmpty(cachedUuid)) {
                        cachedUuid = UUID.randomUUID().toString()
                        PreferenceStore.putString("sysCacheMap_uuid", cachedUuid)
                    }
                    dataValue = cachedUuid
                    dataKey = "clientId"
                }
                ParamKey.product_id -> {
                    // If `appInfo` is null, the safe call yields null and `toString()` turns it
                    // into the literal text "null".
                    dataValue = ScanEngine.appInfo?.appId.toString()
                    dataKey = "pid"
                }
                ParamKey.channel_id -> {
                    // A null channel becomes "".
                    dataValue = SdkManager.getChannel() ?: ""
                    dataKey = "channelId"
                }
                ParamKey.version_code -> {
                    dataValue = versionCodeString(appContext)
                    dataKey = "versionCode"
                }
                ParamKey.version_name -> {
                    // A missing package or a null `versionName` gives "".
                    dataValue = try {
                        appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName ?: ""
                    } catch (ex: Exception) {
                        ""
                    }
                    dataKey = "versionName"
                }
                ParamKey.locale -> {
                    val curCountry = Locale.getDefault()
                    if (curCountry != null) {
                        val language = curCountry.language
                        val country = curCountry.country
                        // For language "en" and country "US" this gives "en_us"; `Locale.ROOT`
                        // keeps the lowercasing independent of the device locale.
                        dataValue = (language + "_" + country).lowercase(Locale.ROOT)
                    }

                    dataKey = "local"
                }
                ParamKey.pkg -> {
                    dataValue = packageName
                    dataKey = "packageName"
                }
                ParamKey.width -> {
                    dataValue = screenWidth.toString()
                    dataKey = "screenWidth"
                }
                ParamKey.height -> {
                    dataValue = screenHeight.toString()
                    dataKey = "screenHeight"
                }
                ParamKey.densityDpi -> {
                    dataValue = screenDpi.toString()
                    dataKey = "screenDpi"
                }
                ParamKey.locale_time -> {
                    val calendar = Calendar.getInstance()
                    val localeTime = calendar.time
                    // Gives 14 digits on a 24-hour clock in the device time zone; `Locale.US`
                    // keeps the digits ASCII.
                    val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
                    dataValue =
                        simpleDateFormat.format(localeTime)
                    dataKey = "localeTime"
                }
                ParamKey.locale_zone -> {
                    val cal = Calendar.getInstance()
                    val tz = cal.timeZone
                    // `rawOffset` leaves out daylight saving. For example, a +5:30 zone is
                    // 19800000 ms, which gives 330; zones west of UTC give negative values.
                    val offset = tz.rawOffset
                    val offsetInMins = TimeUnit.MINUTES.convert(offset.toLong(), TimeUnit.MILLISECONDS)
                    dataValue = offsetInMins.toString()
                    dataKey = "localeZone"
                }
                else -> dataKey = "default"
            }

            // Every handled key maps to a distinct name, so no entry overwrites another.
            parameterMap[dataKey] = dataValue
        }

        return parameterMap
    }

    /**
     * Uses the cached version code, and only when it is zero or negative asks
     * `SignatureChecker.check` to fill it before reading it again. The result can still be
     * non-positive if that call leaves the cache unset.
     */
    fun versionCodeString(appContext: Context?): String {
        val builder = StringBuilder()
        var versionCode = SignatureChecker.cachedVersionCode
        if (versionCode <= 0) {
            SignatureChecker.check(appContext, null)
            versionCode = SignatureChecker.cachedVersionCode
        }
        builder.append(versionCode).append("")
        val dataValue = builder.toString()
        return dataValue
    }

    companion object SingletonHolder {
        /**
         * Shared by every instance for the lifetime of the process.
         */
        var cachedUuid = ""

        private var sharedInstance: DeviceParams? = null
        val instance: DeviceParams?
            get() {
                if (sharedInstance == null) {
                    synchronized(DeviceParams::class.java) { sharedInstance = DeviceParams() }
                }

                return sharedInstance
            }
    }

    /**
     * These are filled on the first `buildParams` call and reused afterwards.
     */
    var screenWidth = 0
    var screenHeight = 0
    var screenDpi = 0
    var packageName = ""
}
