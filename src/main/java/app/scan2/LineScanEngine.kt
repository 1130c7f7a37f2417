/*
 * Finds scan results for one fixed app package, reusing what ScanResultCache holds under flag 128
 * and otherwise running RuleScanner over that package. A fresh scan reports through a wrapper that
 * passes progress and results on to the caller's callback. A cache hit is delivered once, off the
 * calling thread.
 */
package app.scan2

import android.os.Bundle
import app.cache.param.ScanCallback
import app.cache5.ScanResultCache
import app.cache5.TypedScanResult
import app.cache4.RuleScanner
import app.clean.ScanEngine as AppContextHolder
import app.clean.junk.BundleArgsKt
import app.clean.scan.ScanType
import app.storage.CoroutineScopeHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object LineScanEngine : ScanEngine {
    @JvmField
    val ruleScanner = RuleScanner(false)

    override fun cancel(scanType: ScanType) {
        ruleScanner.cancel()
    }

    override fun scan(
        scanType: ScanType,
        callback: ScanCallback
    ) {
        // Forwards each callback unchanged to the caller's callback.
        val wrappedCallback = object : ScanCallback() {
            override fun onResult(
                originalScanType: ScanType,
                scanType: app.cache.param.ScanType,
                typedScanResult: TypedScanResult?,
                bundle: Bundle?
            ) {
                callback.onResult(originalScanType, scanType, typedScanResult, bundle)
            }

            override fun onScanning(
                originalScanType: ScanType,
                scanType: app.cache.param.ScanType,
                id: Int,
                targetPath: String,
                total: Long,
                bundle: Bundle?
            ) {
                callback.onScanning(originalScanType, scanType, id, targetPath, total, bundle)
            }

        }
        val cacheFlag = 128
        val cached = ScanResultCache.INSTANCE.get(cacheFlag)
        // An empty cached list counts as a miss and triggers a new scan.
        if (cached == null || cached.items.isEmpty()) {
            // Without a context the scan ends silently and the callback is never called.
            val ctx = AppContextHolder.getContext() ?: return
            ruleScanner.scanPackage(ctx, "jp.naver.line.android", scanType, wrappedCallback, cacheFlag)
            return
        }
        // onResult runs on an IO thread after scan has returned, not on the caller's thread.
        CoroutineScopeHolder.scope.launch(Dispatchers.IO) {
            callback.onResult(scanType, app.cache.param.ScanType.SDCARD_CACHE, cached, BundleArgsKt.factory.createDataFromCacheBundle(true))
        }
    }

}
