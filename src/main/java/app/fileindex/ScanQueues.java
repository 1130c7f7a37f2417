package app.fileindex;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.cache5.FileItem;

/**
 * 扫描队列与计数统计容器。
 */
public final class ScanQueues {
    // 单例实例
    public final static ScanQueues INSTANCE = new ScanQueues();
    /**
     * Every member is static, so all users share these collections, including callers that go
     * through INSTANCE. The concurrent types let producers and consumers on different threads use
     * them without extra locking.
     */
    public final static ConcurrentLinkedQueue<FileItem> pendingPaths = new ConcurrentLinkedQueue<>();
    public final static ConcurrentLinkedQueue<FileItem> pendingUris = new ConcurrentLinkedQueue<>();
    public final static ConcurrentLinkedQueue<FileItem> pendingFiles = new ConcurrentLinkedQueue<>();
    public final static ConcurrentLinkedQueue<FileItem> pendingRoots = new ConcurrentLinkedQueue<>();
    public final static ConcurrentLinkedQueue<FileItem> pendingScans = new ConcurrentLinkedQueue<>();
    public final static ConcurrentLinkedQueue<FileItem> pendingItems = new ConcurrentLinkedQueue<>();
    public final static ConcurrentLinkedQueue<FileItem> pendingRetries = new ConcurrentLinkedQueue<>();
    public final static ConcurrentLinkedQueue<FileItem> pendingTypes = new ConcurrentLinkedQueue<>();
    public final static ConcurrentLinkedQueue<FileItem> pendingDeletes = new ConcurrentLinkedQueue<>();
    public final static ConcurrentLinkedQueue<FileItem> pendingRescans = new ConcurrentLinkedQueue<>();
    public final static ConcurrentLinkedQueue<FileItem> pendingTimes = new ConcurrentLinkedQueue<>();
    public final static ConcurrentLinkedQueue<FileItem> pendingWatches = new ConcurrentLinkedQueue<>();
    public final static ConcurrentLinkedQueue<FileItem> pendingIndexes = new ConcurrentLinkedQueue<>();
    public final static ConcurrentLinkedQueue<FileItem> pendingFolders = new ConcurrentLinkedQueue<>();
    // Large-file copies the builders make during a full scan.
    public final static ConcurrentLinkedQueue<FileItem> largeItems = new ConcurrentLinkedQueue<>();
    // The builders' queues by kind during a full scan, and the names or paths each has taken.
    public final static ConcurrentLinkedQueue<FileItem> fileQueue = new ConcurrentLinkedQueue<>();
    public final static ConcurrentLinkedQueue<FileItem> audioQueue = new ConcurrentLinkedQueue<>();
    public final static ConcurrentLinkedQueue<FileItem> recentQueue = new ConcurrentLinkedQueue<>();
    public final static ConcurrentLinkedQueue<FileItem> olderQueue = new ConcurrentLinkedQueue<>();
    public final static ConcurrentLinkedQueue<FileItem> noMediaQueue = new ConcurrentLinkedQueue<>();
    public final static ConcurrentLinkedQueue<FileItem> queue = new ConcurrentLinkedQueue<>();
    public final static ConcurrentHashMap<String, Integer> seenPaths = new ConcurrentHashMap<>();
    public final static ConcurrentHashMap<String, Integer> queuedPaths = new ConcurrentHashMap<>();
    public final static ConcurrentHashMap<String, Integer> pendingCounts = new ConcurrentHashMap<>();
    public final static ConcurrentHashMap<String, Integer> recentPaths = new ConcurrentHashMap<>();
    public final static ConcurrentHashMap<String, Integer> pathCounts = new ConcurrentHashMap<>();
    // Name of the storage the full scan walks.
    public static String rootName;
    /**
     * reset removes the map entries but does not empty the queues. A caller still holding one
     * of those queues keeps its items.
     */
    public final static ConcurrentHashMap<Long, ConcurrentLinkedQueue<FileItem>> pendingByKey = new ConcurrentHashMap<>();
    /**
     * Not a concurrent type, and reset leaves it unchanged.
     */
    public static String lastTag;
    public final static ConcurrentHashMap<String, Integer> errorCounts = new ConcurrentHashMap<>();
    public final static ConcurrentHashMap<String, Integer> retryCounts = new ConcurrentHashMap<>();
    public final static ConcurrentHashMap<String, Integer> countByType = new ConcurrentHashMap<>();
    public final static ConcurrentHashMap<String, Integer> lastSeen = new ConcurrentHashMap<>();
    public final static ConcurrentHashMap<String, Integer> durations = new ConcurrentHashMap<>();
    public final static ConcurrentHashMap<String, Integer> countAll = new ConcurrentHashMap<>();

    // 清空所有队列与统计计数
    public final void reset() {
        // Each clear is separate, so clearing as a whole is not atomic. Items added by other
        // threads during reset may survive in collections that were already cleared.
        pendingPaths.clear();
        pendingUris.clear();
        pendingFiles.clear();
        pendingRoots.clear();
        pendingScans.clear();
        pendingItems.clear();
        pendingRetries.clear();
        pendingTypes.clear();
        pendingDeletes.clear();
        pendingRescans.clear();
        pendingTimes.clear();
        pendingWatches.clear();
        pendingIndexes.clear();
        pendingByKey.clear();
        pendingFolders.clear();
        largeItems.clear();
        fileQueue.clear();
        audioQueue.clear();
        recentQueue.clear();
        olderQueue.clear();
        noMediaQueue.clear();
        queue.clear();
        seenPaths.clear();
        queuedPaths.clear();
        pendingCounts.clear();
        recentPaths.clear();
        pathCounts.clear();
        errorCounts.clear();
        retryCounts.clear();
        countByType.clear();
        lastSeen.clear();
        durations.clear();
        countAll.clear();
    }
}
