/*
 * Runs one scan at a time on a shared ScanEngine and turns its raw items into grouped CleanItem
 * results for a CleanCallback. start stores the callback, clears the flags and the controller,
 * then asks the engine to scan with scanCallback. That adapter sends each result to the
 * ScanController and each progress step to the callback. The controller calls resultBuilder to
 * rebuild the grouped list and onScanFinished to report it once. stop marks the run cancelled, so
 * the final report carries that flag.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.cache.param.FileFoundListener;
import app.clean.scan.ScanListener;
import app.cache5.TypedScanResult;
import app.scan6.CacheHelper;
import app.scan2.ScanEngine;
import app.scan3.ScanController;
import app.clean.junk.CleanItem;
import app.clean.junk.CleanState;
import app.clean.junk.ScanItem;
import app.clean.scan.CleanCallback;
import app.clean.scan.ScanType;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.TreeMap;

public final class DimenIds implements ScanCallback {

    /**
     * Resolved on the first call to start or stop, so the engine is fetched only when a scan is
     * actually driven.
     */
    public final Lazy scanEngine = LazyKt.lazy(ResultsHolder.INSTANCE);
    /**
     * One flag for every scan type: isRunning ignores its argument and reads this; onScanFinished
     * clears it.
     */
    public boolean running;
    public boolean cancelled;
    public long startTime;
    public CleanCallback callback;
    /**
     * Guards the finish report so it fires at most once between calls to start.
     */
    public boolean finished;
    /**
     * Rebuilt from scratch by resultBuilder on each call and handed to the listener when the scan
     * finishes.
     */
    public ArrayList<CleanItem> results = new ArrayList<>();

    public final Function2<Integer, CleanState, Unit> resultBuilder;
    public final ScanController controller;
    public final app.cache.param.ScanCallback scanCallback;

    public DimenIds() {
        final class GroupResults extends Lambda implements Function2 {
            public GroupResults() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                ((Number) obj).intValue();
                CleanState cleanState = (CleanState) obj2;
                Intrinsics.checkNotNullParameter(cleanState, "displayedResult");
                // Clearing first means each call replaces the previous grouping rather than adding
                // to it.
                DimenIds.this.results.clear();
                ArrayList<CleanItem> arrayList = DimenIds.this.results;
                // Keyed by path plus collapsed type, so output order follows the key strings, e.g.
                // "/a_0" comes before "/a_3".
                TreeMap treeMap = new TreeMap<>();
                for (ScanItem next : cleanState.getItems()) {
                    String path = next.getDirPath();
                    // Items with a null or empty directory path are dropped and never appear in
                    // any group.
                    if (!TextUtils.isEmpty(path)) {
                        Intrinsics.checkNotNull(path);
                        int type = next.getIdBase();
                        Intrinsics.checkNotNullParameter(path, "abbrev");
                        // Types 0, 1 and 2 share one group per path
                        if (type == 0 || type == 1 || type == 2) {
                            type = 0;
                        }
                        String key = path + "_" + type;
                        CleanItem cleanItem = (CleanItem) treeMap.get(key);
                        if (cleanItem == null) {
                            cleanItem = new CleanItem();
                            // The limit takes the first item's original id, not the collapsed one:
                            // items at "/a" with ids 2 then 1 share key "/a_0", and the group
                            // keeps limit 2.
                            cleanItem.setLimit(next.getIdBase());
                            cleanItem.setName(path);
                            cleanItem.setDesc(path);
                            cleanItem.setChildren(new ArrayList<>());
                            treeMap.put(key, cleanItem);
                        }
                        // Sizes add up across the group, so items of 10 and 5 give a total of 15;
                        // the selected size sums getSizeA the same way.
                        cleanItem.setTotalSize(cleanItem.getTotalSize() + next.getTotalSize());
                        cleanItem.setSelectedSize(cleanItem.getSelectedSize() + next.getSizeA());
                        if (next.getChildren() != null) {
                            ArrayList children = cleanItem.getChildren();
                            Intrinsics.checkNotNull(children);
                            ArrayList<ScanItem> children2 = next.getChildren();
                            Intrinsics.checkNotNull(children2);
                            // Children are appended as they come, so a child present in two merged
                            // items appears twice.
                            children.addAll(children2);
                        }
                    }
                }
                arrayList.addAll(new ArrayList(treeMap.values()));
                return Unit.INSTANCE;
            }
        }
        resultBuilder = new GroupResults();

        // Reports the collected results once per scan run, then resets the state flags
        final class OnScanFinished extends Lambda implements Function1 {
            public OnScanFinished() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                ScanType scanType = (ScanType) obj;
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                DimenIds dimenIds = DimenIds.this;
                // A second finish for the same run is ignored until start resets the flag.
                if (!dimenIds.finished) {
                    dimenIds.finished = true;
                    SystemClock.elapsedRealtime();
                    DimenIds dimenIds2 = DimenIds.this;
                    long j = dimenIds2.startTime;
                    // Only a callback that also implements FileFoundListener receives the final
                    // list; other callbacks get progress through onDone alone.
                    FileFoundListener fileFoundListener = dimenIds2.callback instanceof FileFoundListener ? (FileFoundListener) dimenIds2.callback : null;
                    if (fileFoundListener != null) {
                        DimenIds dimenIds3 = DimenIds.this;
                        fileFoundListener.onFilesFound(scanType, dimenIds3.results, dimenIds3.cancelled);
                    }
                    DimenIds dimenIds4 = DimenIds.this;
                    dimenIds4.running = false;
                    dimenIds4.cancelled = false;
                }
                return Unit.INSTANCE;
            }
        }
        OnScanFinished onScanFinished = new OnScanFinished();
        controller = new ScanController(this.resultBuilder, onScanFinished);

        scanCallback = new app.cache.param.ScanCallback() {
            @Override
            public void onResult(ScanType scanType, app.cache.param.ScanType internalScanType, TypedScanResult typedScanResult, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                // The current cancelled flag is passed along so the controller can tell a stopped
                // run from a complete one.
                DimenIds.this.controller.startScan(scanType, internalScanType, typedScanResult, DimenIds.this.callback, DimenIds.this.cancelled, bundle);
            }

            @Override
            public void onScanning(ScanType scanType, app.cache.param.ScanType internalScanType, int i, String scanPath, long j, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                CleanCallback cleanCallback = DimenIds.this.callback;
                if (cleanCallback != null) {
                    // Progress is forwarded only when a callback is set; otherwise it is dropped.
                    cleanCallback.onDone(scanType, scanPath, j, bundle);
                }
            }
        };
    }

    @Override
    public void start(ScanType scanType, CleanCallback cleanCallback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Set before scanning so progress and results arriving during the scan reach this
        // callback.
        this.callback = cleanCallback;
        this.running = true;
        this.cancelled = false;
        this.finished = false;
        // Reset before the engine starts so state left from an earlier run cannot mix into this
        // one.
        this.controller.reset();
        this.startTime = SystemClock.elapsedRealtime();
        ((ScanEngine) this.scanEngine.getValue()).scan(scanType, this.scanCallback);
    }

    @Override
    public void stop(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Set before the engine is cancelled so the finish report that follows carries cancelled
        // as true.
        this.cancelled = true;
        ((ScanEngine) this.scanEngine.getValue()).cancel(scanType);
    }

    @Override
    public boolean isRunning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        return this.running;
    }

    @Override
    public void deliverResults(ArrayList<ScanItem> arrayList, ScanListener resultItem) {
        // Hands this scanner and the listener to CacheHelper.checkCallbackArgs; the list is not
        // passed on.
        CacheHelper.checkCallbackArgs(this, resultItem);
    }
}
