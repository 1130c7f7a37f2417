/*
 * Wraps another ScanCallback and forwards each result and progress call to it unchanged, argument
 * for argument; the engine gives this wrapper to its rule scanner.
 */
package app.scan2

import android.os.Bundle
import app.cache5.TypedScanResult
import app.clean.scan.ScanType

class TiktokCallbackAdapter(private val delegate: app.cache.param.ScanCallback) : app.cache.param.ScanCallback() {

    override fun onResult(
        scanType: ScanType,
        internalScanType: app.cache.param.ScanType,
        result: TypedScanResult?,
        extra: Bundle?
    ) {
        delegate.onResult(scanType, internalScanType, result, extra)
    }

    override fun onScanning(
        scanType: ScanType,
        internalScanType: app.cache.param.ScanType,
        progress: Int,
        scanPath: String,
        size: Long,
        extra: Bundle?
    ) {
        // Progress, path and size pass through as given, so nothing is filtered or totalled here.
        delegate.onScanning(scanType, internalScanType, progress, scanPath, size, extra)
    }
}
