/*
 * Runs a deletion pass over a batch of scan items and reports start, per-path and total-size
 * events to a listener held by soft reference. exec sends onStart and then starts a clean-cache
 * thread (deleteItems) that drops cached scan results and reports each path. Meanwhile the calling
 * thread deletes the same collected entries through FileDeleteHandler and sums their sizes. Both
 * loops check the volatile stopped flag, which exec resets first. After the total is reported, a
 * coroutine waits until no scan is running and then clears the scan result cache.
 */
package del.engine

import android.content.Context
import app.clean.ScanEngine
import app.clean.junk.ScanItem
import app.storage.batch.TaskBatch
import app.cache.param.SharedLocks
import app.cache5.ScanResultCache

import app.cleanup.CleanListener
import app.cleanup.CleanerHolder
import app.cleanup.CleanupHelper
import app.cleanup.DeleteInfo
import app.cleanup.FileDeleteHandler

import app.duplicate.DuplicateResultCache
import app.storage.CoroutineScopeHolder
import app.storage.StoragePathUtils
import java.lang.ref.SoftReference
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeleteEngineImpl {

    /** 用于通知 UI 删除流程（开始/进度/完成） */
    @JvmField
    var listenerRef: SoftReference<CleanListener>? = null
    /**
     * Checked before each item and each entry in both loops, and volatile so both the calling
     * thread and the clean-cache thread see its current value.
     */
    @JvmField
    @Volatile
    var stopped = false

    @JvmField
    val cleanerHolder = CleanerHolder()

    /**
     * 清理并通知进度
     * @param batch 包含要清理的扫描项和监听器
     */
    fun exec(batch: TaskBatch): Any {
        // Reset so that a stop left over from an earlier run does not end this run at once.
        stopped = false

        val listener = batch.callback
        // Each later notification reads this reference again and is skipped if the listener has
        // been collected.
        listenerRef = SoftReference(listener)

        val refListener = listenerRef!!.get()
        refListener?.onStart()

        val context = ScanEngine.appContext()
        val list = batch.items
        // With no context or no items, onStart is followed at once by the end of the run:
        // onItemDeleted with size 0, not stopped.
        if (context == null || list.isNullOrEmpty()) {
            listenerRef!!.get()?.onItemDeleted(DeleteType.FILE, 0, false)
            return Unit
        }

        // 后台线程处理缓存并逐个通知删除路径
        thread(name = "clean-cache") { deleteItems(context, list) }

        // An entry's size is added before its delete is attempted, and a throw is swallowed per
        // entry, so failed entries still count: entries of 10 and 20 bytes where the second throws
        // still report 30.
        var totalSize: Long = 0
        try {
            val deleter: FileDeleteHandler = FileDeleteHandler()
            outer@ for (rubbish in list) {
                if (stopped) break
                val infos = CleanupHelper.INSTANCE.collect(rubbish)
                if (infos != null && infos.isNotEmpty()) {
                    for (info in infos) {
                        try {
                            // break@outer leaves both loops, so a stop skips the rest of this
                            // item's entries and all later items.
                            if (stopped) break@outer
                            totalSize += info.size
                            deleter.delete(context, info)
                        } catch (_: Throwable) {
                        }
                    }
                }
            }
        } catch (_: Throwable) {
        }

        // Sent even after an interrupted run, and the third argument carries whether the stop flag
        // ended it.
        listenerRef!!.get()?.onItemDeleted(DeleteType.FILE, totalSize, stopped)

        try {
            // Runs after exec has returned, and waitSDKScanComplete holds the clear back until
            // ScanEngine reports no scan in progress.
            CoroutineScopeHolder.scope.launch(Dispatchers.Default) {
                waitSDKScanComplete()
                ScanResultCache.INSTANCE.clear()
            }
        } catch (_: Exception) {
        }
        return Unit
    }

    /**
     * Deletes nothing itself, and exec ignores its returned total. The whole pass holds
     * SharedLocks.LOCK.
     */
    fun deleteItems(context: Context, list: ArrayList<ScanItem>): Long {
        var totalSize: Long = 0
        try {
            // 使用共享锁
            synchronized(SharedLocks.LOCK) {
                for (rubbish in list) {
                    if (stopped) break
                    val infos = CleanupHelper.INSTANCE.collect(rubbish)
                    if (infos != null && infos.isNotEmpty()) {
                        for (info in infos) {
                            // Returning here releases the lock and hands back the partial total.
                            if (stopped) return totalSize
                            handleCacheAfterDelete(info)
                            totalSize += info.size
                            deleteInfo(context, info)
                        }
                    }
                }
            }
        } catch (_: Exception) {
        }
        return totalSize
    }

    /**
     * 删除后按类型清理扫描结果缓存
     */
    private fun handleCacheAfterDelete(info: DeleteInfo) {
        // The entry's own type is always removed. Types 101 and 124 each also remove the other,
        // 127 clears the whole cache and the cached duplicate result, and 105 clears the whole
        // cache.
        ScanResultCache.INSTANCE.remove(info.type)
        when (info.type) {
            101 -> ScanResultCache.INSTANCE.remove(124)
            124 -> ScanResultCache.INSTANCE.remove(101)
            127 -> {
                ScanResultCache.INSTANCE.clear()
                DuplicateResultCache.cachedResult = null
            }
            105 -> ScanResultCache.INSTANCE.clear()
        }
    }

    /**
     * Only one source is used: URI strings if present (resolved to paths), otherwise file paths,
     * otherwise directory paths, and if none is set nothing is reported.
     */
    fun deleteInfo(context: Context, info: DeleteInfo) {
        val pathList = arrayListOf<String>()
        val uriToDelete = info.uriStrings
        if (uriToDelete != null) {
            for (uriStr in uriToDelete) {
                val filePath = StoragePathUtils.getResolver().getPath(context, uriStr)
                pathList.add(filePath)
            }
        } else {
            val filesToDelete = info.filePaths
            if (filesToDelete != null) {
                for (filePath in filesToDelete) {
                    pathList.add(filePath)
                }
            } else {
                val dirsToDelete = info.dirPaths
                if (dirsToDelete != null) {
                    for (dirPath in dirsToDelete) {
                        pathList.add(dirPath)
                    }
                }
            }
        }

        for (path in pathList) {
            // Every path gets the whole entry's size, so an entry of size 300 with three paths
            // yields three reports of 300.
            val deletedSize = info.size
            listenerRef?.get()?.onPathDeleted(path, deletedSize)
        }
    }

    /**
     * Polls once per second and returns at once if no scan is running.
     */
    suspend fun waitSDKScanComplete() {
        while (ScanEngine.isScanning()) {
            delay(1000)
        }
    }
}
