/*
 * Collects installed, non-system apps that look recently active so they can be shown with a label
 * and icon. Below Android O the loader reads running services; from O on it reads usage statistics
 * for roughly the last two hours, which needs the usage-stats app-op. Both paths feed one list of
 * RunningApp, which is then filtered by a fixed package set and by the calling app's own package
 * and enriched with ApplicationInfo and label. loadIcon later resolves and caches the icon,
 * looking up ApplicationInfo by package name when the loader could not.
 */
package app.power

import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build

/**
 * 应用数据:
 * - packageName
 * - label 程序名
 * - appInfo
 * - icon
 */
class RunningApp(val packageName: String) {
    var label: String? = null
    var appInfo: ApplicationInfo? = null
    private var icon: Drawable? = null

    /**
     * Returns the cached icon when present; otherwise uses appInfo, or looks the package up by
     * name and stores its ApplicationInfo for later calls.
     */
    fun loadIcon(context: Context):Drawable?{
        if (icon != null) return icon
        val appInfo = this.appInfo
        val pm = context.packageManager
        if (appInfo != null) {
            icon = pm.getApplicationIcon(appInfo)
        } else {
            // If the package is not installed, icon stays null and the next call repeats the
            // lookup.
            try {
                val currentPackageInfo = pm.getPackageInfo(packageName, 0)
                this.appInfo = currentPackageInfo.applicationInfo
                icon = this.appInfo?.loadIcon(pm)
            } catch (e: PackageManager.NameNotFoundException) {
                // app not installed yet or uninstalled
            }
        }
        return icon
    }

    companion object Loader{
        /**
         * From Android O on, returns null when the app-op is not allowed or cannot be checked;
         * otherwise returns a list that may be empty.
         */
        fun load(context:Context): MutableList<RunningApp>? {
            var queryPackages: MutableList<RunningApp>? = null
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                queryPackages = ArrayList();
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager;
                // At most 256 services are examined; a package with several matching services is
                // added once per service.
                val runningServices = activityManager.getRunningServices(256);
                for (rsi in runningServices) {
                    // UIDs below 10000 belong to system processes rather than installed
                    // applications.
                    if (rsi.uid < 10000) continue;
                    // Services flagged foreground, persistent or running in the system process are
                    // all skipped.
                    if (((rsi.flags and ActivityManager.RunningServiceInfo.FLAG_FOREGROUND)) != 0) continue;
                    if (((rsi.flags and ActivityManager.RunningServiceInfo.FLAG_PERSISTENT_PROCESS)) != 0) continue;
                    if (((rsi.flags and ActivityManager.RunningServiceInfo.FLAG_SYSTEM_PROCESS)) != 0) continue;
                    queryPackages.add(RunningApp(rsi.service.packageName))
                }
            } else {
                var hasUsagePermission = false;
                try {
                    val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, 0);
                    val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager;
                    // Checked against this app's own UID taken from its ApplicationInfo; any
                    // exception counts as not allowed.
                    val mode = appOpsManager.checkOp(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, context.packageName);
                    hasUsagePermission = mode == AppOpsManager.MODE_ALLOWED;
                } catch (e: Exception) {
                    hasUsagePermission = false;
                }
                if(hasUsagePermission) {
                    queryPackages = ArrayList();
                    // Any failure during the query keeps whatever was collected so far in the
                    // list.
                    try {
                        val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

                        val curTimeStamp = System.currentTimeMillis();
                        // The window runs from two hours (7,200,000 ms) before now to three
                        // seconds after it.
                        val list = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, curTimeStamp - 2 * 60 * 60 * 1000, 1000 * 3 + curTimeStamp);
                        for (us in list) {
                            val pkgName = us.packageName;
                            val packageInfo:PackageInfo?;
                            try {
                                packageInfo = context.packageManager.getPackageInfo(pkgName, 0);
                                if (packageInfo == null) continue;
                                val flags = packageInfo.applicationInfo!!.flags
                                // System apps, updated system apps and stopped apps are dropped,
                                // as are packages that cannot be resolved.
                                if(((flags and ApplicationInfo.FLAG_SYSTEM)) != 0) continue
                                if(((flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0 ||
                                    ((flags and ApplicationInfo.FLAG_STOPPED)) != 0){
                                    continue
                                }
                            } catch (e: Exception) {
                                continue
                            }
                            val item = RunningApp(pkgName);
                            queryPackages.add(item)
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            if(queryPackages != null && queryPackages.isNotEmpty()){

                val packageManager = context.packageManager
                // Ten fixed package names that are removed from the result regardless of their
                // activity.
                val hashSet = HashSet<String>().apply {
                    add("com.tencent.mm")//微信
                    add("com.tencent.mobileqq")//QQ
                    add("com.eg.android.AlipayGphone")//支付宝
                    add("com.alibaba.mobileim")//Ali旺旺
                    add("com.sdu.didi.psnger")//滴滴
                    add("com.sankuai.meituan.takeoutnew")//美团
                    add("com.jingdong.app.mall")//京东
                    add("com.taobao.taobao")//淘宝
                    add("com.smile.gifmake")//快手
                    add("com.ss.android.ugc.aweme")//抖音
                }
                //todo 如何知道是否正在使用中呢?
                queryPackages.removeAll { hashSet.contains(it.packageName) }
                // The calling app never lists itself.
                queryPackages.removeAll { (it.packageName == context.packageName) }
                // Label and appInfo are filled where the lookup succeeds; on failure they stay
                // null, and loadIcon repeats the appInfo lookup later.
                for (query in queryPackages) {
                    try {
                        val packageInfo = packageManager.getPackageInfo(query.packageName, 0)
                        query.appInfo = packageInfo.applicationInfo
                        query.label = packageManager.getApplicationLabel(packageInfo.applicationInfo!!)
                            .toString()
                    } catch (e: Exception) {
                    }
                }
            }
            return queryPackages
        }
    }
}
