/*
 * Runs a scan through a shared engine and turns its results into a grouped list for the caller's
 * callback. start resets the shared flags and the controller, then hands the engine a forwarder.
 * The forwarder sends progress straight to the callback and sends results to the controller. The
 * controller is built from two functions: one merges scanned items into displayedItems, and one
 * reports that list once to a FileFoundListener callback. stop marks the run cancelled and asks
 * the engine to cancel.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.cache.param.FileFoundListener;
import app.cache5.TypedScanResult;
import app.scan2.ScanEngine;
import app.scan3.ScanController;
import app.scan6.CacheHelper;
import app.clean.junk.CleanItem;
import app.clean.junk.CleanState;
import app.clean.junk.ScanItem;
import app.clean.scan.CleanCallback;
import app.clean.scan.ScanListener;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import app.clean.scan.ScanType;

import java.util.ArrayList;
import java.util.TreeMap;

public final class MetaRecord implements ScanCallback {

    /**
     * Kotlin's lazy computes its value once and caches it, so start and stop work with the same
     * engine object.
     */
    public final Lazy engine =
            LazyKt.lazy(EngineLazy.INSTANCE);

    public CleanCallback callback;
    public boolean running;
    /**
     * Set by stop and passed along with results and the final report; cleared by start and after
     * the final report.
     */
    public boolean cancelled;
    /**
     * Start time of the current run in milliseconds since boot, set by start.
     */
    public long level4;
    /**
     * Guards the finish action so the listener is told at most once per start; start clears it.
     */
    public boolean level3;

    public final ScanController level8;

    /**
     * Rebuilt in place by displayBuilder; the final report passes this same list object to the
     * listener.
     */
    public ArrayList<CleanItem> displayedItems = new ArrayList<>();

    public final Function2<Integer, CleanState, Unit> displayBuilder;

    public MetaRecord() {
        // Merges the scanned items into one entry per path and type group
        displayBuilder = new Function2<Integer, CleanState, Unit>() {
            @Override
            public Unit invoke(Integer index,
                                                                CleanState displayedResult) {
                Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");

                // Clearing first makes each call rebuild from the whole state it is given, rather
                // than adding to the previous build.
                displayedItems.clear();
                ArrayList<CleanItem> itemList = displayedItems;
                // TreeMap keeps entries in key order, so the output is sorted by path and then by
                // suffix as text, for example "a_10" before "a_5".
                TreeMap<String, CleanItem> map = new TreeMap<>();
                for (ScanItem su : displayedResult.getItems()) {
                    String path = su.getKeyA();
                    // TextUtils.isEmpty is true for both null and "", so items without a path
                    // never reach the map.
                    if (TextUtils.isEmpty(path)) continue;
                    Intrinsics.checkNotNull(path);
                    int type = su.getLevelA();
                    Intrinsics.checkNotNullParameter(path, "abbrev");
                    // Types 0, 1 and 2 share one key
                    String key = path + "_" + ((type == 0 || type == 1 || type == 2) ? 0 : type);
                    CleanItem entry = map.get(key);
                    if (entry == null) {
                        entry = new CleanItem();
                        // The limit comes from whichever item created the entry, so a merged 0/1/2
                        // group keeps the first item's type.
                        entry.setLimit(su.getLevelA());
                        entry.setName(path);
                        entry.setTitle(path);
                        entry.setChildren(new ArrayList<>());
                        map.put(key, entry);
                    }
                    // Sizes and counts of every item that maps to the same key are summed into one
                    // entry.
                    entry.setTotalSize(entry.getTotalSize() + su.getTotalSize());
                    entry.setCount(entry.getCount() + su.getSizeA());
                    // The entry's child list is always non-null because it is created with the
                    // entry, but only items that have children add to it.
                    if (su.getChildren() != null) {
                        ArrayList<ScanItem> list = entry.getChildren();
                        Intrinsics.checkNotNull(list);
                        ArrayList<ScanItem> sub = su.getChildren();
                        Intrinsics.checkNotNull(sub);
                        list.addAll(sub);
                    }
                }
                itemList.addAll(new ArrayList<>(map.values()));
                return Unit.INSTANCE;
            }
        };
        kotlin.jvm.functions.Function1<ScanType, Unit> finishAction =
                new kotlin.jvm.functions.Function1<ScanType, Unit>() {
            @Override
            public Unit invoke(ScanType scanType) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                if (!level3) {
                    level3 = true;
                    SystemClock.elapsedRealtime();
                    CleanCallback cb = callback;
                    FileFoundListener listener =
                            cb instanceof FileFoundListener ? (FileFoundListener) cb : null;
                    if (listener != null) {
                        listener.onFilesFound(scanType, displayedItems, cancelled);
                    }
                    // Cleared after the listener returns, so isRunning is still true inside
                    // onFilesFound.
                    running = false;
                    cancelled = false;
                }
                return Unit.INSTANCE;
            }
        };
        level8 = new ScanController(displayBuilder, finishAction);
    }

    public final app.cache.param.ScanCallback forwarder = new app.cache.param.ScanCallback() {
        @Override
        public void onResult(ScanType scanType,
                             app.cache.param.ScanType internalScanType,
                             TypedScanResult result, Bundle meta) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            // Each result reaches the controller together with the current callback and cancelled
            // flag.
            level8.startScan(scanType, internalScanType,
                    result, callback, cancelled, meta);
        }

        @Override
        public void onScanning(ScanType scanType,
                            app.cache.param.ScanType internalScanType,
                            int index, String scanPath, long bytes,
                            Bundle meta) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            Intrinsics.checkNotNullParameter(scanPath, "scanPath");
            CleanCallback cb = callback;
            if (cb != null) {
                // Progress goes straight to the callback and is dropped when no callback is set.
                cb.onDone(scanType, scanPath, bytes, meta);
            }
        }
    };

    @Override
    public void start(ScanType request,
                      CleanCallback cb) {
        Intrinsics.checkNotNullParameter(request, "scanType");
        // State is reset before the engine starts, so callbacks during the scan see this run's
        // flags and not the previous run's.
        this.callback = cb;
        this.running = true;
        this.cancelled = false;
        this.level3 = false;
        this.level8.reset();
        this.level4 = SystemClock.elapsedRealtime();
        ((ScanEngine) engine.getValue()).scan(request, this.forwarder);
    }

    @Override
    public void stop(ScanType request) {
        Intrinsics.checkNotNullParameter(request, "scanType");
        // Setting the flag before cancelling lets results that arrive during cancellation carry
        // cancelled as true. running stays true until the finish action runs.
        this.cancelled = true;
        ((ScanEngine) engine.getValue()).cancel(request);
    }

    @Override
    public void deliverResults(ArrayList<ScanItem> results,
                               ScanListener callback) {
        CacheHelper.checkCallbackArgs(this, callback);
    }

    @Override
    public boolean isRunning(ScanType type) {
        Intrinsics.checkNotNullParameter(type, "scanType");
        // The type is ignored: one flag covers every scan type, and it stays true from start until
        // the finish action runs.
        return this.running;
    }
}
