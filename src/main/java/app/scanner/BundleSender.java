/*
 * Adapts an audio scan engine, reached through app.param.BundleSender.audioEngine, to the
 * ScanCallback interface. start resets the shared running and cancelled flags, builds a listener
 * that captures the caller's CleanCallback, and hands it to the engine's scan. Each result is
 * folded into a CleanState, then wrapped in one CleanItem. That item goes to onItemFound, and also
 * to onFilesFound as a one-element list when the callback implements FileFoundListener. stop marks
 * the run cancelled and cancels the engine scan, while isRunning reports the shared flag.
 */
package app.scanner;

import android.os.Bundle;
import app.scan6.CacheHelper;
import app.cache.param.FileFoundListener;
import app.cache5.FileItem;
import app.cache5.TypedScanResult;
import app.scan4.ScanCallback;
import app.scan2.ScanEngine;

import app.clean.junk.CleanItem;
import app.clean.junk.CleanState;
import app.clean.junk.ScanItem;
import app.clean.scan.CleanCallback;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BundleSender implements ScanCallback {
    /**
     * Set true by start and cleared only when the listener receives a result, so it stays true if
     * no result ever arrives.
     */
    public boolean running;
    /**
     * Reset by start, set by stop, and forwarded with found files so receivers can tell a
     * cancelled run's result apart.
     */
    public boolean cancelled;
    
    @Override
    public void start(final ScanType scanType, final CleanCallback callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // A new listener per start call; it captures callback, which may be null, so every use
        // below is null-guarded.
        final app.cache.param.ScanCallback o = new app.cache.param.ScanCallback() {
            @Override
            public void onResult(final ScanType scanType, final app.cache.param.ScanType internalScanType, final TypedScanResult typedScanResult, final Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                app.clean.ScanEngine.Companion.ensureLoaded();
                final CleanState cleanState = new CleanState();
                // The fixed id 1009 is reused as the id passed to onItemFound and as the
                // CleanItem's limit.
                cleanState.setId(1009);
                Iterable items;
                // A null result leaves the state empty, but a zero-size item is still reported
                // below.
                if (typedScanResult == null) {
                    items = null;
                }
                else {
                    items = typedScanResult.items;
                }
                if (items != null) {
                    for (final Object next : items) {
                        final FileItem fileItem = (FileItem)next;
                        final ScanItem scanItem = ScanItem.COMPANION.buildItem(fileItem, null);
                        // Files that buildItem cannot turn into an item are skipped and add
                        // nothing to size, count or children.
                        if (scanItem == null) {
                            continue;
                        }
                        cleanState.setTotalSize(cleanState.getTotalSize() + scanItem.getTotalSize());
                        // Count grows by each item's sizeA rather than by one per item; items with
                        // sizeA 3 and 5 give count 8.
                        cleanState.setCount(cleanState.getCount() + scanItem.getSizeA());
                        cleanState.getItems().add(scanItem);
                    }
                }
                final CleanItem cleanItem = new CleanItem();
                cleanItem.setTitle("str_res_alis_audio");
                cleanItem.setDesc("str_res_alis_audio");
                cleanItem.setBaseSize(cleanState.getTotalSize());
                cleanItem.setLimit(cleanState.getId());
                cleanItem.setChildren(cleanState.getItems());
                // baseSize takes the total summed above, while totalSize is read from getSize
                // instead.
                cleanItem.setTotalSize(cleanState.getSize());
                cleanItem.setCount(cleanState.getCount());
                if (callback != null) {
                    callback.onItemFound(scanType, cleanState.getId(), cleanItem);
                }
                // A null callback fails the instanceof test, so the list delivery is skipped as
                // well.
                Object o = callback;
                if (!(o instanceof FileFoundListener)) {
                    o = null;
                }
                final FileFoundListener fileFoundListener = (FileFoundListener)o;
                if (fileFoundListener != null) {
                    fileFoundListener.onFilesFound(scanType, CollectionsKt.arrayListOf(new CleanItem[] { cleanItem }), cancelled);
                }
                // Cleared only after both deliveries have run, including for empty or null
                // results.
                running = false;
            }
            
            @Override
            public void onScanning(final ScanType scanType, final app.cache.param.ScanType internalScanType, final int progress, final String scanPath, final long fileSize, final Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                final CleanCallback progressCallback = callback;
                if (progressCallback != null) {
                    // Progress is forwarded through onDone with the path and file size; the
                    // progress value itself is not passed on.
                    progressCallback.onDone(scanType, scanPath, fileSize, bundle);
                }
            }
        };
        // Reset before the scan begins so a previous stop does not mark this run cancelled.
        this.cancelled = false;
        this.running = true;
        ((app.scan2.ScanEngine) app.param.BundleSender.audioEngine.getValue()).scan(scanType, o);
    }
    
    @Override
    public void stop(final ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Set before cancelling the engine, so a result delivered after this point reports
        // cancelled as true.
        this.cancelled = true;
        ((app.scan2.ScanEngine) app.param.BundleSender.audioEngine.getValue()).cancel(scanType);
    }
    
    @Override
    public void deliverResults(final ArrayList<ScanItem> list, final ScanListener scanListener) {
        // Only passes this object and the listener to CacheHelper.checkCallbackArgs.
        CacheHelper.checkCallbackArgs(this, scanListener);
    }
    
    @Override
    public boolean isRunning(final ScanType scanType) {
        // scanType is checked for null but otherwise ignored; one flag serves every scan type.
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        return this.running;
    }
}
