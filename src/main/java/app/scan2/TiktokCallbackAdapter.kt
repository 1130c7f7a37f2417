package app.scan2

import android.os.Bundle
import app.CacheDirs
import app.cache5.TypedScanResult
import app.clean.scan.ScanType

/**
 * Passes finished and item-found events unchanged to delegate; the engine wraps the caller's
 * callback in this only for live scans.
 */
class TiktokCallbackAdapter(private val delegate: CacheDirs.ScanCallback) : CacheDirs.ScanCallback() {

    override fun onScanFinished(
        scanType: ScanType,
        internalScanType: CacheDirs.ScanType,
        result: TypedScanResult?,
        extra: Bundle?
    ) {
        delegate.onScanFinished(scanType, internalScanType, result, extra)
    }

    override fun onItemFound(
        scanType: ScanType,
        internalScanType: CacheDirs.ScanType,
        progress: Int,
        scanPath: String,
        size: Long,
        extra: Bundle?
    ) {
        delegate.onItemFound(scanType, internalScanType, progress, scanPath, size, extra)
    }
}
