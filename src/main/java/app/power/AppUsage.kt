/*
 * Builds a per-app list of foreground time for a caller-given time range from platform usage
 * statistics, with each app's share of the total as a percentage. The companion loader checks the
 * usage-stats app-op, sums foreground time per package across every returned stat bucket, creates
 * one AppUsage per package, then fills in percent and totalTime and sorts. Icons are resolved
 * lazily from appInfo and cached on the instance.
 */
package app.power

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Process
import android.content.pm.ApplicationInfo
import java.util.Locale

/**
 * 应用数据:
 * - label 程序名
 * - appInfo
 * - icon
 * - percent
 */
class AppUsage() {
    var label:String? = null
    var appInfo: ApplicationInfo? = null
    private var icon: Drawable? = null
    /**
     * Share of the summed foreground time, rounded to two decimals; stays 0 unless load assigns
     * it.
     */
    var percent:Float? = 0F
    var totalTime = 0L

    fun setPackageName(packageName:String){

    }
    fun setUid(uid:Int){

    }
    fun setSystem(system:Boolean){}
    /**
     * Returns the cached icon once set; while appInfo is null nothing is loaded, null is returned
     * and a later call tries again.
     */
    fun loadIcon(context: Context):Drawable?{
        if (icon != null) return icon
        val appInfo = this.appInfo
        if (appInfo != null) {
            val pm = context.packageManager
            icon = pm.getApplicationIcon(appInfo)
        }
        return icon
    }

    companion object Loader{
        /**
         * Returns null when the usage-stats app-op is not allowed (below Lollipop no check is
         * made), otherwise a possibly empty list with the largest percent first.
         */
        fun load(context: Context, startTime: Long, endTime: Long): MutableList<AppUsage>? {
            var hasUsagePermission = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                hasUsagePermission = appOpsManager.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(), context.packageName) == AppOpsManager.MODE_ALLOWED
            }

            if (hasUsagePermission) {
                val usage = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                val packageManager = context.packageManager
                val res = ArrayList<AppUsage>()
                val cache = HashMap<String, AppUsage>()
                // Milliseconds per package; cache holds the matching AppUsage, so both maps end up
                // with the same keys.
                val timeCache = HashMap<String, Long>()
                var totalTime = 0L
                // Several buckets may come back for one package, which is why time is merged by
                // package name.
                for (us in  usage.queryUsageStats(UsageStatsManager.INTERVAL_BEST, startTime, endTime)) {
                    try {
                        val pkgName = us.packageName
                        val time = us.totalTimeInForeground
                        if (time > 0) {
                            // A package seen before only adds to its running time and to the grand
                            // total.
                            timeCache[pkgName]?.let {
                                timeCache.put(pkgName, it + time)
                                totalTime+=time
                            } ?: run {
                                // If the package cannot be resolved, the exception is swallowed
                                // and neither an entry nor its time counts toward totalTime.
                                val info = packageManager.getPackageInfo(pkgName, 0).applicationInfo!!
                                AppUsage().let {
                                    it.setPackageName(pkgName)
                                    it.setUid(info.uid)
                                    it.appInfo = info
                                    it.label = packageManager.getApplicationLabel(info).toString()
                                    it.setSystem((info.flags and ApplicationInfo.FLAG_SYSTEM) != 0)
                                    cache[pkgName] = it
                                    timeCache[pkgName] = time
                                    totalTime+=time
                                    res.add(it)
                                }
                                Unit
                            }
                        }
                    } catch (e: Exception) {
                        // nop
                    }
                }

                val format = "%.2f"
                cache.forEach {
                    val time2 = timeCache[it.key]
                    if (time2 != null && totalTime!=0L) {
                        // For example 3000 ms out of 9000 ms gives 33.333..., formatted as "33.33"
                        // with a US locale so the decimal point parses back through toFloat.
                        it.value.percent = format.format(Locale.US, time2 / totalTime.toDouble() * 100).toFloat()
                        it.value.totalTime = time2
                    }
                }
                if (res.size > 1) {
                    if (res.size > 1) {
                        res.sortByDescending { it.percent }
                    }
                }
                return res
            }
            return null
        }
    }
}
