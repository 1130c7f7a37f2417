package app.scan2

import android.os.Bundle
import app.cache.param.CacheDirs
import app.cache4.RuleScanner
import app.cache5.StorageVolumes
import app.clean.ScanEngine as AppContextHolder
import app.clean.junk.ScanBundles
import app.clean.scan.ScanType
import app.storage.CoroutineScopeHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object LineScanEngine : ScanEngine {
    @JvmField
    val ruleScanner = RuleScanner(false)

    override fun cancel(scanType: ScanType) {
        ruleScanner.reset()
    }

    override fun scan(
        scanType: ScanType,
        callback: CacheDirs.ScanCallback
    ) {
        // Forwards both events unchanged to the caller's callback.
        val wrappedCallback = object : CacheDirs.ScanCallback() {
            override fun onResult(
                originalScanType: ScanType,
                scanType: CacheDirs.ScanType,
                typedScanResult: StorageVolumes.TypedScanResult?,
                bundle: Bundle?
            ) {
                callback.onResult(originalScanType, scanType, typedScanResult, bundle)
            }

            override fun onFound(
                originalScanType: ScanType,
                scanType: CacheDirs.ScanType,
                id: Int,
                targetPath: String,
                total: Long,
                bundle: Bundle?
            ) {
                callback.onFound(originalScanType, scanType, id, targetPath, total, bundle)
            }

        }
        // The same flag keys the cache lookup and is passed to the package scan.
        val cacheFlag = 128
        val cached = StorageVolumes.ScanResultCache.getCached(cacheFlag)
        // An empty cached result counts as a miss and triggers a fresh scan.
        if (cached == null || cached.items.isEmpty()) {
            // Without a context, neither scan nor callback happens.
            val ctx = AppContextHolder.getContext() ?: return
            ruleScanner.launchPackageScan(ctx, "jp.naver.line.android", scanType, wrappedCallback, cacheFlag)
            return
        }
        // Cached results are delivered on the IO dispatcher, so the callback runs off the caller's
        // thread, and they are always reported as SDCARD_CACHE.
        CoroutineScopeHolder.scope.launch(Dispatchers.IO) {
            callback.onResult(scanType, CacheDirs.ScanType.SDCARD_CACHE, cached, ScanBundles.buildBundle(true))
        }
    }

}
