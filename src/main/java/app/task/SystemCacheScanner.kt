/*
 * Totals the cache bytes of each installed package and reports progress and a final result through
 * a ScanCallback. On API 26 and above, it first checks usage-stats access, and the answer is
 * passed to every size query. Package names are then fed one by one to
 * StorageSizeHelper.queryPackageSize. The results come back through either a PackageStatsObserver
 * or a SizeCallback, and both append to one shared root item and its running total.
 */
package app.task

import android.annotation.TargetApi
import android.app.AppOpsManager
import android.app.usage.StorageStats
import android.content.Context
import android.content.pm.PackageStats
import android.os.Build
import android.os.SystemClock
import app.cache5.FileItem
import app.cache5.TypedScanResult as ScanResult
import app.cache.param.ScanCallback
import app.cache.param.ScanType
import app.storage.PackageStatsReader
import app.storage.StorageSizeHelper
import app.clean.ScanEngine as ContextProvider
import app.clean.scan.ScanType as CacheDirs
import content.stats.PackageStatsObserver
import kotlinx.coroutines.delay

/**
 * Collects the cache size of every installed package into a [ScanResult],
 * reporting each package and the final result to [callback].
 */
suspend fun scanSystemCache(
    context: Context,
    state: TaskState,
    callback: ScanCallback?,
    scanType: CacheDirs,
) {
    SystemClock.elapsedRealtime()
    val pm = context.packageManager
    // Starts as true, so below API 26 no permission check runs and the flag passed to each query
    // stays true.
    var hasStatsPermission = true

    // On API 26+ the way sizes are queried depends on usage-stats access
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        try {
            val ai = context.packageManager.getApplicationInfo(context.packageName, 0)
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as android.app.AppOpsManager
            val mode = appOps.checkOp(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                ai.uid,
                context.packageName
            )
            // Any mode other than MODE_ALLOWED, such as ignored, errored or default, counts as no
            // access.
            hasStatsPermission = mode == android.app.AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            // A failed lookup of our own ApplicationInfo or of the app-ops service is treated the
            // same as denied access.
            hasStatsPermission = false
        }
    }

    val result = ScanResult(109)
    // The root item holds one child per package with a nonzero cache. Its children list also
    // serves as the lock that both callbacks synchronize on.
    result.item = FileItem()
    result.item!!.apply {
        visible = false
        selected = false
        level = 3
        children = ArrayList()
    }

    SystemClock.elapsedRealtime()

    val packageNames = StorageSizeHelper.getInstalledPackageNames(context)
    val statsObserver = object : PackageStatsObserver.Stub() {
        override fun onGetStatsCompleted(pss: PackageStats?, res: Boolean) {
            // A null entry produces neither a child nor a progress report for that package.
            val entry = PackageStatsReader.statOf(pss)
            if (entry != null) {
                // A package with zero cache bytes still gets an onScanning report, but it adds no
                // child and nothing to the total.
                if (entry.cacheBytes > 0) {
                    val fi = FileItem().apply {
                        visible = false
                        selected = false
                        description = entry.packageName
                        label = StorageSizeHelper.getLabel(ContextProvider.appContext(), entry.packageName)
                        size = entry.cacheBytes
                        level = 1
                    }
                    // The lock is needed because IPackageStatsObserver callbacks arrive as binder
                    // calls and may run on binder threads; the total is added under it too.
                    synchronized(result.item!!.children!!) {
                        // The timestamp field acts as the running byte total. For example, caches
                        // of 4096 and 1024 bytes leave it at 5120.
                        result.timestamp += entry.cacheBytes
                        result.item!!.children!!.add(fi)
                    }
                }
                callback?.onScanning(scanType, ScanType.SYSTEM_CACHE, 1, entry.packageName, entry.cacheBytes, null)
            }
        }
    }

    // Receives StorageStats results (API 26+)
    val queryFallback = object : StorageSizeHelper.SizeCallback {
        @TargetApi(Build.VERSION_CODES.O)
        override fun onStats(packageName: String, stats: StorageStats) {
            val ss: StorageStats? = stats
            // A null stats object is read as zero bytes, so only the progress report is sent.
            val cacheBytes = ss?.cacheBytes ?: 0L
            if (cacheBytes > 0) {
                val fi = FileItem().apply {
                    visible = false
                    selected = false
                    description = packageName
                    label = StorageSizeHelper.getLabel(ContextProvider.appContext(), packageName)
                    size = cacheBytes
                    level = 1
                }
                result.timestamp += cacheBytes
                synchronized(result.item!!.children!!) {
                    result.item!!.children!!.add(fi)
                }
            }
            callback?.onScanning(scanType, ScanType.SYSTEM_CACHE, 1, packageName ?: "", cacheBytes, null)
        }
    }

    var processed = 0
    for (pkg in packageNames) {
        // When cancelled, the loop stops issuing queries but still reaches onResult, which
        // delivers whatever has been collected so far.
        if (state.cancelled.get()) break
        if (processed % 20 == 0) delay(0)
        processed++
        StorageSizeHelper.queryPackageSize(
            pm,
            pkg,
            0,
            context,
            statsObserver,
            hasStatsPermission,
            queryFallback
        )
    }

    // The result is reported once, after the loop has handed every package, or every package
    // before cancellation, to queryPackageSize.
    callback?.onResult(scanType, ScanType.SYSTEM_CACHE, result, null)
}
