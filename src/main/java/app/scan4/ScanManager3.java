/*
 * Runs one scan at a time through a lazily created ScanEngine and relays its events. Progress
 * reports go straight to the current CleanCallback as onDone. Results go to a ScanController,
 * which is built with the merge and stop lambdas. start resets the flags and the controller before
 * scanning, and stop marks cancellation before asking the engine to cancel. The flags active,
 * cancelled and finalized, together with the displayed list, are shared between the public methods
 * and the lambdas.
 */
package app.scan4;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.TreeMap;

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
import app.clean.scan.ScanType;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScanManager3 implements ScanCallback {

    // region ——— Internal State ———

    public boolean active;
    /**
     * Set by stop and passed through to the controller and to onFilesFound; it is cleared again by
     * start and by the stop lambda.
     */
    public boolean cancelled;
    /**
     * Guards the stop lambda so results are reported at most once per start; start clears it.
     */
    public boolean finalized;

    public CleanCallback listener;

    /**
     * Recorded by start from the elapsed-realtime clock, which keeps counting through device
     * sleep.
     */
    public long startTime;
    /**
     * Rebuilt in place on every merge, so the same list object is handed to onFilesFound.
     */
    public ArrayList<CleanItem> displayed = new ArrayList<>();

    // endregion

    // region ——— Engine & Scanner ———

    public final Lazy<ScanEngine> engine = LazyKt.lazy(ScanHolder.INSTANCE);

    /**
     * Built in the instance initializer below, because it needs the merger and onStop fields to be
     * set first.
     */
    public final ScanController scanner;

    // Callback dibuat sekali dan dipakai ulang oleh setiap start().
    public final app.cache.param.ScanCallback engineCallback = new app.cache.param.ScanCallback() {
        @Override public void onResult(
                ScanType scanType,
                app.cache.param.ScanType internalScanType,
                TypedScanResult result,
                Bundle extras) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            // Forwards the result with the current listener and cancel flag, so a stop issued
            // mid-scan is seen by the controller.
            scanner.startScan(scanType, internalScanType, result, listener, cancelled, extras);
        }

        @Override public void onScanning(
                ScanType scanType,
                app.cache.param.ScanType internalScanType,
                int count,
                String path,
                long size,
                Bundle extras) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            Intrinsics.checkNotNullParameter(path, "scanPath");
            CleanCallback l = listener;
            if (l != null) {
                // A progress event is reported through onDone with its path and size; it is
                // silently dropped when no listener is set.
                l.onDone(scanType, path, size, extras);
            }
        }
    };

    // endregion

    // region ——— Merger Lambda ———

    public final Function2<Integer, CleanState, Unit> merger = new MergeLambda();

    private final class MergeLambda extends Lambda<Unit> implements Function2<Integer, CleanState, Unit> {
        MergeLambda() {
            super(2);
        }

        @Override
        public Unit invoke(Integer total, CleanState displayedResult) {
            // Unboxing here makes a null total fail fast; the value itself is not used.
            total.intValue();
            Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");

            // Gabungkan item dengan path dan level yang sama menjadi satu CleanItem.
            displayed.clear();

            TreeMap<String, CleanItem> map;
            map = new TreeMap<>();

            // Items sharing a path and a grouped level are merged. For example, "/a" at level 1
            // and "/a" at level 2 both give the key "/a_0", while "/a" at level 3 gets its own key
            // "/a_3".
            for (ScanItem r : displayedResult.getItems()) {
                String path = r.getKeyA();
                // Items with a null or empty path are skipped and never reach the displayed list.
                if (TextUtils.isEmpty(path))
                    continue;
                Intrinsics.checkNotNull(path);
                String abbrev = path;
                int lv = r.getLevelA();
                Intrinsics.checkNotNullParameter(abbrev, "abbrev");
                // Level 0, 1 dan 2 digabung sebagai level 0.
                if (lv == 0) {
                    lv = 0;
                } else if (lv == 1) {
                    lv = 0;
                } else if (lv == 2) {
                    lv = 0;
                }
                String key = abbrev + "_" + lv;
                CleanItem merged = map.get(key);
                if (merged == null) {
                    merged = new CleanItem();
                    // The merged entry keeps the raw level of the first item with that key, so a
                    // group built from levels 1 and 2 shows level 1 if the level-1 item came
                    // first.
                    merged.setLevel(r.getLevelA());
                    merged.setName(path);
                    merged.setTitle(path);
                    merged.setChildren(new ArrayList<>());
                    map.put(key, merged);
                }
                merged.setTotalSize(merged.getTotalSize() + r.getTotalSize());
                // The count is summed from getSizeA of each merged item, not from the number of
                // items merged.
                merged.setCount(merged.getCount() + r.getSizeA());
                if (r.getChildren() != null) {
                    ArrayList<ScanItem> mergedCh = merged.getChildren();
                    Intrinsics.checkNotNull(mergedCh);
                    ArrayList<ScanItem> rCh = r.getChildren();
                    Intrinsics.checkNotNull(rCh);
                    mergedCh.addAll(rCh);
                }
            }
            // The TreeMap yields the merged entries sorted by their string key, so the displayed
            // list is ordered by path and then level text.
            displayed.addAll(new ArrayList<>(map.values()));
            return Unit.INSTANCE;
        }
    }

    // endregion

    // region ——— Stop Handler Lambda ———

    private final Function1<ScanType, Unit> onStop = new StopLambda();

    private final class StopLambda extends Lambda<Unit> implements Function1<ScanType, Unit> {
        StopLambda() {
            super(1);
        }

        @Override
        public Unit invoke(ScanType scanType) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            if (!finalized) {
                finalized = true;

                final long finishedAt = android.os.SystemClock.elapsedRealtime();
                final long startedAt = startTime;

                CleanCallback l = listener;
                // Only a listener that also implements FileFoundListener receives the final list;
                // any other callback gets no completion event here.
                if (l instanceof FileFoundListener)
                    ((FileFoundListener) l).onFilesFound(scanType, displayed, cancelled);
                // Clearing both flags lets isRunning report false and gives the next start a fresh
                // state.
                active = false;
                cancelled = false;
            }
            return Unit.INSTANCE;
        }
    }

    // endregion

    // region ——— Constructor & Public API ———

    {
        // Instance initializers run after the field initializers above them, so merger and onStop
        // are already non-null here.
        scanner = new ScanController(merger, onStop);
    }

    @Override
    public void start(ScanType scanType, CleanCallback cb) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        this.listener = cb;
        this.active = true;
        this.cancelled = false;
        this.finalized = false;
        // The controller is reset before the engine starts, so leftover results from an earlier
        // scan are not mixed in.
        scanner.reset();
        startTime = android.os.SystemClock.elapsedRealtime();
        // The first call creates the engine through ScanHolder; later calls reuse it.
        engine.getValue().scan(scanType, engineCallback);
    }

    @Override
    public void stop(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Setting the flag before cancelling lets any result that arrives during cancellation
        // carry cancelled=true.
        cancelled = true;
        engine.getValue().cancel(scanType);
    }

    @Override
    public void deliverResults(ArrayList<ScanItem> items, ScanListener listener) {
        CacheHelper.checkCallbackArgs(this, listener);
    }

    @Override
    public boolean isRunning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The scanType is not used; one shared flag answers for every type.
        return active;
    }

    // endregion
}
