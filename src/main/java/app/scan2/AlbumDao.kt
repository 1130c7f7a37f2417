/*
 * Answers a scan request from a cached result when one exists, and otherwise runs a rule scan for
 * one package. A non-empty cached result stored under 131 goes to the caller on an IO coroutine,
 * with a bundle that marks it as coming from cache. Otherwise the shared rule scanner runs with
 * rule 131 and relays its progress and results to the caller. cancel stops that scanner whatever
 * scan type is passed.
 */
package app.scan2

import android.content.Context
import android.os.Bundle
import app.cache4.RuleScanner
import app.cache5.ScanResultCache
import app.cache5.TypedScanResult
import app.clean.ScanEngine
import app.clean.junk.BundleArgsKt
import app.clean.scan.ScanType
import app.cache.param.ScanCallback
import app.cache.param.ScanType as InternalScanType
import app.storage.CoroutineScopeHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AlbumDao : app.scan2.ScanEngine {
    /**
     * One scanner is shared by every scan and cancel call, so cancel stops whichever scan is
     * running.
     */
    val ruleScanner: RuleScanner = RuleScanner(false)

    /**
     * 停止扫描
     */
    override fun cancel(scanType: ScanType) {
        ruleScanner.cancel()
    }

    /**
     * 开始扫描
     *
     * A cached result for rule 131 is delivered asynchronously; otherwise the rule scanner runs.
     */
    override fun scan(scanType: ScanType, callback: ScanCallback) {
        val typedScanResult: TypedScanResult? = ScanResultCache.INSTANCE.get(131)
        // An empty cached result counts as a miss and leads to a fresh scan.
        if (typedScanResult != null && !typedScanResult.items.isEmpty()) {
            // The callback runs on an IO worker, usually after scan has returned.
            CoroutineScopeHolder.scope
                .launch(Dispatchers.IO) {
                    callback.onResult(
                        scanType,
                        InternalScanType.SDCARD_CACHE,
                        typedScanResult,
                        BundleArgsKt.factory.createDataFromCacheBundle(true)
                    )
                }
        } else {
            // Without a context no scan starts, and the callback is never called.
            val context: Context = ScanEngine.getContext() ?: return

            // The wrapper passes every call on unchanged.
            ruleScanner.scanPackage(context, "com.viber.voip", scanType, object : ScanCallback() {
                override fun onResult(scanType : ScanType, internalScanType : InternalScanType, result : TypedScanResult?, bundle : Bundle?)
                {
                    callback.onResult(scanType,internalScanType,result,bundle)
                }
                override fun onScanning(
                    scanType: ScanType,
                    internalScanType: InternalScanType,
                    pkgCount: Int,
                    scanPath: String,
                    size: Long,
                    bundle: Bundle?
                ) {
                    callback.onScanning(scanType,internalScanType,pkgCount,scanPath,size,bundle)
                }

            }, 131)
        }
    }

}
