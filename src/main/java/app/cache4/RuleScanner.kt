/*
 * Scans cache files for a group of packages on a background coroutine and reports one
 * TypedScanResult to a ScanCallback. scan() first checks that at least one package is a system app
 * or is installed. It then creates a CacheScanEngine, keeps it in scanState, and passes it to
 * launchScan(). launchScan() runs scanWorker over the storage volumes and merges the results into
 * a ScanAccumulator. It then copies the category chosen by level into the result. cancel() and the
 * volume loop share the cancelled flag.
 */
package app.cache4

import android.content.Context
import android.os.SystemClock
import android.util.Log
import app.cache.scan.CacheQueryThread
import app.cache.scan.CacheScanEngine
import app.cache5.FileItem
import app.cache5.StorageVolumes
import app.cache5.TypedScanResult
import app.cache.model.ScanAccumulator
import app.cache.param.ScanType as CacheType
import app.cache.param.ScanCallback
import app.storage.CoroutineScopeHolder
import app.storage.MetaRecord
import app.scan6.CacheHelper
import app.clean.ScanEngine
import app.clean.scan.ScanType
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RuleScanner(debug: Boolean) {
    /**
     * One CacheScanner is reused for every scan, so its cancelled field is overwritten from this
     * class's flag at the start of each run.
     */
    private val scanWorker = CacheScanner(debug)
    private val debug = debug
    private var scanState: CacheScanEngine? = null
    private var job: Job? = null
    /**
     * Set by cancel() and cleared by launchScan() when a new job starts; its value reaches the
     * scanner once per run.
     */
    private val cancelled = AtomicBoolean(false)

    fun scan(context: Context, packages: Array<String>, scanType: ScanType, callback: ScanCallback, level: Int) {
        val pkgs = listOf(*packages)
        // Becomes true if any package qualifies, and the loop never stops early. For example, with
        // ["a", "b"] where only "b" is installed, the scan goes ahead with both.
        var installed = false
        for (pkg in packages) {
            if (MetaRecord.isSystemApp(pkg) || MetaRecord.isInstalled(context, pkg)) {
                installed = true
            }
        }
        // The empty result, with timestamp 0, is delivered straight away on the caller's thread.
        if (!installed) {
            val result = TypedScanResult(level)
            result.timestamp = 0L
            callback.onResult(scanType, CacheType.SDCARD_CACHE, result, null)
            return
        }
        // Kept so cancel() can set disableQuery on this engine.
        scanState = CacheScanEngine(context)
        val engine = scanState!!
        launchScan(pkgs, engine, scanType, callback, level)
    }
    /**
     * Only sets flags: the coroutine keeps running, and the volume loop checks scanner.cancelled
     * before each volume.
     */
    fun cancel() {
        cancelled.set(true)
        scanState?.disableQuery = true
        scanWorker.cancel()
    }

    fun launchScan(pkgs: List<String>, query: CacheScanEngine, scanType: ScanType, callback: ScanCallback, level: Int) {
        // A call made while a job is still active is dropped, and no callback fires for it.
        if (job?.isActive == true) return
        cancelled.set(false)

        // Reached only when launchScan is called directly, because scan() already returns early
        // for an empty array.
        if (pkgs.isEmpty()) {
            val result = TypedScanResult(level)
            result.timestamp = 0L
            callback.onResult(scanType, CacheType.SDCARD_CACHE, result, null)
            return
        }
        job = CoroutineScopeHolder.scope.launch(Dispatchers.IO) {
            // 1. 准备数据
            val ctx = ScanEngine.appContext ?: return@launch
            val pathsString = StorageVolumes.INSTANCE.getVolumes(ctx)

            // 2. 创建异步查询
            if (debug) {
                // This branch uses the engine returned by getInstance(ctx), not the query
                // argument. It resets that engine's flags before the query thread starts.
                val engine = CacheScanEngine.getInstance(ctx)
                engine.queryStartTime = SystemClock.elapsedRealtime()
                engine.started = true
                engine.dataReady = false
                engine.cloudLoading = true
                engine.localLoading = true
                engine.disableQuery = false
                if (CacheScanEngine.debug) {
                    Log.i("CacheScanEngine", "startQuery:pkgs:" + pkgs.size)
                }
                CacheQueryThread(engine, "query-rule", pkgs).start()
            }
            delay(0)

            // 3. 执行扫描
            val scanner = scanWorker
            val result: ScanAccumulator? = if (pathsString != null) {
                // The flag is copied once here. The loop reads scanner.cancelled, so a later
                // cancel() reaches the loop only through scanWorker.cancel().
                scanner.cancelled = cancelled.get()
                val merged = ScanAccumulator()
                val items = ArrayList<FileItem>()
                merged.items = items
                for (volume in pathsString) {
                    if (scanner.cancelled) {
                        break
                    }
                    // 只扫描类型为 1 的存储卷，只有一个卷时不做限制
                    if (volume.storageType != 1 && pathsString.size != 1) {
                        continue
                    }
                    val part = scanner.scan(volume, ctx, query, pkgs, callback, scanType)
                    if (part != null) {
                        // items accumulate across volumes. Each category field instead holds the
                        // value from the last volume that returned a non-null part.
                        items.addAll(part.items!!)
                        merged.dirs = part.dirs
                        merged.files = part.files
                        merged.thumbs = part.thumbs
                        merged.logs = part.logs
                        merged.temps = part.temps
                        merged.caches = part.caches
                        merged.emptyDirs = part.emptyDirs
                        merged.trash = part.trash
                        merged.obsolete = part.obsolete
                        merged.ads = part.ads
                        merged.bigFiles = part.bigFiles
                    }
                }
                merged
            } else {
                // With no volume list, every field stays at its default, so the level switch adds
                // only what those defaults hold.
                ScanAccumulator()
            }
            delay(0)

            // 4. 按节点汇总结果
            val data: TypedScanResult =
                TypedScanResult(level)
            // level picks the one category copied into data.items; for example, 128 copies caches.
            // Any other level leaves data.items empty.
            when (level) {
                102 -> result!!.items?.let { data.items.addAll(it) }
                123 -> result!!.temps?.let { data.items.addAll(it) }
                136 -> result!!.bigFiles?.let { data.items.addAll(it) }
                116 -> result!!.files?.let { data.items.addAll(it) }
                117 -> result!!.dirs?.let { data.items.addAll(it) }
                120 -> result!!.thumbs?.let { data.items.addAll(it) }
                121 -> result!!.logs?.let { data.items.addAll(it) }
                128 -> result!!.caches?.let { data.items.addAll(it) }
                129 -> result!!.emptyDirs?.let { data.items.addAll(it) }
                130 -> result!!.trash?.let { data.items.addAll(it) }
                131 -> result!!.obsolete?.let { data.items.addAll(it) }
                132 -> result!!.ads?.let { data.items.addAll(it) }
            }
            val endTime = SystemClock.elapsedRealtime()
            // Adds CacheHelper.computeTimestamp(data.items) to the value TypedScanResult(level) started
            // with.
            data.timestamp += CacheHelper.computeTimestamp(data.items)

            // 5. 回调扫描结果
            delay(0)
            // The callback runs on a Dispatchers.IO thread, not on the thread that called scan().
            callback.onResult(scanType, CacheType.SDCARD_CACHE, data, null)
        }
    }
    /**
     * Wraps one package in an array so it goes through the same installed check as scan().
     */
    fun scanPackage(context: Context, pkg: String, scanType: ScanType, callback: ScanCallback, level: Int){
        scan(context, arrayOf(pkg), scanType,callback, level)
    }

}
