/*
 * Looks up cache results for the YouTube package, answering from a shared result cache when it
 * holds items under key 136 and otherwise running a rule scan. During a fresh scan, a wrapper
 * passes results and progress on to the caller's callback. Cancel stops the one shared scanner for
 * any scan type.
 */
package app.scan2

import android.os.Bundle
import app.cache4.RuleScanner
import app.cache5.ScanResultCache
import app.cache5.TypedScanResult
import app.cache.param.ScanCallback
import app.cache.param.ScanType as ScanType2
import app.clean.ScanEngine as AppContextHolder
import app.clean.junk.BundleArgsKt
import app.clean.scan.ScanType
import app.storage.CoroutineScopeHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object YoutubeScanEngine : ScanEngine {
    private const val youtubePackageName = "com.google.android.youtube"
    /**
     * This singleton holds one scanner, so concurrent scans share it and cancel stops all of them.
     */
    private val ruleScanner = RuleScanner(false)

    override fun cancel(scanType: ScanType) {
        ruleScanner.cancel()
    }

    override fun scan(scanType: ScanType, callback: ScanCallback) {
        val callbackWrapper = object : ScanCallback() {
            override fun onResult(
                scanType: ScanType,
                internalScanType: ScanType2,
                result: TypedScanResult?,
                bundle: Bundle?
            ) {
                callback.onResult(scanType, internalScanType, result, bundle)
            }

            override fun onScanning(
                scanType: ScanType,
                internalScanType: ScanType2,
                errorCode: Int,
                scanPath: String,
                errorTime: Long,
                bundle: Bundle?
            ) {
                callback.onScanning(scanType, internalScanType, errorCode, scanPath, errorTime, bundle)
            }
        }

        // Serve cached results when available instead of rescanning
        ScanResultCache.INSTANCE.get(136)?.let { cachedResult ->
            if(!cachedResult.items.isEmpty()){
                // The cached result is sent on an IO coroutine, flagged as from cache; an empty
                // cached list falls through to a fresh scan.
                CoroutineScopeHolder.scope.launch(Dispatchers.IO)  {
                    callback.onResult(scanType, ScanType2.SDCARD_CACHE, cachedResult, BundleArgsKt.factory.createDataFromCacheBundle(true))
                }
                return
            }
        }

        val context = AppContextHolder.appContext()
        // Without an app context, the callback is never called.
        if(context == null){
            return
        }

        // Passes the same key, 136, that the cache lookup reads.
        ruleScanner.scanPackage(context, youtubePackageName, scanType, callbackWrapper, 136,)
    }
}
