/*
 * Reports cache files for one fixed app package, either from an earlier stored result or from a
 * fresh scan. Each scan call first looks up ScanResultCache under 117. A non-empty hit goes to the
 * caller's onResult on an IO coroutine. A miss or an empty hit runs ruleScanner.scanPackage with a
 * wrapper callback that relays progress and results unchanged. cancel stops that same shared
 * scanner.
 */
package app.scan2

import android.os.Bundle
import app.cache.param.ScanCallback
import app.cache4.RuleScanner
import app.cache5.ScanResultCache
import app.cache5.TypedScanResult
import app.clean.ScanEngine as AppContextHolder
import app.clean.scan.ScanType
import app.clean.junk.BundleArgsKt
import app.storage.CoroutineScopeHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FacebookScanEngine : ScanEngine {
    /**
     * One instance lives as long as the object, so cancel reaches whatever scan this object
     * started.
     */
    val ruleScanner = RuleScanner(false)

    override fun cancel(scanType: ScanType) {
        ruleScanner.cancel()
    }

    override fun scan(scanType: ScanType, callback: ScanCallback) {
        // Reuse cached results for this rule set when there are any
        val cached = ScanResultCache.INSTANCE.get(117)
        if (cached != null && cached.items.isNotEmpty()) {
            // The cached hit is delivered asynchronously, so scan returns before onResult runs.
            CoroutineScopeHolder.scope.launch(Dispatchers.IO) {
                callback.onResult(
                    scanType,
                    app.cache.param.ScanType.SDCARD_CACHE,
                    cached,
                    BundleArgsKt.factory.createDataFromCacheBundle(true)
                )
            }
            return
        }

        // Without a context no scan starts and the callback is never invoked.
        val safeContext = AppContextHolder.context ?: return
        // The same 117 is passed here as in the cache lookup above.
        ruleScanner.scanPackage(
            safeContext,
            "com.facebook.katana",
            scanType,
            object : ScanCallback() {
                override fun onResult(
                    scanType: ScanType,
                    internalScanType: app.cache.param.ScanType,
                    result: TypedScanResult?,
                    args: Bundle?
                ) {
                    // Arguments pass through as received, including a null result.
                    callback.onResult(scanType, internalScanType, result, args)
                }

                override fun onScanning(
                    scanType: ScanType,
                    internalScanType: app.cache.param.ScanType,
                    size: Int,
                    scanPath: String,
                    i: Long,
                    args: Bundle?
                ) {
                    callback.onScanning(scanType, internalScanType, size, scanPath, i, args)
                }
            },
            117
        )
    }
}
