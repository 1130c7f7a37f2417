/*
 * Runs a junk scan for the com.tencent.mobileqq package with one shared RuleScanner, or replays a
 * cached result instead. scan first checks the result cache. A non-empty cached result goes to the
 * caller on an IO coroutine and no scan starts. Otherwise the scanner runs with a wrapper that
 * passes results and progress to the caller unchanged.
 */
package app.scan2

import android.os.Bundle
import app.cache4.RuleScanner
import app.cache5.ScanResultCache
import app.cache5.TypedScanResult
import app.cache.param.ScanCallback
import app.cache.param.ScanType as InternalScanType
import app.clean.ScanEngine as ContextHolder
import app.clean.junk.BundleArgsKt
import app.clean.scan.ScanType
import app.storage.CoroutineScopeHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * QQ 垃圾扫描引擎
 * 使用本地规则进行扫描，支持缓存机制
 */
object QQScanEngine : ScanEngine {
    private val ruleScanner = RuleScanner(false)

    override fun scan(scanType: ScanType, callback: ScanCallback) {
        // 包装 callback 后交给 RuleScanner
        val wrappedCallback = object : ScanCallback() {
            override fun onResult(scanType: ScanType, internalScanType: InternalScanType, result: TypedScanResult?, bundle: Bundle?) {
                callback.onResult(scanType, internalScanType, result, bundle)
            }

            override fun onScanning(scanType: ScanType, internalScanType: InternalScanType, progress: Int, scanPath: String, size: Long, bundle: Bundle?) {
                callback.onScanning(scanType, internalScanType, progress, scanPath, size, bundle)
            }
        }

        // 使用 121 作为缓存 ID
        val cache = ScanResultCache.INSTANCE.get(121)
        // A cache entry with no items counts as a miss, so a fresh scan runs.
        if (cache != null && cache.items.isNotEmpty()) {
            // 如果有缓存，直接在 IO 线程回调缓存结果
            CoroutineScopeHolder.scope.launch(Dispatchers.IO) {
                // On this path only onResult fires, with SDCARD_CACHE as the internal type and a
                // bundle built with true.
                callback.onResult(scanType, InternalScanType.SDCARD_CACHE, cache, BundleArgsKt.factory.createDataFromCacheBundle(true))
            }
            return
        }
        // Without a context the method returns silently, so the caller gets no callback at all.
        val context = ContextHolder.getContext() ?: return
        ruleScanner.scanPackage(context, "com.tencent.mobileqq", scanType, wrappedCallback, 121)
    }

    override fun cancel(scanType: ScanType) {
        // The scanType argument is unused, and each call goes to the one scanner that every scan
        // of this object shares.
        ruleScanner.cancel()
    }
}
