package app.source

import app.cache.param.ScanCallback
import app.clean.scan.ScanType

/**
 * A junk category that scans on request: [startScan] reports the category's result through the
 * callback, [onScanStart] tells it that a scan of the given type has begun.
 */
interface ScanSource {
    fun startScan(scanType: ScanType, callback: ScanCallback)

    fun onScanStart(scanType: ScanType)
}
