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
    public void onComplete(ScanType scanType, app.cache.param.ScanType internalScanType, TypedScanResult result, Bundle extras) {
        ScanCallback internalCallback = this.delegate;
        ScanQueues scanQueues = ScanQueues.INSTANCE;
        // putAll replaces entries with the same key, so maps keep the latest scan's value per key.
        // The lists below are appended, so they grow across scans.
        CacheRegistry.countsByVolume.putAll(ScanQueues.countsByVolume);
        CacheRegistry.countsByDirectory.putAll(ScanQueues.countsByDirectory);
        CacheRegistry.countsByPath.putAll(ScanQueues.countsByPath);
        CacheRegistry.sizesByType.putAll(ScanQueues.sizesByType);
        CacheRegistry.sizesByPath.putAll(ScanQueues.sizesByPath);
        CacheRegistry.countsByType.putAll(ScanQueues.countsByType);
        CacheRegistry.pendingStates.addAll(ScanQueues.pendingStates);
        CacheRegistry.pendingContexts.addAll(ScanQueues.pendingContexts);
        CacheRegistry.pendingIds.addAll(ScanQueues.pendingIds);
        CacheRegistry.pendingMarks.addAll(ScanQueues.pendingMarks);
        CacheRegistry.recentItems.addAll(ScanQueues.recentItems);
        CacheRegistry.archivedItems.addAll(ScanQueues.archivedItems);
        CacheRegistry.timeouts.addAll(ScanQueues.timeouts);
        CacheRegistry.readyItems.addAll(ScanQueues.readyItems);
        CacheRegistry.pendingNames.addAll(ScanQueues.pendingNames);
        CacheRegistry.pendingLimits.addAll(ScanQueues.pendingLimits);
        CacheRegistry.pendingCounts.addAll(ScanQueues.pendingCounts);
        CacheRegistry.staleItems.addAll(ScanQueues.staleItems);
        CacheRegistry.pendingLists.addAll(ScanQueues.pendingLists);
        CacheRegistry.pendingGroups.addAll(ScanQueues.pendingGroups);
        // Each list is copied so the registry entry keeps its items after the queues reset below.
        for (Map.Entry entry : ScanQueues.pendingMap.entrySet()) {
            ((Map) CacheRegistry.pendingMap).put(entry.getKey(), new ArrayList<>((Collection) entry.getValue()));
        }
        // Must follow the copies; resetting first would leave the registry without this scan's
        // tallies.
        scanQueues.reset();
        // The delegate always receives a null result; the tallies are only in CacheRegistry.
        internalCallback.onComplete(scanType, internalScanType, (TypedScanResult) null, extras);
    }

    @Override
    public void onProgress(ScanType scanType, app.cache.param.ScanType internalScanType, int count, String scanPath, long elapsedMillis, Bundle extras) {
        this.delegate.onProgress(scanType, internalScanType, count, scanPath, elapsedMillis, extras);
    }
}
