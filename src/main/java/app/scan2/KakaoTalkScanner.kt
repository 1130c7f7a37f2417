/*
 * Scans the KakaoTalk package for junk and reports progress and results to a caller's callback.
 * Each scan first tries a cached result stored under key 129; if one with items exists, it is
 * handed over once and no scan runs. Otherwise the scan goes through one shared RuleScanner, which
 * cancel also stops.
 */
package app.scan2

import android.content.Context
import android.os.Bundle
import app.cache4.RuleScanner
import app.cache5.ScanResultCache
import app.cache5.TypedScanResult
import app.cache.param.ScanType as InternalScanType
import app.cache.param.ScanCallback
import app.storage.CoroutineScopeHolder
import app.clean.ScanEngine as AppContextProvider
import app.clean.junk.BundleArgsKt
import app.clean.scan.ScanType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object KakaoTalkScanner : ScanEngine {
    /**
     * Every scan and cancel on this singleton uses this one scanner.
     */
    val scanner = RuleScanner(false)

    /**
     * The scan type is ignored, so any cancel stops whatever scan the shared scanner is running.
     */
    override fun cancel(scanType: ScanType) {
        this.scanner.cancel()
    }

    override fun scan(scanType: ScanType, callback: ScanCallback) {
        // Passes each progress and result call straight through to the caller's callback,
        // unchanged.
        val item: ScanCallback = object : ScanCallback() {
            override fun onResult(
                scanType: ScanType,
                internalScanType: InternalScanType,
                result: TypedScanResult?,
                extras: Bundle?
            ) {
                callback.onResult(scanType, internalScanType, result, extras)
            }

            override fun onScanning(
                scanType: ScanType,
                internalScanType: InternalScanType,
                index: Int,
                scanPath: String,
                size: Long,
                extras: Bundle?
            ) {
                callback.onScanning(scanType, internalScanType, index, scanPath, size, extras)
            }
        }
        // A cached result is delivered directly instead of scanning again
        val remove: TypedScanResult? = ScanResultCache.INSTANCE.remove(129)
        // Removing the entry consumes it, so the next call scans afresh; a cached result with no
        // items also falls through to a real scan.
        if (remove != null && remove.items.isNotEmpty()) {
            // The result arrives on an IO thread after scan has already returned.
            CoroutineScopeHolder.scope.launch(Dispatchers.IO) {
                callback.onResult(
                    scanType,
                    InternalScanType.SDCARD_CACHE,
                    remove,
                    BundleArgsKt.factory.createDataFromCacheBundle(true)
                )
            }
            return
        }
        val context: Context? = AppContextProvider.getContext()
        // With no context, nothing is scanned and the callback is never called.
        if (context != null) {
            // Uses the same key 129 as the cache lookup above.
            this.scanner.scanPackage(
                context,
                "com.kakao.talk",
                scanType,
                item,
                129
            )
        }
    }
}
