package app.scan2

import app.CacheDirs
import app.cache5.TypedScanResult
import app.clean.junk.BundleArgsKt
import app.clean.scan.ScanType

/**
 * Replays a cached result as a completed SDCARD_CACHE scan, without reading the file system.
 */
class TiktokScanTask(
    private val callback: CacheDirs.ScanCallback,
    private val scanType: ScanType,
    private val result: TypedScanResult,
) {

    fun run() {
        callback.onScanFinished(
            scanType,
            CacheDirs.ScanType.SDCARD_CACHE,
            result,
            BundleArgsKt.createBundle(true)
        )
    }
}
