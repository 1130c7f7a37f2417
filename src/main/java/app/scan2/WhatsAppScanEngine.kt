/*
 * Scans the "com.whatsapp" package with one shared RuleScanner, unless the cache under key 116
 * already holds items, in which case those are reported instead and no scan runs. Scan events
 * reach the caller through a wrapper callback, and cancel stops the shared scanner whatever scan
 * type is passed.
 */
package app.scan2

import android.os.Bundle
import app.cache4.RuleScanner
import app.cache5.ScanResultCache
import app.cache5.TypedScanResult
import app.clean.junk.BundleArgsKt
import app.clean.scan.ScanType
import app.cache.param.ScanType as InternalScanType
import app.cache.param.ScanCallback
import app.storage.CoroutineScopeHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object WhatsAppScanEngine : ScanEngine {

    /**
     * One instance serves every call, so cancel stops whichever scan is running on it.
     */
    val ruleScanner = RuleScanner(false)

    override fun cancel(scanType: ScanType) = ruleScanner.cancel()

    override fun scan(scanType: ScanType, callback: ScanCallback) {
        // Forwards each progress and result event to the caller's callback unchanged.
        val resultCallback = object : ScanCallback() {

            override fun onScanning(scanType: ScanType, internalScanType: InternalScanType, i: Int, scanPath: String, j: Long, bundle: Bundle?){

                callback.onScanning(scanType, internalScanType, i, scanPath, j, bundle)
            }

            override fun onResult(scanType: ScanType, internalScanType: InternalScanType, result: TypedScanResult?, bundle: Bundle?) {
                callback.onResult(scanType, internalScanType, result, bundle)
            }

        }


        // Report cached results instead of rescanning when any are available
        val cache = ScanResultCache.INSTANCE.get(116)

        // A null or empty cache falls through to a full package scan.
        if(cache != null && cache.items.isNotEmpty()){
            CoroutineScopeHolder.scope.launch( Dispatchers.IO) {
                // Runs on the IO dispatcher, so the caller's callback is not invoked on the
                // calling thread.
                callback.onResult(scanType,InternalScanType.SDCARD_CACHE,cache,BundleArgsKt.factory.createDataFromCacheBundle(true))
            }
            return
        }

        // Without a context the method returns quietly and the callback is never called.
        val ctx = app.clean.ScanEngine.context ?: return
        val pkgName = "com.whatsapp"
        // Uses key 116, the same key the cache lookup above reads.
        ruleScanner.scanPackage(ctx,pkgName,scanType,resultCallback, 116)
    }
}
