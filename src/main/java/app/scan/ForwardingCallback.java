package app.scan;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import app.cache5.CacheRegistry;
import app.cache5.TypedScanResult;
import app.cache.param.ScanCallback;
import app.fileindex.ScanQueues;
import app.clean.scan.ScanType;

/**
 * Wraps the caller's callback. Progress passes through unchanged, while completion first moves
 * this scan's tallies from ScanQueues into CacheRegistry.
 */
public final class ForwardingCallback extends ScanCallback {
    public final ScanCallback delegate;

    public ForwardingCallback(ScanCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onResult(ScanType scanType, app.cache.param.ScanType internalScanType, TypedScanResult result, Bundle extras) {
        ScanCallback internalCallback = this.delegate;
        ScanQueues scanQueues = ScanQueues.INSTANCE;
        // putAll replaces entries with the same key, so maps keep the latest scan's value per key.
        // The lists below are appended, so they grow across scans.
        CacheRegistry.countsByTag.putAll(ScanQueues.errorCounts);
        CacheRegistry.countsByHash.putAll(ScanQueues.retryCounts);
        CacheRegistry.countsByPath.putAll(ScanQueues.countByType);
        CacheRegistry.countsByOwner.putAll(ScanQueues.lastSeen);
        CacheRegistry.countsByGroup.putAll(ScanQueues.durations);
        CacheRegistry.countsByType.putAll(ScanQueues.countAll);
        CacheRegistry.pendingItems.addAll(ScanQueues.pendingPaths);
        CacheRegistry.doneItems.addAll(ScanQueues.pendingUris);
        // Each kind goes to the queue its result reads (DeepScanCallback, FastScanEngine), as the
        // builders' levels are filed (ScanItem.buildItem): videos 111, APKs 101, documents 119 and
        // downloads 113.
        CacheRegistry.obsoleteItems.addAll(ScanQueues.pendingFiles);
        CacheRegistry.staleItems.addAll(ScanQueues.largeItems);
        CacheRegistry.archivedItems.addAll(ScanQueues.pendingScans);
        // Temp files (level 6) are the temp-file result's (103).
        CacheRegistry.pendingItems.addAll(ScanQueues.pendingItems);
        CacheRegistry.queuedItems.addAll(ScanQueues.pendingRetries);
        CacheRegistry.readyItems.addAll(ScanQueues.pendingTypes);
        CacheRegistry.lostItems.addAll(ScanQueues.pendingDeletes);
        CacheRegistry.cleanupItems.addAll(ScanQueues.pendingRescans);
        CacheRegistry.emptyItems.addAll(ScanQueues.pendingTimes);
        CacheRegistry.failedItems.addAll(ScanQueues.pendingWatches);
        CacheRegistry.skippedItems.addAll(ScanQueues.pendingIndexes);
        CacheRegistry.finishedItems.addAll(ScanQueues.pendingFolders);
        // The builders' recent copies (122) and the names they have taken go where their other scans
        // put them (MediaItemBuilder.addRecent, the app.file builders' CacheRegistry checks).
        CacheRegistry.otherItems.addAll(ScanQueues.pendingRoots);
        // Images and audio the walk found go with the media pass's (same knownPaths check).
        CacheRegistry.imageItems.addAll(ScanQueues.olderQueue);
        CacheRegistry.audioItems.addAll(ScanQueues.audioQueue);
        // Log files (level 42) and empty folders (level 10) go to the queues the fast and deep
        // merges read for their results, the logs' 125 and the empty folders' 110.
        CacheRegistry.junkItems.addAll(ScanQueues.fileQueue);
        CacheRegistry.apkItems.addAll(ScanQueues.noMediaQueue);
        CacheRegistry.seenPaths.putAll(ScanQueues.seenPaths);
        CacheRegistry.knownPaths.putAll(ScanQueues.queuedPaths);
        CacheRegistry.recentPaths.putAll(ScanQueues.recentPaths);
        CacheRegistry.pathCounts.putAll(ScanQueues.pathCounts);
        // Each list is copied so the registry entry keeps its items after the queues reset below.
        for (Map.Entry entry : ScanQueues.pendingByKey.entrySet()) {
            ((Map) CacheRegistry.itemsById).put(entry.getKey(), new ArrayList<>((Collection) entry.getValue()));
        }
        // Must follow the copies; resetting first would leave the registry without this scan's
        // tallies.
        scanQueues.reset();
        // The delegate always receives a null result; the tallies are only in CacheRegistry.
        internalCallback.onResult(scanType, internalScanType, (TypedScanResult) null, extras);
    }

    @Override
    public void onScanning(ScanType scanType, app.cache.param.ScanType internalScanType, int count, String scanPath, long elapsedMillis, Bundle extras) {
        this.delegate.onScanning(scanType, internalScanType, count, scanPath, elapsedMillis, extras);
    }
}
