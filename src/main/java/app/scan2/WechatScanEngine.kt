/*
 * Scans WeChat's package through a rule-based scanner, but answers from a cached result when one
 * exists. The scan checks ScanResultCache first: a non-empty result is sent to the callback on the
 * IO dispatcher, otherwise ruleScanner.scanPackage runs with a forwarding callback. All scans
 * share one ruleScanner.
 */
package app.scan2

import android.os.Bundle
import app.cache.param.ScanType as InternalScanType
import app.cache.param.ScanCallback
import app.cache4.RuleScanner
import app.cache5.ScanResultCache
import app.cache5.TypedScanResult
import app.clean.ScanEngine
import app.clean.junk.BundleArgsKt
import app.clean.scan.ScanType
import app.storage.CoroutineScopeHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object WechatScanEngine : app.scan2.ScanEngine {
    val ruleScanner = RuleScanner(false)

    override fun cancel(scanType: ScanType) {
        // scanType is ignored, so this stops whatever scan ruleScanner is running.
        ruleScanner.cancel()
    }

    override fun scan(scanType: ScanType, callback: ScanCallback) {
        // Forwards onResult and onScanning to the caller unchanged.
        val proxyCallback = object : ScanCallback() {
            override fun onResult(scanType: ScanType, internalScanType: InternalScanType, detail: TypedScanResult?, extra: Bundle?) {
                callback.onResult(scanType, internalScanType, detail, extra)
            }

            override fun onScanning(scanType: ScanType, internalScanType: InternalScanType, current: Int, scanPath: String, size: Long, extra: Bundle?) {
                callback.onScanning(scanType, internalScanType, current, scanPath, size, extra)
            }
        }

        // 有缓存结果时直接在 IO 线程回调缓存
        val cachedResult = ScanResultCache.INSTANCE.get(120)
        // An empty cached list counts as a miss, so a fresh scan runs.
        if (cachedResult != null && cachedResult.items.isNotEmpty()) {
            CoroutineScopeHolder.scope.launch(Dispatchers.IO) {
                // On this path, onScanning is never called.
                callback.onResult(scanType, InternalScanType.SDCARD_CACHE, cachedResult, BundleArgsKt.factory.createDataFromCacheBundle(true))
            }
            // Returns before the launched callback runs, so the caller is called back
            // asynchronously.
            return
        }

        // 无缓存时按规则扫描微信目录
        val context = ScanEngine.context() ?: return
        // Uses the same key, 120, as the cache lookup above.
        ruleScanner.scanPackage(context, "com.tencent.mm", scanType, proxyCallback, 120)
    }
}
