package app.scan2

import app.CacheDirs
import app.clean.junk.BundleArgsKt
import app.clean.scan.ScanType

/**
 * Reports a finished FULL_SCAN with a null result; nothing is scanned.
 */
class DeepScanTask(
    private val callback: DeepScanCallback,
    private val scanType: ScanType,
) {

    fun run() {
        callback.onScanFinished(
            scanType,
            CacheDirs.ScanType.FULL_SCAN,
            null,
            BundleArgsKt.createBundle(true)
        )
    }
}
