/*
 * Runs a file index scan on an IO coroutine and reports when it ends through a CleanCallback.
 * start resets the shared running and cancelled flags, turns index scanning on and launches the
 * scan. When the index calls back, an inner listener passes the cancelled flag to the callback if
 * it is a FileFoundListener, then clears running. stop sets cancelled and turns index scanning
 * off, and isRunning reads running.
 */
package app.scan4

import android.os.Bundle
import android.os.SystemClock
import app.cache.param.BooleanCallback
import app.cache.param.FileFoundListener
import app.clean.ScanEngine
import app.clean.junk.ScanItem
import app.clean.scan.CleanCallback
import app.clean.scan.ScanListener
import app.clean.scan.ScanType
import app.cache5.TypedScanResult
import app.scan6.CacheHelper
import app.storage.CoroutineScopeHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SdcardIndexScanApi : ScanCallback {
    @JvmField
    var running = false

    @JvmField
    var cancelled = false

    override fun start(scanType: ScanType, callback: CleanCallback?) {
        val listener = object : app.cache.param.ScanCallback() {
            override fun onResult(
                scanType: ScanType,
                internalScanType: app.cache.param.ScanType,
                result: TypedScanResult?,
                bundle: Bundle?,
            ) {
                (callback as? FileFoundListener)
                    ?.onFilesFound(scanType, null, cancelled)
                // running is cleared only here, after the result has been passed on, so isRunning
                // stays true until the index scan calls back.
                running = false
            }

            override fun onScanning(
                scanType: ScanType,
                internalScanType: app.cache.param.ScanType,
                fileCount: Int,
                scanPath: String,
                size: Long,
                bundle: Bundle?,
            ) {
                // Progress is forwarded as an onDone call that carries the current path and size.
                callback?.onDone(scanType, scanPath, size, bundle)
            }
        }
        // Both flags are set before the coroutine starts, so isRunning is true as soon as start
        // returns and a cancel from an earlier run does not carry over.
        cancelled = false
        running = true
        val now = SystemClock.elapsedRealtime()
        CoroutineScopeHolder.scope.launch(Dispatchers.IO) {
            app.fileindex.ActionType.setScanEnabled(true)
            app.fileindex.ActionType.scan(ScanEngine.getContext(), object : BooleanCallback {
                // The index scan is reported as one full scan once it calls back.
                override fun onChanged(b: Boolean) {
                    listener.onResult(
                        ScanType.SDCARD_INDEX_SCAN,
                        app.cache.param.ScanType.FULL_SCAN,
                        null,
                        null,
                    )
                }
            })
        }
    }

    override fun stop(scanType: ScanType) {
        // Stopping leaves running unchanged; the cancelled flag reaches the callback only when the
        // index scan calls back.
        cancelled = true
        app.fileindex.ActionType.setScanEnabled(false)
    }

    override fun deliverResults(list: ArrayList<ScanItem>?, listener: ScanListener?) {
        CacheHelper.checkCallbackArgs(this, listener)
    }

    override fun isRunning(scanType: ScanType): Boolean {
        // The scan type is ignored, so one flag covers every type.
        return running
    }
}
