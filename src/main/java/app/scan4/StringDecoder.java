/*
 * Runs a scan by handing an anonymous callback to the registry returned by
 * BundleSender.getLogRegistry() and reports back to the caller's CleanCallback. start records the
 * start time and sets the flags before the registry call. Progress events are passed on to the
 * caller as onDone. The final result's files are totalled in a CleanState and wrapped into one
 * CleanItem, which is delivered through onItemFound and, if the callback also implements
 * FileFoundListener, through onFilesFound. stop marks the instance as stopped and asks the
 * registry to cancel. One running flag and one stopped flag serve every scan type, so overlapping
 * scans on this instance overwrite each other's state.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;

import app.cache5.FileItem;
import app.cache.param.FileFoundListener;
import app.param.BundleSender;
import app.clean.ScanEngine;
import app.clean.junk.CleanItem;
import app.clean.junk.CleanState;
import app.clean.junk.ScanItem;
import app.clean.scan.CleanCallback;
import app.clean.scan.ScanListener;
import app.scan6.CacheHelper;
import app.clean.scan.ScanType;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import app.clean.scan.ScanType;

public final class StringDecoder implements ScanCallback {

    /**
     * Cleared by start and set by stop; the value is passed with the results to onFilesFound.
     */
    public boolean stopped = false;
    /**
     * Elapsed-realtime timestamp taken in start; onResult subtracts it from the current time.
     */
    public long startTime;

    /**
     * Passes this instance and the listener to CacheHelper.checkCallbackArgs.
     */
    @Override
    public void deliverResults(ArrayList<ScanItem> results, ScanListener listener) {
        // dispatch results
        CacheHelper.checkCallbackArgs(this, listener);
    }

    /**
     * Reports the single shared flag, so the answer is the same for every scan type; it is true
     * from start until a result arrives.
     */
    @Override
    public boolean isRunning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        return running;
    }

    public boolean running = false;

    /**
     * scanType must be non-null; callback may be null, and each use of it below is guarded.
     */
    @Override
    public void start(ScanType scanType, CleanCallback callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Collects the found files into one result and forwards progress to the callback.
        app.cache.param.ScanCallback wrapper = new app.cache.param.ScanCallback() {
            @Override
            public void onResult(ScanType st, app.cache.param.ScanType internalScanType, app.cache5.TypedScanResult category, Bundle extra) {
                Intrinsics.checkNotNullParameter(st, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                ScanEngine.companion.ensureLoaded();
                CleanState state = new CleanState();
                state.setLimit(1010);
                // A null category leaves the state empty, so an item with zero size and zero count
                // is still reported.
                Iterable<FileItem> items = category != null ? category.items : null;
                if (items != null) {
                    for (FileItem item : items) {
                        ScanItem scanItem = ScanItem.COMPANION.buildItem(item, null);
                        if (scanItem != null) {
                            // Totals accumulate across items; for example, files giving sizes 100
                            // and 250 with counts 1 and 3 end at totalSize 350 and count 4.
                            state.setTotalSize(state.getTotalSize() + scanItem.getTotalSize());
                            state.setCount(state.getCount() + scanItem.getCountA());
                            state.getItems().add(scanItem);
                        }
                    }
                }
                CleanItem cleanItem = new CleanItem();
                cleanItem.setTitle("str_res_alis_download");
                cleanItem.setDesc("str_res_alis_download");
                cleanItem.setLimit(state.getLimit());
                cleanItem.setChildren(state.getItems());
                cleanItem.setTotalSize(state.getTotalSize());
                // The selected size receives the accumulated item count rather than a byte total.
                cleanItem.setSelectedSize(state.getCount());
                long startTimeVal = startTime;
                long endTime = SystemClock.elapsedRealtime() - startTimeVal;
                if (callback != null) {
                    // onItemFound receives the limit set above; the same CleanItem then also goes
                    // to onFilesFound when the callback implements FileFoundListener.
                    callback.onItemFound(st, cleanItem.getLimit(), cleanItem);
                }
                if (callback instanceof FileFoundListener) {
                    ((FileFoundListener) callback).onFilesFound(st,
                            kotlin.collections.CollectionsKt.arrayListOf(new CleanItem[]{cleanItem}),
                            stopped);
                }
                // running is cleared only here, so isRunning stays true until the registry
                // delivers a result, even after stop.
                running = false;
            }

            @Override
            public void onScanning(ScanType st, app.cache.param.ScanType internalScanType, int progress, String scanPath, long timestamp, Bundle extra) {
                Intrinsics.checkNotNullParameter(st, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                String pathCopy = scanPath;
                Intrinsics.checkNotNullParameter(pathCopy, "scanPath");
                // Progress updates are passed to the caller as onDone with the path, timestamp and
                // extras; the progress value itself is not passed on.
                if (callback != null) {
                    callback.onDone(st, scanPath, timestamp, extra);
                }
            }
        };
        // The flags are set before the registry call, so a result delivered synchronously inside
        // scan is not followed by running being reset to true.
        startTime = SystemClock.elapsedRealtime();
        running = true;
        stopped = false;
        BundleSender.getLogRegistry().scan(scanType, wrapper);
    }

    @Override
    public void stop(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // stopped is set before cancelling, so any result that still arrives reports stopped as
        // true; running is left for onResult to clear.
        stopped = true;
        BundleSender.getLogRegistry().cancel(scanType);
    }
}
