/*
 * Runs a cleaning scan through a lazily obtained engine and turns what it reports into one result
 * group for the caller's callback. start resets the shared flags and the controller, then asks the
 * engine to scan with scanCallback. Progress is forwarded straight to the caller, while each
 * result goes to a ScanController. That controller is built with updateHandler, which rebuilds
 * results, and with a finish handler, which delivers them to the caller. stop marks the run as
 * cancelled and asks the engine to cancel.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;

import app.cache.param.FileFoundListener;
import app.cache5.TypedScanResult;
import app.clean.junk.CleanItem;
import app.clean.junk.CleanState;
import app.clean.junk.ScanItem;
import app.clean.scan.CleanCallback;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.param.BundleSender;
import app.scan2.ScanEngine;
import app.scan3.ScanController;
import app.scan6.CacheHelper;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScanManager implements ScanCallback {

    /**
     * Set by start and read by the progress, result and finish paths; it may be null, so each
     * reader checks it or passes it on as is.
     */
    public CleanCallback callback;

    /**
     * Set by stop and cleared by start and by the finish handler; the result and finish paths pass
     * it on so the caller can tell a cancelled run.
     */
    public boolean cancelled;

    /**
     * Makes the finish handler act only once per start; start sets it back to false.
     */
    public boolean finished;

    public long startTime;

    /**
     * The engine is created on the first getValue in start or stop, and later calls reuse that
     * same instance.
     */
    public final Lazy<ScanEngine> engine$delegate = LazyKt.lazy(EngineFactory.INSTANCE);

    public ArrayList<CleanItem> results = new ArrayList<>();

    public boolean running;

    /**
     * The Integer argument is ignored. Each call replaces results with exactly one group built
     * from the given state.
     */
    public final Function2<Integer, CleanState, Unit> updateHandler = new Function2<Integer, CleanState, Unit>() {
        @Override // kotlin.jvm.functions.Function2
        public Unit invoke(Integer i, CleanState cleanState) {
            Intrinsics.checkNotNullParameter(cleanState, "displayedResult");
            ScanManager.this.results.clear();
            ArrayList<CleanItem> arrayList = ScanManager.this.results;
            CleanItem cleanItem = new CleanItem();
            cleanItem.setLimit(101);
            cleanItem.setChildren(cleanState.getItems());
            cleanItem.setTotalSize(cleanState.getSize());
            // Drop empty children and link the remaining ones to their group
            if ((cleanItem.getChildren() != null && !cleanItem.getChildren().isEmpty()) && cleanItem.getTotalSize() != 0) {
                Iterator<ScanItem> it = cleanItem.getChildren().iterator();
                Intrinsics.checkNotNullExpressionValue(it, "groupItem.children!!.iterator()");
                while (it.hasNext()) {
                    ScanItem next = it.next();
                    Intrinsics.checkNotNullExpressionValue(next, "childIterator.next()");
                    ScanItem scanItem = next;
                    if (scanItem.getTotalSize() == 0) {
                        it.remove();
                    } else {
                        scanItem.setParent(cleanItem);
                    }
                }
            }
            // The group is added even when its total is zero.
            arrayList.add(cleanItem);
            return Unit.INSTANCE;
        }
    };

    public final ScanController resultHandler = new ScanController(this.updateHandler, new Function1<ScanType, Unit>() {
        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(ScanType scanType) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            // A second finish call after the first one returns without delivering again until
            // start clears the flag.
            if (!ScanManager.this.finished) {
                ScanManager.this.finished = true;
                SystemClock.elapsedRealtime();
                long unused = ScanManager.this.startTime;
                // Only a callback that is also a FileFoundListener receives the results; for any
                // other callback nothing is delivered, but the flags below are still reset.
                FileFoundListener listener = ScanManager.this.callback instanceof FileFoundListener ? (FileFoundListener) ScanManager.this.callback : null;
                if (listener != null) {
                    listener.onFilesFound(scanType, ScanManager.this.results, ScanManager.this.cancelled);
                }
                ScanManager.this.running = false;
                ScanManager.this.cancelled = false;
            }
            return Unit.INSTANCE;
        }
    });

    public final app.cache.param.ScanCallback scanCallback = new app.cache.param.ScanCallback() {
        @Override // app.cache.param.ScanCallback
        public void onScanning(ScanType scanType, app.cache.param.ScanType scanTypeInternal, int i, String str, long j, Bundle bundle) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(scanTypeInternal, "internalScanType");
            Intrinsics.checkNotNullParameter(str, "scanPath");
            CleanCallback cleanCallback = ScanManager.this.callback;
            if (cleanCallback != null) {
                // Path, size value and bundle are passed on unchanged; the internal scan type is
                // dropped.
                cleanCallback.onDone(scanType, str, j, bundle);
            }
        }

        @Override // app.cache.param.ScanCallback
        public void onResult(ScanType scanType, app.cache.param.ScanType scanTypeInternal, TypedScanResult typedScanResult, Bundle bundle) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(scanTypeInternal, "internalScanType");
            // The cancelled value is read at this moment, and running is cleared after the
            // controller call returns.
            ScanManager.this.resultHandler.startScan(scanType, scanTypeInternal, typedScanResult, ScanManager.this.callback, ScanManager.this.cancelled, bundle);
            ScanManager.this.running = false;
        }
    };

    @Override
    public void deliverResults(ArrayList<ScanItem> arrayList, ScanListener scanListener) {
        CacheHelper.checkCallbackArgs(this, scanListener);
    }

    @Override
    public boolean isRunning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // One flag covers every scan type; the argument is only checked for null.
        return this.running;
    }

    @Override
    public void start(ScanType scanType, CleanCallback cleanCallback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // All state is reset before calling the engine, so a callback that fires during scan()
        // sees the new run's flags and a freshly reset controller.
        this.callback = cleanCallback;
        this.running = true;
        this.cancelled = false;
        this.finished = false;
        this.resultHandler.reset();
        this.startTime = SystemClock.elapsedRealtime();
        this.engine$delegate.getValue().scan(scanType, this.scanCallback);
    }

    @Override
    public void stop(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The flag is set before cancelling, so a result reported during cancel() already carries
        // it.
        this.cancelled = true;
        this.engine$delegate.getValue().cancel(scanType);
    }

    /**
     * Supplies the engine to the lazy delegate; super(0) declares a function that takes no
     * arguments.
     */
    public static final class EngineFactory extends Lambda<ScanEngine> implements Function0<ScanEngine> {
        public static final EngineFactory INSTANCE = new EngineFactory();

        public EngineFactory() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final ScanEngine invoke() {
            return (ScanEngine) BundleSender.facebookEngine.getValue();
        }
    }
}
