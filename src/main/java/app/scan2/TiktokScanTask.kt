/*
 * Delivers a scan result that is already available to the callback in one step, tagged
 * SDCARD_CACHE with a bundle the factory builds from true.
 */
package app.scan2

import app.cache5.TypedScanResult
import app.clean.junk.BundleArgsKt
import app.clean.scan.ScanType

class TiktokScanTask(
    private val callback: app.cache.param.ScanCallback,
    private val scanType: ScanType,
    private val result: TypedScanResult,
) {

    fun run() {
        callback.onResult(
            scanType,
            app.cache.param.ScanType.SDCARD_CACHE,
            result,
            BundleArgsKt.factory.createDataFromCacheBundle(true)
        )
    }
}
