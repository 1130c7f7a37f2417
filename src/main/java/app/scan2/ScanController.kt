/*
 * Runs one scan across several scanners and reuses cached results when they are still current.
 * scan wraps the caller's callback once, checks eight cache entries against the engine's current
 * level, and then either replays them through DeepScanTask or has the metrics store rescan. After
 * that it starts every listener and the deep scanner. The scanning flag is the only state shared
 * by the two methods: cancel sets it and scan clears it.
 */
package app.scan2

import android.os.Bundle
import android.os.SystemClock
import app.cache.param.ScanCallback
import app.cache.param.ScanType
import app.param.BundleSender as Registry
import app.cache5.ScanResultCache
import app.cache5.TypedScanResult
import app.clean.ScanEngine
import app.clean.junk.BundleArgsKt
import app.storage.CoroutineScopeHolder
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ScanController : app.scan2.ScanEngine {

    /**
     * Five scanners taken from Registry in a fixed order; scan and cancel both walk this list in
     * that order.
     */
    private val listeners = arrayListOf(
        Registry.getLevel1(), Registry.getLevel2(), Registry.getLevel5(), Registry.getLevel21(), Registry.defaultCallback()
    )

/**
 * Set from the monotonic boot clock on each scan, after the cache decision and before any listener
 * starts.
 */
var startTime = 0L

    private var scanning = false

val latch = CountDownLatch(1)

    override fun cancel(scanType: app.clean.scan.ScanType) {
        // Once this is true, a later deep scanner result no longer starts the task queue.
        scanning = true
        listeners.forEach {
            it.cancel(scanType)
        }
        // The metrics store, task queue and deep scanner are not in listeners, so they are
        // cancelled here one by one.
        Registry.getMetricsStore().cancel(scanType)
        Registry.getTaskQueue().cancel(scanType)
        Registry.getDeepScanner().cancel(scanType)
    }


    override fun scan(scanType: app.clean.scan.ScanType, callback: ScanCallback) {

        // Every scanner reports through this one wrapper, so the caller gets all progress and
        // results through a single object.
        val instanceScan = DeepScanCallback(callback)
        // Cleared at the start of each scan; if cancel runs again before deepScanner finishes,
        // this is true again and the cached SYSTEM_GARBAGE result is reported instead of starting
        // taskQueue.
        scanning = false
        val result103 = ScanResultCache.INSTANCE.get(103)
        val result125 = ScanResultCache.INSTANCE.get(125)
        val result126 = ScanResultCache.INSTANCE.get(126)
        val result101 = ScanResultCache.INSTANCE.get(101)
        val result110 = ScanResultCache.INSTANCE.get(110)
        val result119 = ScanResultCache.INSTANCE.get(119)
        val result127 = ScanResultCache.INSTANCE.get(127)
        var result105 = ScanResultCache.INSTANCE.get(105)


        // This is true only when all eight entries exist, so one missing entry forces a rescan.
        val get = if (
            result103 != null
            && result125 != null
            && result126 != null
            && result101 != null
            && result110 != null
            && result119 != null
            && result127 != null
            && result105 != null
        ) {
            true
        } else {
            false
        }


        // A cached result is stale when its level is below the engine's current level
        val reScan = if (get) {

            // Example: with level 3, and every result at level 3 except result110 at 2, the chain
            // reaches the result110 branch and reScan becomes true.
            val level = ScanEngine.cleaning.currentLevel()

            // The non-null assertions hold because this branch runs only when get is true.
            if (level > result103!!.level) {
                true
            } else if (level > result125!!.level) {
                true
            } else if (level > result126!!.level) {
                true
            } else if (level > result101!!.level) {
                true
            } else if (level > result110!!.level) {
                true
            } else if (level > result119!!.level) {
                true
            } else if (level > result127!!.level) {
                true
            } else if (level > result105!!.level) {
                true
            } else {
                false
            }

        } else {
            true
        }


        // On a fresh cache, DeepScanTask runs on an IO coroutine and scan goes on without waiting
        // for it.
        if (!reScan && get) {
            CoroutineScopeHolder.scope.launch(Dispatchers.IO) { DeepScanTask(instanceScan, scanType).run() }
        } else {
            Registry.getMetricsStore().scan(scanType, instanceScan)
        }

        startTime = SystemClock.elapsedRealtime()

        listeners.forEach {
            it.scan(scanType, instanceScan)

        }


        Registry.getDeepScanner().scan(scanType, object : ScanCallback() {
            override fun onScanning(
                scanType: app.clean.scan.ScanType,
                internalScanType: ScanType,
                description: Int,
                scanPath: String,
                size: Long,
                bundle: Bundle?
            ) {

                // Progress is passed to the caller unchanged.
                instanceScan.onScanning(scanType, internalScanType, description, scanPath, size, bundle)

            }


            override fun onResult(
                scanType: app.clean.scan.ScanType,
                internalScanType: ScanType,
                typedScanResult: TypedScanResult?,
                bundle: Bundle?
            ) {

                // The result is forwarded first, before deciding whether to start the task queue
                // or report the cached SYSTEM_GARBAGE result.
                instanceScan.onResult(scanType, internalScanType, typedScanResult, bundle)

                if (!scanning) {

                    Registry.getTaskQueue().scan(scanType, instanceScan)

                } else {

                    val typedScanResult = ScanResultCache.INSTANCE.get(123)

                    // If the cached entry is missing or empty, an empty TypedScanResult(123) with
                    // no bundle is sent instead, so the caller still receives a SYSTEM_GARBAGE
                    // result.
                    if (typedScanResult == null || typedScanResult.items.isEmpty()) {
                        instanceScan.onResult(
                            scanType,
                            ScanType.SYSTEM_GARBAGE,
                            TypedScanResult(123),
                            null
                        )
                    } else {
                        // A non-empty cached result is sent with the bundle built by
                        // createDataFromCacheBundle(true).
                        instanceScan.onResult(
                            scanType,
                            ScanType.SYSTEM_GARBAGE,
                            typedScanResult,
                            BundleArgsKt.factory.createDataFromCacheBundle(true)
                        )
                    }
                }


            }
        })

    }
}
