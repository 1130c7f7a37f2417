/*
 * Routes scan requests by scan type to a provider from actionMap, handing each provider the shared
 * fileFoundListener, which relays results to the app callback stored in activeCallbacks. Deep
 * clean, APK, big file and duplicate scans exclude each other: a request made while another of
 * them runs is parked in pendingCallbacks. Each onFilesFound delivery starts at most one parked
 * request. deliverResults runs cleanup batches on the IO dispatcher through one shared engine, and
 * each new batch cancels the one before it.
 */
package app.scan4

import android.os.Bundle
import android.util.ArrayMap
import app.storage.batch.TaskBatch
import app.cache.param.FileFoundListener
import app.cleanup.CleanListener
import del.engine.DeleteEngineImpl
import app.storage.CoroutineScopeHolder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.clean.junk.CleanItem
import app.clean.junk.ScanItem
import app.clean.scan.CleanCallback
import app.clean.scan.CleanError
import app.clean.scan.SdkStatus
import app.clean.scan.ScanListener
import app.clean.scan.ScanType

class ScanApi : ScanCallback {
    /**
     * One engine serves every batch; its stopped flag is cleared before each exec.
     */
    val engine = DeleteEngineImpl()

    /**
     * The newest batch, read and swapped only while holding the lock on this ScanApi.
     */
    var taskBatch: TaskBatch? = null

    /**
     * Types without an entry are ignored: start and stop do nothing for them and isRunning reports
     * false.
     */
    val actionMap: ArrayMap<ScanType, ScanCallback> by lazy {
        ArrayMap<ScanType, ScanCallback>().apply {
            set(ScanType.ALL, DataSourceProvider.ALL)
            set(ScanType.FAST_SCAN, DataSourceProvider.FAST_SCAN)
            set(ScanType.DEEP_CLEAN, DataSourceProvider.DEEP_CLEAN)
            set(ScanType.WECHAT, DataSourceProvider.WECHAT)
            set(ScanType.QQ, DataSourceProvider.QQ)
            set(ScanType.WHATSAPP, DataSourceProvider.WHATSAPP)
            set(ScanType.DUPLICATE_FILE, DataSourceProvider.DUPLICATE_FILE)
            set(ScanType.IMAGE, DataSourceProvider.IMAGE)
            set(ScanType.BIG_FILE, DataSourceProvider.BIG_FILE)
            set(ScanType.RESIDUAL, DataSourceProvider.RESIDUAL)
            set(ScanType.APK, DataSourceProvider.APK)
            set(ScanType.VIDEO, DataSourceProvider.VIDEO)
            set(ScanType.AUDIO, DataSourceProvider.AUDIO)
            set(ScanType.DOWNLOAD, DataSourceProvider.DOWNLOAD)
            set(ScanType.DOCUMENT, DataSourceProvider.DOCUMENT)
            set(ScanType.FACEBOOK, DataSourceProvider.FACEBOOK)
            set(ScanType.SDCARD_INDEX_SCAN, DataSourceProvider.SDCARD_INDEX_SCAN)
            set(ScanType.LINE, DataSourceProvider.LINE)
            set(ScanType.KAKAO_TALK, DataSourceProvider.KAKAO_TALK)
            set(ScanType.TELEGRAM, DataSourceProvider.TELEGRAM)
            set(ScanType.VIBER, DataSourceProvider.VIBER)
            set(ScanType.TIKTOK, DataSourceProvider.TIKTOK)
            set(ScanType.YOUTUBE, DataSourceProvider.YOUTUBE)
        }
    }

    /**
     * Holds one app callback per type; a later registration for the same type replaces the earlier
     * one.
     */
    var activeCallbacks = ConcurrentHashMap<ScanType, CleanCallback>()
    /**
     * Holds one parked request per type, so a second queued request for a type overwrites the
     * first.
     */
    val pendingCallbacks = ConcurrentHashMap<ScanType, CleanCallback>()

    val fileFoundListener: FileFoundListener = object : FileFoundListener {

        override fun onItemFound(scanType: ScanType, progress: Int, item: CleanItem?) {
            activeCallbacks[scanType]?.onItemFound(scanType, progress, item)
        }

        override fun onError(error: CleanError?) {
        }

        override fun onFilesFound(
            scanType: ScanType,
            scanItems: ArrayList<CleanItem>?,
            isLast: Boolean
        ) {
            // The providers clear and refill their result list on their next scan, so the app's
            // listener gets a copy that stays as delivered.
            (activeCallbacks[scanType] as? FileFoundListener)?.onFilesFound(
                scanType,
                scanItems?.let { ArrayList(it) },
                isLast
            )

            // The pick follows ConcurrentHashMap iteration order, not the order in which requests
            // were parked.
            val iterator = pendingCallbacks.entries.iterator()
            if (iterator.hasNext()) {
                val nextEntry = iterator.next()
                iterator.remove()
                // Passing resume as true skips the exclusivity check, so this scan starts even if
                // another heavy scan is still running.
                register(nextEntry.key, nextEntry.value, true)
            }
        }

        override fun onFinish(scanType: ScanType, count: Int) {
            activeCallbacks[scanType]?.onFinish(scanType, count)
        }

        override fun onDone(scanType: ScanType, scanPath: String?, size: Long, paths: Bundle?) {
            activeCallbacks[scanType]?.onDone(scanType, scanPath, size, paths)
        }

        override fun onStatus(
            scanType: ScanType?,
            provider: SdkStatus?,
            callbackRegistered: Boolean
        ) {
        }
    }

    override fun start(scanType: ScanType, listener: CleanCallback?) {
        register(scanType, listener, false)
    }

    /**
     * Checks exclusivity only for fresh requests, stores the app callback, then starts the
     * provider.
     */
    fun register(scanType: ScanType, listener: CleanCallback?, resume: Boolean) {
        // Deep clean, APK, big file and duplicate scans are queued while another of them is running
        if (!resume) {
            // Example: DEEP_CLEAN requested while APK is running gives true, so the request is
            // parked instead of started.
            val cache = when (scanType) {
                ScanType.DEEP_CLEAN -> isRunning(ScanType.APK)
                        || isRunning(ScanType.DUPLICATE_FILE)
                        || isRunning(ScanType.BIG_FILE)

                ScanType.APK -> isRunning(ScanType.DEEP_CLEAN)
                        || isRunning(ScanType.DUPLICATE_FILE)
                        || isRunning(ScanType.BIG_FILE)

                ScanType.BIG_FILE -> isRunning(ScanType.DEEP_CLEAN)
                        || isRunning(ScanType.DUPLICATE_FILE)
                        || isRunning(ScanType.APK)

                ScanType.DUPLICATE_FILE -> isRunning(ScanType.DEEP_CLEAN)
                        || isRunning(ScanType.BIG_FILE)
                        || isRunning(ScanType.APK)

                else -> false
            }
            // A null listener is never parked. It starts the provider directly and keeps any
            // callback already stored for that type.
            if (cache && listener != null) {
                pendingCallbacks[scanType] = listener
                return
            }
        }

        if (listener != null) activeCallbacks[scanType] = listener

        // The provider gets the relaying listener, not the app's listener, so every event passes
        // through activeCallbacks.
        actionMap[scanType]?.start(scanType, fileFoundListener)
    }

    override fun stop(scanType: ScanType) {
        actionMap[scanType]?.stop(scanType)
    }

    override fun deliverResults(
        result: ArrayList<ScanItem>?,
        callback: ScanListener?
    ) {
        // The cast means callback must be a CleanListener; any other type throws inside the
        // coroutine.
        CoroutineScopeHolder.scope.launch(Dispatchers.IO) {
            val batch = TaskBatch(result, callback as CleanListener)
            // The job is kept on the batch so that a later deliverResults call can cancel it.
            batch.job = coroutineContext[Job]
            // Any earlier batch is cancelled once the new one replaces it.
            val previous = synchronized(this@ScanApi) { taskBatch.also { taskBatch = batch } }
            // The cancel happens after the lock is released, so the swap itself stays short.
            previous?.job?.cancel()
            engine.stopped = false
            engine.exec(batch)
        }
    }

    override fun isRunning(scanType: ScanType): Boolean {
        return actionMap[scanType]?.let { scanCallback ->
            scanCallback.isRunning(scanType)
        } ?: false
    }
}
