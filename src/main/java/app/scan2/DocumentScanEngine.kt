package app.scan2

import app.clean.ScanOptions
import app.cache.param.ScanCallback
import app.storage.CoroutineScopeHolder
import app.cache5.ScanResultCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.concurrent.thread
import app.clean.scan.ScanType

object DocumentScanEngine : ScanEngine {

    @JvmField
    var running = false

    override fun start(scanType: ScanType) {
        running = true
    }

    override fun execScan(scanType: ScanType, callback: ScanCallback) {
        // The flag is cleared before either path, so it reads false while the scan thread is still
        // working.
        this.running = false
        // Reuse a cached result if one exists, otherwise run the scan on a new thread
        ScanResultCache.getLastScanResult(119)?.also { data ->
            CoroutineScopeHolder.scope().launch(Dispatchers.IO) {
                callback.onResult(scanType, app.cache.param.ScanType.DOCUMENT, data, ScanOptions.withDefaults(true))
            }
            // execScan returns before onResult runs, because a cache hit is delivered
            // asynchronously on an IO coroutine.
            return@execScan
        }
        thread(name = "scan-document", block = BundleSender(callback, scanType))
    }
}
