package app.scan2

import app.cache4.RuleScanner
import app.cache5.ScanResultCache
import app.clean.junk.BundleArgsKt
import app.clean.scan.ScanType
import app.cache.param.ScanType as InternalScanType
import app.cache.param.ScanCallback
import app.storage.CoroutineScopeHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app caches on the storage (result 102, the cache junk group 1001): the rule scan over the
 * folders of every installed package, as the messenger cleaners run it for one package. The fast
 * scan runs it as its reporter and the deep clean as its deep scanner; both start the
 * system-garbage rule scan once it has reported.
 */
object SdcardCacheScanEngine : ScanEngine {

    val ruleScanner = RuleScanner(false)

    override fun cancel(scanType: ScanType) = ruleScanner.cancel()

    override fun scan(scanType: ScanType, callback: ScanCallback) {
        // A cached result with items is reported again instead of rescanning, on IO.
        val cache = ScanResultCache.INSTANCE.get(102)
        if (cache != null && cache.items.isNotEmpty()) {
            CoroutineScopeHolder.scope.launch(Dispatchers.IO) {
                callback.onResult(scanType, InternalScanType.SDCARD_CACHE, cache, BundleArgsKt.factory.createDataFromCacheBundle(true))
            }
            return
        }
        val ctx = app.clean.ScanEngine.context ?: return
        val packages = ctx.packageManager.getInstalledPackages(0).map { it.packageName }
        ruleScanner.scan(ctx, packages.toTypedArray(), scanType, callback, 102)
    }
}
