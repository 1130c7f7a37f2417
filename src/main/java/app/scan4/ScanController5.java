/*
 * Runs a big-file scan or replays a cached one, relaying the scan's events to a caller's callback.
 * start either launches a BIG_FILE scan through ScanRegistry with an anonymous listener, or, when
 * ScanResultCache holds an entry for key 105, builds one parent CleanItem from the cached files
 * and pushes it through that same listener. The listener forwards finish, done and item events to
 * the callback and filters file batches before handing them on. The scanning and cancelled fields
 * are shared by start, stop, isRunning and the listener.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;

import app.cache5.FileItem;
import app.cache5.ScanResultCache;
import app.cache5.TypedScanResult;
import app.cache.param.FileFoundListener;
import app.scan6.CacheHelper;
import app.clean.ScanEngine;
import app.clean.junk.CleanItem;
import app.clean.junk.CleanState;
import app.clean.junk.ScanItem;
import app.clean.scan.SdkStatus;
import app.clean.scan.CleanCallback;
import app.clean.scan.CleanError;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScanController5 implements ScanCallback {
    /**
     * Set true only when a registry scan is launched and cleared by the listener's onFilesFound,
     * so the cached path never raises it.
     */
    public boolean scanning;

    /**
     * Raised by stop and reset at each start; onFilesFound forwards this field's value rather than
     * its own canceled argument.
     */
    public boolean cancelled;

    @Override
    public void start(ScanType scanType, CleanCallback callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Without a context, start returns without reaching the callback at all, so the caller
        // gets no finish or files event.
        if (ScanEngine.instance.getContext() != null) {
            FileFoundListener listener = new FileFoundListener() {
                @Override
                public void onStatus(ScanType scanType, SdkStatus junkListener, boolean flag) {
                    // Status and error events go to CacheHelper with the listener itself, not to
                    // the caller's callback.
                    CacheHelper.checkCleanArgs(this, scanType, junkListener);
                }

                @Override
                public void onError(CleanError info) {
                    CacheHelper.notifyFailure(this, info);
                }

                @Override
                public void onFinish(ScanType scanType, int code) {
                    Intrinsics.checkNotNullParameter(scanType, "scanType");
                    CleanCallback cb = callback;
                    // A null callback is allowed; each relay checks it and drops the event.
                    if (cb != null) {
                        cb.onFinish(scanType, code);
                    }
                }

                @Override
                public void onDone(ScanType scanType, String scanPath, long size, Bundle extras) {
                    Intrinsics.checkNotNullParameter(scanType, "scanType");
                    Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                    CleanCallback cb = callback;
                    if (cb != null) {
                        cb.onDone(scanType, scanPath, size, extras);
                    }
                }

                @Override
                public void onItemFound(ScanType scanType, int category, CleanItem adjustItem) {
                    Intrinsics.checkNotNullParameter(scanType, "scanType");
                    CleanCallback cb = callback;
                    if (cb != null) {
                        cb.onItemFound(scanType, category, adjustItem);
                    }
                }

                @Override
                public void onFilesFound(ScanType scanType, ArrayList<CleanItem> result, boolean canceled) {
                    Intrinsics.checkNotNullParameter(scanType, "scanType");
                    // only items of type 1006 are passed on
                    ArrayList<CleanItem> filtered = new ArrayList<>();
                    if (result != null) {
                        for (CleanItem cleanitem : result) {
                            // For items with limits 1006, 1002, 1006, two are kept; a null result
                            // still sends an empty list.
                            if (cleanitem.getLimit() == 1006) {
                                filtered.add(cleanitem);
                            }
                        }
                    }
                    CleanCallback cb = callback;
                    // Callbacks that don't also implement FileFoundListener never receive the
                    // filtered list.
                    if (cb instanceof FileFoundListener) {
                        ((FileFoundListener) cb).onFilesFound(scanType, filtered, cancelled);
                    }
                    scanning = false;
                }
            };
            // Cleared before work starts so a stop from an earlier run doesn't mark this one
            // cancelled.
            cancelled = false;
            TypedScanResult cache = ScanResultCache.INSTANCE.get(105);
            ScanItem root = null;
            SystemClock.elapsedRealtime();
            // without cached results a full big-file scan is started
            if (cache == null) {
                scanning = true;
                ScanRegistry.instance.startScan(ScanType.BIG_FILE, listener);
                return;
            }
            CleanState state = new CleanState();
            state.setLimit(1006);
            // The names of the converted files, joined as they come.
            StringBuilder names = new StringBuilder();
            for (FileItem fileItem : cache.items) {
                // buildItem may return null; such files add neither size nor name.
                root = ScanItem.COMPANION.buildItem(fileItem, null);
                if (root != null) {
                    names.append(root.getDisplayName());
                    // Sizes accumulate, so cached files of 300 and 700 give a total of 1000.
                    state.setTotalSize(state.getTotalSize() + root.getTotalSize());
                    state.getItems().add(root);
                }
            }
            CleanItem item = new CleanItem();
            item.setTitle("str_res_alis_bigfile_junk");
            item.setDesc("str_res_alis_bigfile_junk");
            item.setLimit(1006);
            item.setChildren(state.getItems());
            // No separator is added: names "a.mp4" and "b.iso" become "a.mp4b.iso".
            item.setName(names.toString());
            item.setTotalSize(state.getTotalSize());
            // Both events go through the listener, so the callback sees the same sequence as a
            // live scan, and the 1006 limit lets the item pass the filter.
            listener.onItemFound(scanType, item.getLimit(), item);
            listener.onFilesFound(scanType, CollectionsKt.arrayListOf(item), cancelled);
        }
    }

    @Override
    public void stop(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        cancelled = true;
        // Always stops the BIG_FILE scan, whatever scanType is passed.
        ScanRegistry.instance.stopScan(ScanType.BIG_FILE);
    }

    @Override
    public void deliverResults(ArrayList<ScanItem> result, ScanListener root) {
        // The result list is ignored; only this controller and the listener reach CacheHelper.
        CacheHelper.checkCallbackArgs(this, root);
    }

    @Override
    public boolean isRunning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // scanType is ignored; the single shared flag answers for every type.
        return scanning;
    }
}
