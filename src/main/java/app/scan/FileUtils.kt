/*
 * Serves system-cache scan results, either straight from ScanResultCache or from a fresh
 * scanSystemCache run. startScan checks the cache first and answers at once on a hit. On a miss it
 * launches at most one background scan on the IO dispatcher, tracked in the shared taskState. That
 * scan reports through a wrapper that clears isCacheValid before forwarding each result to the
 * caller's callback.
 */
package app.scan

import android.os.Bundle
import android.os.SystemClock
import app.cache5.ScanResultCache
import app.cache5.TypedScanResult
import app.cache.param.ScanType as InternalScanType
import app.cache.param.ScanCallback
import app.source.ScanSource
import app.storage.CoroutineScopeHolder
import app.task.TaskState
import app.task.scanSystemCache
import app.clean.ScanEngine
import app.clean.junk.BundleArgsKt
import app.clean.scan.ScanType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FileUtils : ScanSource, app.scan2.ScanEngine {

    @JvmField
    var isCacheValid = false

    @JvmField
    val taskState = TaskState()

    override fun startScan(
        scanType: ScanType,
        callback: ScanCallback
    ) {
        val wrappedCallback =
            object : ScanCallback() {
                override fun onResult(
                    scanType: ScanType,
                    internalScanType: InternalScanType,
                    result: TypedScanResult?,
                    bundle: Bundle?
                ) {
                    // Every result from a fresh scan sets the flag to false before the caller sees
                    // it.
                    isCacheValid = false
                    callback.onResult(scanType, internalScanType, result, bundle)
                }

                override fun onScanning(
                    scanType: ScanType,
                    internalScanType: InternalScanType,
                    progress: Int,
                    scanPath: String,
                    id: Long,
                    bundle: Bundle?
                ) {
                    callback.onScanning(scanType, internalScanType, progress, scanPath, id, bundle)
                }
            }

        val cachedResult = ScanResultCache.INSTANCE.get(109)

        // Если в кэше есть результат — сразу отдаём его и выходим
        val shouldUseCache =
            cachedResult != null &&
                cachedResult.timestamp > 0L
        SystemClock.elapsedRealtime()

        if (shouldUseCache) {
            // On a hit the callback runs on the calling thread, tagged SYSTEM_CACHE, and no scan
            // starts.
            callback.onResult(
                scanType,
                InternalScanType.SYSTEM_CACHE,
                cachedResult,
                BundleArgsKt.factory.createDataFromCacheBundle(true)
            )
            return
        }

        // Результата в кэше нет → стартуем новое сканирование, если оно ещё не идёт
        val context = ScanEngine.context ?: return

        // A repeat call while a job is still active launches nothing, and its callback goes
        // unused, so results reach only the first caller.
        if (taskState.job == null || taskState.job?.isActive != true) {
            // running is cleared before each launch, and onScanStart sets it again.
            taskState.running.set(false)
            taskState.job =
                CoroutineScopeHolder.scope.launch(Dispatchers.IO) {
                    scanSystemCache(context, taskState,
                        wrappedCallback,
                        scanType
                    )
                }

        }
    }

    override fun onScanStart(scanType: ScanType) {
        taskState.running.set(true)
    }

    // The engine registry (BundleSender.lazy5) and the fast and deep scans call this source as an
    // engine: scan starts it, cancel is the call they make when a scan begins.
    override fun scan(scanType: ScanType, callback: ScanCallback) = startScan(scanType, callback)

    override fun cancel(scanType: ScanType) = onScanStart(scanType)
}
