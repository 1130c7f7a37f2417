/*
 * Runs one scan at a time through a lazily created engine and turns the engine's results into
 * grouped display items. start resets the session state, records the start time and gives the
 * engine a callback. That callback forwards per-path progress to the client callback and passes
 * each result to a controller built with two handlers. The result builder groups scan items by key
 * and level, and the finish handler reports the grouped list once per run to a client callback
 * that is also a FileFoundListener.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.cache5.TypedScanResult;
import app.scan2.ScanEngine;
import app.scan3.ScanController;
import app.scan6.CacheHelper;
import app.cache.param.FileFoundListener;
import app.param.BundleSender;
import app.clean.junk.CleanItem;
import app.clean.junk.CleanState;
import app.clean.junk.ScanItem;
import app.clean.scan.CleanCallback;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import java.util.ArrayList;
import java.util.TreeMap;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ScanSession2 implements ScanCallback {
    public final ScanController controller;
    public boolean running;
    public boolean cancelled;
    public long startTime;
    public boolean resultsDelivered;
    public ArrayList<CleanItem> displayedResults = new ArrayList<>();
    public CleanCallback callback;
    public final Function2<Integer, CleanState, Unit> resultBuilder;
    public final app.cache.param.ScanCallback engineCallback;
    public final Lazy<ScanEngine> scanEngine;

    public ScanSession2() {
        // The engine is created on the first getValue call, made by start or stop.
        this.scanEngine = LazyKt.lazy(ScanSession2::createScanEngine);
        this.resultBuilder = new Function2<Integer, CleanState, Unit>() {
            @Override
            public Unit invoke(Integer index, CleanState displayedResult) {
                Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");
                // The list is cleared in place, so each invocation rebuilds the grouped results
                // from scratch.
                ScanSession2.this.displayedResults.clear();
                ArrayList container = ScanSession2.this.displayedResults;
                // Groups are held in a TreeMap keyed by string, so they come out in key order, for
                // example "a_0" before "b_0".
                TreeMap abbrevMap = new TreeMap();

                for (ScanItem childItem : displayedResult.getItems()) {
                    String abbrev = childItem.getKeyA();
                    // TextUtils.isEmpty is true for both null and empty keys, so such items join
                    // no group.
                    if (TextUtils.isEmpty(abbrev)) {
                        continue;
                    }
                    int type = childItem.getLevelA();
                    // Types 0, 1 and 2 are grouped together under one abbreviation
                    if (type == 0 || type == 1 || type == 2) {
                        type = 0;
                    }
                    // For example, items keyed "x" at levels 1 and 2 both map to "x_0", while an
                    // "x" item at level 3 gets its own group "x_3".
                    String key = abbrev + "_" + type;
                    CleanItem group = (CleanItem) abbrevMap.get(key);
                    if (group == null) {
                        group = new CleanItem();
                        // The limit comes from the first item's original level, so a merged "x_0"
                        // group may carry 0, 1 or 2.
                        group.setLimit(childItem.getLevelA());
                        group.setTitle(abbrev);
                        group.setName(abbrev);
                        group.setChildren(new ArrayList<>());
                        abbrevMap.put(key, group);
                    }
                    // Each item adds its getSizeA value to the count and its total size to the
                    // group's total size.
                    group.setCount(group.getCount() + childItem.getSizeA());
                    group.setTotalSize(group.getTotalSize() + childItem.getTotalSize());
                    if (childItem.getChildren() != null) {
                        ArrayList groupChildren = group.getChildren();
                        ArrayList<ScanItem> itemChildren = childItem.getChildren();
                        groupChildren.addAll(itemChildren);
                    }
                }

                // The groups are appended in the map's key order.
                container.addAll(new ArrayList(abbrevMap.values()));
                return Unit.INSTANCE;
            }
        };
        Function1<ScanType, Unit> finishHandler = new Function1<ScanType, Unit>() {
            @Override
            public Unit invoke(ScanType scanType) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                // This guard makes repeated finish calls report only once per run, and start
                // clears it again.
                if (!ScanSession2.this.resultsDelivered) {
                    ScanSession2.this.resultsDelivered = true;
                    long elapsed = SystemClock.elapsedRealtime();
                    long duration = elapsed - ScanSession2.this.startTime;
                    // Only a callback that also implements FileFoundListener receives the grouped
                    // list; otherwise the flags are just reset.
                    FileFoundListener listener = ScanSession2.this.callback instanceof FileFoundListener ? (FileFoundListener) ScanSession2.this.callback : null;
                    if (listener != null) {
                        listener.onFilesFound(scanType, ScanSession2.this.displayedResults, ScanSession2.this.cancelled);
                    }

                    // running and cancelled are cleared only after the report, so the listener
                    // still sees whether the run was cancelled.
                    ScanSession2.this.running = false;
                    ScanSession2.this.cancelled = false;
                }

                return Unit.INSTANCE;
            }
        };
        this.controller = new ScanController(this.resultBuilder, finishHandler);
        this.engineCallback = new app.cache.param.ScanCallback() {
            @Override
            public void onScanning(ScanType scanType, app.cache.param.ScanType internalScanType, int index, String path, long size, Bundle metadata) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(path, "scanPath");
                CleanCallback cleanCallback = ScanSession2.this.callback;
                if (cleanCallback != null) {
                    // Per-path progress from the engine reaches the client as onDone.
                    cleanCallback.onDone(scanType, path, size, metadata);
                }
            }

            @Override
            public void onResult(ScanType scanType, app.cache.param.ScanType internalScanType, TypedScanResult scanResult, Bundle metadata) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                // The current cancelled flag goes with each result, so results that arrive after
                // stop are passed on as cancelled.
                ScanSession2.this.controller.startScan(scanType, internalScanType, scanResult, ScanSession2.this.callback, ScanSession2.this.cancelled, metadata);
            }
        };
    }

    @Override
    public void start(ScanType scanType, CleanCallback callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        this.callback = callback;
        this.running = true;
        this.cancelled = false;
        this.resultsDelivered = false;
        // A new list is assigned so that this run's result builder does not clear the list handed
        // to the previous run's listener.
        this.displayedResults = new ArrayList<>();
        // The controller is reset before the engine starts, so it holds no state from an earlier
        // run.
        this.controller.reset();
        this.startTime = SystemClock.elapsedRealtime();
        ((ScanEngine) this.scanEngine.getValue()).scan(scanType, this.engineCallback);
    }

    @Override
    public boolean isRunning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The scan type is not consulted; the one running flag covers every type.
        return this.running;
    }

    @Override
    public void stop(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // cancelled is set before the engine is cancelled, and running stays true until the finish
        // handler runs.
        this.cancelled = true;
        ((ScanEngine) this.scanEngine.getValue()).cancel(scanType);
    }

    @Override
    public void deliverResults(ArrayList<ScanItem> results, ScanListener listener) {
        // Only CacheHelper.checkCallbackArgs is called here; the results list is never read.
        CacheHelper.checkCallbackArgs(this, listener);
    }

    private static ScanEngine createScanEngine() {
        // The engine is the shared lazy value held by BundleSender.
        return (ScanEngine) BundleSender.wechatEngine.getValue();
    }
}
