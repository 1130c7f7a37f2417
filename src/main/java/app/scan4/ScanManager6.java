/*
 * Runs a scan through a lazily obtained ScanEngine and turns its results into grouped CleanItem
 * lists for a CleanCallback. start resets the per-scan flags and the controller, then asks the
 * engine to scan with engineCallback. Progress goes straight to the callback's onDone, while
 * results go to the ScanController built from the merge and finish functions. The merge function
 * rebuilds items from each displayed state, and the finish function hands items to the callback
 * once per start. The flags cancelled, scanning and processed are shared by these paths: start
 * resets them, and the finish function clears scanning and cancelled.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import app.cache5.TypedScanResult;
import app.scan6.CacheHelper;
import app.scan2.ScanEngine;
import app.scan3.ScanController;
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

public final class ScanManager6 implements ScanCallback {
    /**
     * Set by stop and passed along with results and with the final delivery, so listeners can tell
     * a cancelled scan from a finished one; start clears it, and so does delivery.
     */
    public boolean cancelled;
    public CleanCallback callback;
    public ArrayList<CleanItem> items = new ArrayList<>();
    /**
     * Guards the finish function so that items are delivered at most once between two calls to
     * start.
     */
    public boolean processed;
    public boolean scanning;
    public long startTime;

    /**
     * Resolved on first use through ScanLazyProvider, which reads the BundleSender.lineEngine
     * value.
     */
    public final Lazy engine = LazyKt.lazy(ScanLazyProvider.INSTANCE);
    public final app.cache.param.ScanCallback engineCallback;
    public final Function2<Integer, CleanState, Unit> mergeAction;
    public final app.scan3.ScanController handler;

    private final class MergeLambda extends Lambda implements Function2 {
        MergeLambda() {
            super(2);
        }

        // Groups the displayed scan items by path and level; levels 0, 1 and 2 share one group.
        @Override
        public Object invoke(Object o, Object o2) {
            ((Number) o).intValue();
            CleanState cleanState = (CleanState) o2;
            Intrinsics.checkNotNullParameter(cleanState, "displayedResult");
            // The shared list is rebuilt from scratch on each call, so it reflects only the latest
            // displayed state and does not accumulate earlier ones.
            ScanManager6.this.items.clear();
            ArrayList<CleanItem> target = ScanManager6.this.items;
            ArrayList<ScanItem> items = cleanState.getItems();
            // Keyed by string, so groups come out in the keys' lexical order, for example "/a_0"
            // before "/a_3".
            TreeMap itemMap = new TreeMap();
            Iterator it = items.iterator();
            while (it.hasNext()) {
                ScanItem item = (ScanItem) it.next();
                String path = item.getKeyA();
                // Items with a null or empty path are left out of the grouping.
                if (!TextUtils.isEmpty(path)) {
                    Intrinsics.checkNotNull(path);
                    int level = item.getLevelA();
                    Intrinsics.checkNotNullParameter(path, "abbrev");
                    if (level == 0 || level == 1 || level == 2) {
                        level = 0;
                    }
                    // Example: path "/a" at level 1 and at level 2 both map to "/a_0" and merge,
                    // while level 3 gives "/a_3" and stays separate.
                    String key = path + "_" + level;
                    CleanItem c = (CleanItem) itemMap.get(key);
                    if (c == null) {
                        c = new CleanItem();
                        // The group keeps the unnormalized level of the item that created it, so a
                        // group keyed with "_0" may report level 1 or 2.
                        c.setLevel(item.getLevelA());
                        c.setTitle(path);
                        c.setName(path);
                        c.setChildren(new ArrayList());
                        itemMap.put(key, c);
                    }
                    // Total sizes and the getSizeA counts are summed into the group, and the
                    // children lists of all members are concatenated without removing duplicates.
                    c.setTotalSize(c.getTotalSize() + item.getTotalSize());
                    c.setCount(c.getCount() + item.getSizeA());
                    if (item.getChildren() != null) {
                        ArrayList children = c.getChildren();
                        Intrinsics.checkNotNull(children);
                        ArrayList<ScanItem> itemChildren = item.getChildren();
                        Intrinsics.checkNotNull(itemChildren);
                        children.addAll(itemChildren);
                    }
                }
            }
            // The values are copied in TreeMap key order into the shared list that was cleared
            // above.
            target.addAll(new ArrayList(itemMap.values()));
            return Unit.INSTANCE;
        }
    }

    private final class FinishLambda extends Lambda implements Function1 {
        FinishLambda() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            ScanType scanType = (ScanType) o;
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            // A second finish after delivery does nothing until start clears processed again.
            if (!ScanManager6.this.processed) {
                ScanManager6.this.processed = true;
                SystemClock.elapsedRealtime();
                CleanCallback callback = ScanManager6.this.callback;
                // Delivery happens only when the callback also implements FileFoundListener;
                // otherwise the flags below are still reset.
                FileFoundListener listener = callback instanceof FileFoundListener ? (FileFoundListener) callback : null;
                if (listener != null) {
                    listener.onFilesFound(scanType, ScanManager6.this.items, ScanManager6.this.cancelled);
                }
                // After this step the manager reports that it is not running and that the scan is
                // not cancelled.
                ScanManager6.this.scanning = false;
                ScanManager6.this.cancelled = false;
            }
            return Unit.INSTANCE;
        }
    }

    private final class engineCallbackImpl extends app.cache.param.ScanCallback {
        engineCallbackImpl() {
        }

        @Override
        public void onResult(ScanType scanType, app.cache.param.ScanType internalScanType, TypedScanResult result, Bundle options) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            // Each result is passed to the controller together with the current callback and the
            // cancelled flag as it stands when that result arrives.
            handler.startScan(scanType, internalScanType, result, ScanManager6.this.callback, ScanManager6.this.cancelled, options);
        }

        @Override
        public void onScanning(ScanType scanType, app.cache.param.ScanType internalScanType, int recursive, String scanPath, long size, Bundle options) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            Intrinsics.checkNotNullParameter(scanPath, "scanPath");
            CleanCallback cleanCallback = ScanManager6.this.callback;
            // Progress reports are dropped when start was given no callback.
            if (cleanCallback != null) {
                cleanCallback.onDone(scanType, scanPath, size, options);
            }
        }
    }

    public ScanManager6() {
        Function2 mergeLambda = new MergeLambda();
        this.mergeAction = mergeLambda;
        Function1 finishLambda = new FinishLambda();
        // The same merge function is stored in mergeAction and given to the controller along with
        // the finish function.
        this.handler = new ScanController(mergeLambda, finishLambda);
        this.engineCallback = new engineCallbackImpl();
    }

    @Override
    public void start(ScanType scanType, CleanCallback callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        this.callback = callback;
        // The flags and the controller are reset before the engine starts, so callbacks during
        // this scan see a fresh state and the finish function can deliver again.
        this.scanning = true;
        this.cancelled = false;
        this.processed = false;
        this.handler.reset();
        this.startTime = SystemClock.elapsedRealtime();
        ((ScanEngine) this.engine.getValue()).scan(scanType, this.engineCallback);
    }

    @Override
    public void stop(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The flag is set before the engine is told to cancel, so results or a finish arriving
        // afterwards carry cancelled as true.
        this.cancelled = true;
        ((ScanEngine) this.engine.getValue()).cancel(scanType);
    }

    @Override
    public void deliverResults(ArrayList<ScanItem> results, ScanListener listener) {
        // Delegates to CacheHelper.checkCallbackArgs with this manager and the listener.
        CacheHelper.checkCallbackArgs(this, listener);
    }

    @Override
    public boolean isRunning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The scan type is ignored: a single flag covers every scan type, set by start and cleared
        // by the finish function.
        return this.scanning;
    }
}
