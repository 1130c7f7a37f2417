/*
 * Scans the Telegram messenger package's storage, either by replaying a cached result or by
 * running the shared rule scanner. scan checks the cache entry under key 130 first and only falls
 * back to a live scan when that entry is absent or empty.
 */
package app.scan2

import android.os.Bundle
import app.cache.param.ScanType as InternalScanType
import app.cache.param.ScanCallback
import app.cache4.RuleScanner
import app.cache5.ScanResultCache
import app.cache5.TypedScanResult
import app.storage.CoroutineScopeHolder
import app.clean.ScanEngine as AppContextHolder
import app.clean.junk.BundleArgsKt
import app.clean.scan.ScanType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object TelegramScanEngine : ScanEngine {

    /**
     * One scanner instance serves every call, so cancel stops whatever it is running, whatever
     * scan type is passed.
     */
    @JvmField
    val ruleScanner = RuleScanner(false)

    override fun cancel(scanType: ScanType) {
        ruleScanner.cancel()
    }

    override fun scan(
        scanType: ScanType,
        callback: ScanCallback
    ) {
        // A non-empty cached result is delivered directly instead of rescanning
        val cached = ScanResultCache.INSTANCE.remove(130)
        // remove takes the entry out of the cache, so even an empty result is discarded and the
        // next call scans again.
        if (cached != null && cached.items.isNotEmpty()) {
            // The callback runs on the IO dispatcher and may fire after scan has returned.
            CoroutineScopeHolder.scope.launch(Dispatchers.IO) {
                callback.onResult(
                    scanType,
                    InternalScanType.SDCARD_CACHE,
                    cached,
                    BundleArgsKt.factory.createDataFromCacheBundle(true)
                )
            }
            return
        }
        // Without an application context, scan ends silently and the callback is never invoked.
        val context = AppContextHolder.appContext ?: return
        ruleScanner.scanPackage(
            context,
            "org.telegram.messenger",
            scanType,
            object : ScanCallback() {
                // Result and progress events are forwarded unchanged to the caller's callback.
                override fun onResult(
                    scanType: ScanType,
                    internalScanType: InternalScanType,
                    result: TypedScanResult?,
                    bundle: Bundle?
                ) {
                    callback.onResult(scanType, internalScanType, result, bundle)
                }

                override fun onScanning(
                    scanType: ScanType,
                    internalScanType: InternalScanType,
                    id: Int,
                    scanPath: String,
                    size: Long,
                    bundle: Bundle?
                ) {
                    callback.onScanning(scanType, internalScanType, id, scanPath, size, bundle)
                }
            },
            130
        )
    }
}
