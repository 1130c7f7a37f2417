/*
 * Runs a scan through a lazily obtained ScanEngine and turns its results into path-grouped
 * CleanItems for a CleanCallback. start clears the flags, resets the ScanController, records the
 * start time and hands the engine scanCallback. Progress from onScanning goes straight to the
 * listener, while each onResult is forwarded to the controller together with the current listener
 * and stopped flag. The controller is built with updateFunction, which rebuilds results, and a
 * FinishHandler, which reports results once per start. stop sets stopped before cancelling the
 * engine, so a later finish report carries stopped as true.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.TreeMap;

import app.cache5.TypedScanResult;
import app.scan2.ScanEngine;
import app.scan3.ScanController;
import app.scan6.CacheHelper;
import app.cache.param.FileFoundListener;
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

public final class ScanManager4 implements ScanCallback {
    /**
     * Resolved on the first start or stop, not at construction.
     */
    public final Lazy<ScanEngine> engine = LazyKt.lazy(EngineLoader.INSTANCE);
    public final ScanController controller;

    /**
     * The same list instance is cleared and refilled by ResultUpdater, so the list handed to
     * onFilesFound is live and changes on a later update.
     */
    public ArrayList<CleanItem> results = new ArrayList();
    /**
     * Makes FinishHandler act once per start; any further finish calls are ignored until start
     * clears it.
     */
    public boolean finished;
    public CleanCallback listener;
    public boolean scanning;
    public boolean stopped;
    public final app.cache.param.ScanCallback scanCallback;
    public long startTimeMillis;

    @Override
    public void deliverResults(ArrayList<ScanItem> arrayList, ScanListener scanListener) {
        // Passes only this manager and scanListener to CacheHelper.checkCallbackArgs; arrayList is
        // not read here.
        CacheHelper.checkCallbackArgs(this, scanListener);
    }

    public ScanManager4() {
        final class FinishHandler extends Lambda<Unit> implements Function1<ScanType, Unit> {
            FinishHandler() {
                super(1);
            }

            @Override
            public Unit invoke(ScanType scanType) {
                onFinished(scanType);
                return Unit.INSTANCE;
            }

            public final void onFinished(ScanType scanType) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                if (!ScanManager4.this.finished) {
                    ScanManager4.this.finished = true;
                    long endTime = SystemClock.elapsedRealtime();
                    long startTime = ScanManager4.this.startTimeMillis;
                    CleanCallback currentListener = ScanManager4.this.listener;
                    // Only listeners that also implement FileFoundListener get results; any other
                    // CleanCallback gets nothing here.
                    FileFoundListener finishListener = currentListener instanceof FileFoundListener ? (FileFoundListener) currentListener : null;
                    // A null listener or one that is not a FileFoundListener is skipped, but the
                    // flags below are still cleared.
                    if (finishListener != null) {
                        finishListener.onFilesFound(scanType, ScanManager4.this.results, ScanManager4.this.stopped);
                    }
                    // Cleared after onFilesFound returns, so isRunning still reports true while
                    // the listener handles the results.
                    ScanManager4.this.scanning = false;
                    ScanManager4.this.stopped = false;
                }
            }
        }
        // Field initialisers run before the constructor body, so updateFunction is already set
        // when it is passed here.
        ScanController scanController = new ScanController(this.updateFunction, new FinishHandler());
        this.controller = scanController;
        this.scanCallback = new app.cache.param.ScanCallback() {
            @Override
            public void onScanning(ScanType scanType, app.cache.param.ScanType internalScanType, int i, String scanPath, long size, Bundle bundle) {
                CleanCallback cleanCallback;
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                cleanCallback = ScanManager4.this.listener;
                // Progress is reported as onDone with the path and size; it is dropped when no
                // listener is set.
                if (cleanCallback != null) {
                    cleanCallback.onDone(scanType, scanPath, size, bundle);
                }
            }

            @Override
            public void onResult(ScanType scanType, app.cache.param.ScanType internalScanType, TypedScanResult scanResult, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                // The listener and stopped are read at each result, so results arriving after stop
                // are passed with stopped as true.
                ScanManager4.this.controller.startScan(scanType, internalScanType, scanResult, ScanManager4.this.listener, ScanManager4.this.stopped, bundle);
            }
        };
    }

    @Override
    public boolean isRunning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // scanType is not consulted; one flag covers every scan type.
        return this.scanning;
    }

    @Override
    public void start(ScanType scanType, CleanCallback callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // callback is not null-checked; the null checks in onScanning and FinishHandler cover a
        // null listener.
        this.listener = callback;
        this.scanning = true;
        this.stopped = false;
        this.finished = false;
        // State is cleared before scan is called, so callbacks from the new scan never see the
        // previous scan's flags.
        this.controller.reset();
        this.startTimeMillis = SystemClock.elapsedRealtime();
        this.engine.getValue().scan(scanType, this.scanCallback);
    }

    @Override
    public void stop(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Set before cancel so that any finish triggered by cancelling already sees it.
        this.stopped = true;
        this.engine.getValue().cancel(scanType);
    }

    public final Function2<Integer, CleanState, Unit> updateFunction = new ResultUpdater();

    /** Rebuilds the grouped result list from the currently displayed scan state. */
    public final class ResultUpdater extends Lambda<Unit> implements Function2<Integer, CleanState, Unit> {
        ResultUpdater() {
            super(2);
        }

        @Override
        public Unit invoke(Integer num, CleanState cleanState) {
            invoke(num.intValue(), cleanState);
            return Unit.INSTANCE;
        }

        public final void invoke(int i, CleanState displayedResult) {
            Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");
            // Rebuilds from scratch on every call; the int argument is not used.
            ScanManager4.this.results.clear();
            ArrayList<CleanItem> arrayList = ScanManager4.this.results;
            // Keyed by string, so groups come out sorted by path and then by type suffix, e.g.
            // "/data_0" before "/data_5".
            TreeMap map = new TreeMap();
            for (ScanItem scanItem : displayedResult.getItems()) {
                String path = scanItem.getKeyA();
                // Items with a null or empty path are left out of every group.
                if (!TextUtils.isEmpty(path)) {
                    Intrinsics.checkNotNull(path);
                    int type = scanItem.getLevelA();
                    Intrinsics.checkNotNullParameter(path, "abbrev");
                    // Types 0, 1 and 2 share one group per path
                    String key = path + '_' + ((type == 0 || type == 1 || type == 2) ? 0 : type);
                    CleanItem cleanItem = (CleanItem) map.get(key);
                    if (cleanItem == null) {
                        cleanItem = new CleanItem();
                        // Limit and titles come from the first item of a group; later items only
                        // add size, count and children.
                        cleanItem.setLimit(scanItem.getLevelA());
                        cleanItem.setTitle(path);
                        cleanItem.setName(path);
                        cleanItem.setChildren(new ArrayList<>());
                        map.put(key, cleanItem);
                    }
                    cleanItem.setTotalSize(cleanItem.getTotalSize() + scanItem.getTotalSize());
                    // count accumulates getSizeA, not the number of items merged.
                    cleanItem.setCount(cleanItem.getCount() + scanItem.getSizeA());
                    // Items without children add only to the size and count.
                    if (scanItem.getChildren() != null) {
                        ArrayList<ScanItem> children = cleanItem.getChildren();
                        Intrinsics.checkNotNull(children);
                        ArrayList<ScanItem> children2 = scanItem.getChildren();
                        Intrinsics.checkNotNull(children2);
                        children.addAll(children2);
                    }
                }
            }
            // Groups are appended in key order after the clear above, so results holds exactly one
            // entry per key.
            arrayList.addAll(new ArrayList(map.values()));
        }
    }
}
