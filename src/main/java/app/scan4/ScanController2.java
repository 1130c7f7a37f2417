/*
 * Runs a cleanup scan through a ScanEngine that is created lazily, and passes the engine's events
 * on to the caller's CleanCallback. start resets the per-scan flags and results, then hands the
 * engine scanCallback. That callback sends each result into a ScanController built from two
 * lambdas: one regroups items into displayedResults by name and type group, the other posts them
 * once and clears the run flags. stop sets cancelled before cancelling the engine, so the flag
 * reaches the merger and listener. Call start before stop or results, since callback is only set
 * there.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.cache.param.FileFoundListener;
import app.cache5.TypedScanResult;
import app.scan6.CacheHelper;
import app.scan2.ScanEngine;
import app.scan3.ScanController;
import app.clean.junk.CleanItem;
import app.clean.junk.CleanState;
import app.clean.junk.ScanItem;
import app.clean.scan.CleanCallback;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

public final class ScanController2 implements ScanCallback {
    public CleanCallback callback;
    /**
     * Set by stop, cleared by start and after posting; passed to the merger and to the listener.
     */
    public boolean cancelled;
    /**
     * Makes PostResults act only once per scan until start clears it again.
     */
    public boolean resultsPosted;
    /**
     * The same list instance is handed to the listener, so a later start or merge clears what it
     * received.
     */
    public ArrayList<CleanItem> displayedResults = new ArrayList<>();
    public final Lazy engineLazy;
    public final Function2<Integer, CleanState, Unit> mergeFunction;
    public final ScanController merger;
    public final app.cache.param.ScanCallback scanCallback;
    public boolean scanning;
    public long startTime;

    public ScanController2() {
        // Merges the displayed result into one entry per name and type group
        final class MergeResults extends Lambda<Unit> implements Function2<Integer, CleanState, Unit> {
            MergeResults() {
                super(2);
            }

            @Override
            public Unit invoke(Integer num, CleanState cleanState) {
                CleanState cleanState2 = cleanState;
                num.intValue();
                Intrinsics.checkNotNullParameter(cleanState2, "displayedResult");
                ScanController2 controller2 = ScanController2.this;
                // Cleared first so each merge replaces the previous contents rather than appending
                // to them.
                controller2.displayedResults.clear();
                ArrayList<CleanItem> arrayList = controller2.displayedResults;
                // Keyed by "name_type", so the output is sorted by that string and holds one entry
                // per key.
                TreeMap treeMap = new TreeMap();
                Iterator<ScanItem> it = cleanState2.getItems().iterator();
                while (it.hasNext()) {
                    ScanItem scanItem = it.next();
                    String name = scanItem.getKeyA();
                    // Items with a null or empty name are skipped entirely.
                    if (!TextUtils.isEmpty(name)) {
                        Intrinsics.checkNotNull(name);
                        int type = scanItem.getLevelA();
                        Intrinsics.checkNotNullParameter(name, "abbrev");
                        // types 0, 1 and 2 share one group
                        if (type == 0 || type == 1 || type == 2) {
                            type = 0;
                        }
                        // Example: items ("cache",1), ("cache",2) and ("cache",5) give the keys
                        // "cache_0", "cache_0" and "cache_5", which makes two entries.
                        String str = name + '_' + type;
                        CleanItem cleanItem = (CleanItem) treeMap.get(str);
                        if (cleanItem == null) {
                            cleanItem = new CleanItem();
                            // The limit comes from the first item's own level, not the normalized
                            // group type; a group first seen at level 2 keeps limit 2.
                            cleanItem.setLimit(scanItem.getLevelA());
                            cleanItem.setName(name);
                            cleanItem.setTitle(name);
                            cleanItem.setChildren(new ArrayList());
                            treeMap.put(str, cleanItem);
                        }
                        // Sums each item's getSizeA into count; sizes 3 and 4 give count 7, and
                        // totalSize accumulates the same way.
                        cleanItem.setCount(cleanItem.getCount() + scanItem.getSizeA());
                        cleanItem.setTotalSize(cleanItem.getTotalSize() + scanItem.getTotalSize());
                        // Child lists are concatenated without removing duplicates; items with
                        // null children add nothing.
                        if (scanItem.getChildren() != null) {
                            ArrayList children = cleanItem.getChildren();
                            Intrinsics.checkNotNull(children);
                            ArrayList<ScanItem> children2 = scanItem.getChildren();
                            Intrinsics.checkNotNull(children2);
                            children.addAll(children2);
                        }
                    }
                }
                arrayList.addAll(new ArrayList(treeMap.values()));
                return Unit.INSTANCE;
            }
        }
        Function2<Integer, CleanState, Unit> function2 = new MergeResults();
        this.mergeFunction = function2;
        // Posts the merged results once per scan and resets the scan state
        final class PostResults extends Lambda<Unit> implements Function1<ScanType, Unit> {
            PostResults() {
                super(1);
            }

            @Override
            public Unit invoke(ScanType scanType) {
                ScanType scanType2 = scanType;
                Intrinsics.checkNotNullParameter(scanType2, "scanType");
                ScanController2 controller2 = ScanController2.this;
                // Later calls within the same scan return without notifying anyone.
                if (!controller2.resultsPosted) {
                    controller2.resultsPosted = true;
                    SystemClock.elapsedRealtime();
                    ScanController2 controller22 = ScanController2.this;
                    long j = controller22.startTime;
                    CleanCallback cleanCallback = controller22.callback;
                    // Only a callback that also implements FileFoundListener gets the results; the
                    // flags below are reset either way.
                    FileFoundListener fileFoundListener = cleanCallback instanceof FileFoundListener ? (FileFoundListener) cleanCallback : null;
                    if (fileFoundListener != null) {
                        ScanController2 controller23 = ScanController2.this;
                        fileFoundListener.onFilesFound(scanType2, controller23.displayedResults, controller23.cancelled);
                    }
                    ScanController2 controller24 = ScanController2.this;
                    // Lets isRunning report false once results are posted.
                    controller24.scanning = false;
                    controller24.cancelled = false;
                }
                return Unit.INSTANCE;
            }
        }
        PostResults function1 = new PostResults();
        // The merger owns both lambdas; ScanController decides when each one runs.
        this.merger = new ScanController(this.mergeFunction, function1);
        // The engine is resolved on the first start or stop, not at construction.
        this.engineLazy = LazyKt.lazy(ScanHandlerHolder.INSTANCE);
        this.scanCallback = new app.cache.param.ScanCallback() {
            @Override
            public void onResult(ScanType scanType, app.cache.param.ScanType scanType2, TypedScanResult typedScanResult, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(scanType2, "internalScanType");
                ScanController2 controller2 = ScanController2.this;
                // Each engine result carries the current callback and cancelled flag, read at the
                // moment of the call.
                controller2.merger.startScan(scanType, scanType2, typedScanResult, controller2.callback, controller2.cancelled, bundle);
            }

            @Override
            public void onScanning(ScanType scanType, app.cache.param.ScanType scanType2, int i, String str, long j, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(scanType2, "internalScanType");
                Intrinsics.checkNotNullParameter(str, "scanPath");
                CleanCallback cleanCallback = ScanController2.this.callback;
                if (cleanCallback != null) {
                    // Progress with the scanned path and the numeric value is forwarded through
                    // onDone, but only when a callback is set.
                    cleanCallback.onDone(scanType, str, j, bundle);
                }
            }
        };
    }

    @Override
    public void stop(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The flag is set before cancelling, so any result forwarded during cancellation carries
        // cancelled=true.
        this.cancelled = true;
        ((ScanEngine) this.engineLazy.getValue()).cancel(scanType);
    }

    @Override
    public void deliverResults(ArrayList<ScanItem> arrayList, ScanListener scanListener) {
        // Only checks the arguments with this controller and the listener.
        CacheHelper.checkCallbackArgs(this, scanListener);
    }

    @Override
    public boolean isRunning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The scanType is ignored, because one flag covers every type.
        return this.scanning;
    }

    @Override
    public void start(ScanType scanType, CleanCallback cleanCallback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // All state is reset before the engine starts, so callbacks from the new scan never see
        // the previous scan's results or flags.
        this.callback = cleanCallback;
        this.scanning = true;
        this.cancelled = false;
        this.resultsPosted = false;
        this.displayedResults.clear();
        this.merger.reset();
        this.startTime = SystemClock.elapsedRealtime();
        ((ScanEngine) this.engineLazy.getValue()).scan(scanType, this.scanCallback);
    }
}
