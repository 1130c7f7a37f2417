/*
 * Sends one full-scan result straight to the callback, with a null result and a bundle the factory
 * builds from true.
 */
package app.scan2

import app.clean.junk.BundleArgsKt
import app.clean.scan.ScanType

class DeepScanTask(
    private val callback: DeepScanCallback,
    private val scanType: ScanType,
) {

    fun run() {
        callback.onResult(
            scanType,
            app.cache.param.ScanType.FULL_SCAN,
            null,
            BundleArgsKt.factory.createDataFromCacheBundle(true)
        )
    }
}
