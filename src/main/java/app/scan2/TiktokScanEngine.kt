/*
 * Chooses between replaying a cached scan result and running a fresh rule scan: a non-empty cache
 * entry under 132 is delivered on an IO coroutine, otherwise the shared RuleScanner scans two
 * package names through an adapter.
 */
package app.scan2

import app.cache4.RuleScanner
import app.cache5.ScanResultCache
import app.clean.scan.ScanType
import app.cache.param.ScanCallback
import app.cache.param.ScanType as InternalScanType
import app.storage.CoroutineScopeHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object TiktokScanEngine : ScanEngine {
    private val scanGuard = RuleScanner(false)

    override fun scan(scanType: ScanType, callback: ScanCallback) {
        val adapter = TiktokCallbackAdapter(callback)
        // Reuse cached results when present; otherwise scan the TikTok package directories.
        val cached = ScanResultCache.INSTANCE.get(132)
        if (cached != null && cached.items.isNotEmpty()) {
            CoroutineScopeHolder.scope.launch(Dispatchers.IO) {
                TiktokScanTask(callback, scanType, cached).run()
            }
            return
        }

        // With no app context, nothing is scanned and the callback is never called.
        val ctx = app.clean.ScanEngine.appContext ?: return
        scanGuard.scan(ctx, arrayOf("com.ss.android.ugc.trill", "com.zhiliaoapp.musically"), scanType, adapter, 132)
    }

    override fun cancel(scanType: ScanType) {
        // Ignores scanType and stops the shared scanner.
        scanGuard.cancel()
    }
}
