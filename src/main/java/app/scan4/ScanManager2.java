/*
 * Runs a scan of a given ScanType and reports its progress and merged results to a CleanCallback.
 * start stores the callback, resets the flags and the ScanController, and asks the lazily obtained
 * ScanEngine to scan, passing listener. listener forwards progress to the callback's onDone and
 * hands results to the loader. The loader is built with mergeFunction, which rebuilds
 * displayedResults, and with FinishHandler, which sends displayedResults to the callback once per
 * run. running, finished, cancelled, callback and displayedResults are shared by all of these, so
 * start must come before results arrive.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.scan6.CacheHelper;
import app.cache5.TypedScanResult;
import app.cache.param.FileFoundListener;
import app.scan2.ScanEngine;
import app.scan3.ScanController;
import app.clean.junk.CleanItem;
import app.clean.junk.CleanState;
import app.clean.junk.ScanItem;
import app.clean.scan.CleanCallback;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScanManager2 implements ScanCallback {
    public CleanCallback callback;
    public long startTime;
    /**
     * Set by start and cleared by FinishHandler; isRunning returns it.
     */
    public boolean running;
    /**
     * Keeps FinishHandler to one delivery per run; start sets it back to false.
     */
    public boolean finished;
    /**
     * Set by stop, passed to the loader and to onFilesFound, and cleared again after the finish
     * delivery or the next start.
     */
    public boolean cancelled;
    /**
     * EngineFactory runs on the first getValue, so the engine is resolved only when start or stop
     * is first called.
     */
    public final Lazy engine = LazyKt.lazy(EngineFactory.INSTANCE);
    public final ScanController loader;
    public final Function2<Integer, CleanState, Unit> mergeFunction;
    public final app.cache.param.ScanCallback listener;
    public ScanManager2() {
        final class MergeFunction extends Lambda implements Function2 {
            MergeFunction() {
                super(2);
            }

            @Override
            public Object invoke(Object o, Object o1) {
                invoke(((Number) o).intValue(), (CleanState) o1);
                return Unit.INSTANCE;
            }

            /**
             * Replaces the shared list rather than appending to it, so each call reflects only the
             * CleanState it is given.
             */
            public final void invoke(int sequence, final CleanState displayedResult) {
                Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");
                displayedResults.clear();
                ArrayList<CleanItem> displayedResults = ScanManager2.this.displayedResults;
                TreeMap<String, CleanItem> resultMap = new TreeMap<String, CleanItem>();

                for (ScanItem result : displayedResult.getItems()) {

                    String abbrevPath = result.getKeyA();
                    // TextUtils.isEmpty is true for null as well, so items with a null or empty
                    // key are skipped.
                    if (TextUtils.isEmpty(abbrevPath)) continue;
                    Intrinsics.checkNotNull(abbrevPath);
                    int level = result.getLevelA();
                    Intrinsics.checkNotNullParameter(abbrevPath, "abbrev");
                    // levels 0 to 2 are grouped under the same key
                    if (level == 0 || level == 1 || level == 2) {
                        level = 0;
                    }
                    String key = abbrevPath + "_" + level;
                    CleanItem combinedResult = resultMap.get(key);
                    if (combinedResult == null) {
                        combinedResult = new CleanItem();
                        // The combined item takes the raw level of the first item in its bucket,
                        // so a merged 0 to 2 group may report level 1 or 2 rather than 0.
                        combinedResult.setLevel(result.getLevelA());
                        combinedResult.setName(abbrevPath);
                        combinedResult.setTitle(abbrevPath);
                        combinedResult.setChildren(new ArrayList<ScanItem>());
                        resultMap.put(key, combinedResult);
                    }
                    // Sizes and counts add up across the bucket; the count grows by each item's
                    // getSizeA, not by 1 per item.
                    combinedResult.setTotalSize(combinedResult.getTotalSize() + result.getTotalSize());
                    combinedResult.setCount(combinedResult.getCount() + result.getSizeA());
                    // Items without children add only to the size and count of their bucket.
                    if (result.getChildren() != null) {
                        ArrayList<ScanItem> children = combinedResult.getChildren();
                        Intrinsics.checkNotNull(children);
                        ArrayList<ScanItem> resultChildren = result.getChildren();
                        Intrinsics.checkNotNull(resultChildren);
                        children.addAll(resultChildren);
                    }
                }
                

                Collection<CleanItem> entries = resultMap.values();
                // TreeMap values come back sorted by key string, e.g. "A_0", then "A_3", then
                // "B_0".
                displayedResults.addAll(new ArrayList(entries));
            }
        }

        mergeFunction = new MergeFunction();

        final class FinishHandler extends Lambda implements Function1 {
            FinishHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((ScanType) o);
                return Unit.INSTANCE;
            }

            public final void invoke(final ScanType scanType) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                // After the first finish of a run, later calls do nothing until start clears
                // finished.
                if (!finished) {
                    finished = true;
                    SystemClock.elapsedRealtime();
                    long startedAt = ScanManager2.this.startTime;
                    CleanCallback currentCallback = callback;
                    // Results are delivered only when the callback also implements
                    // FileFoundListener; otherwise nothing is reported, but the flags are still
                    // reset.
                    FileFoundListener listener = (currentCallback instanceof FileFoundListener) ? (FileFoundListener) currentCallback : null;
                    if (listener != null) {
                        listener.onFilesFound(scanType, displayedResults, cancelled);
                    }
                    running = false;
                    cancelled = false;
                }
            }

        }

        // The loader holds both lambdas, which work on this manager's shared fields.
        loader = new ScanController(mergeFunction, new FinishHandler());

        listener = new app.cache.param.ScanCallback() {
            @Override
            public void onResult(final ScanType scanType,
                                      final app.cache.param.ScanType internalScanType,
                                      final  TypedScanResult startResult,
                                      final Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                // Passes the current callback and cancelled flag along, so a stop made before the
                // result arrives reaches the loader.
                loader.startScan(scanType,internalScanType,startResult,callback,
                        cancelled,bundle);
            }

            @Override
            public void onScanning(
                    final ScanType scanType,
                    final app.cache.param.ScanType  internalScanType ,
                    final  int type,
                    final  String scanPath,
                    final   long size,
                    final  Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                CleanCallback currentCallback = callback;
                // Progress is dropped when no callback has been set.
                if (currentCallback != null) {
                    currentCallback.onDone(scanType, scanPath, size, bundle);
                }

            }
        };
    }

    @Override
    public void start(final ScanType scanType, final CleanCallback callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // State is reset before the scan is requested, so the listener and the loader use this
        // run's callback and flags, and finished is cleared so the finish handler can deliver
        // again.
        this.callback =  callback;
        running = true;
        finished = false;
        cancelled = false;
        loader.reset();
       startTime =  SystemClock.elapsedRealtime();
        ((ScanEngine)engine.getValue()).scan(scanType, listener);

    }

    @Override
    public void stop(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The flag is set before the engine is asked to cancel, so results that arrive later are
        // marked as cancelled.
        cancelled = true;
        ((ScanEngine)engine.getValue()).cancel(scanType);

    }

    @Override
    public void deliverResults(ArrayList < ScanItem> scanItems, ScanListener lis) {
        // Forwards only this manager and lis to CacheHelper.checkCallbackArgs.
        CacheHelper.checkCallbackArgs(this, lis);
    }


    /**
     * Filled by mergeFunction and read by FinishHandler when results are delivered.
     */
    public ArrayList<CleanItem> displayedResults = new ArrayList();

    @Override
    public boolean isRunning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Returns one flag for every scan type, whatever scanType is passed.
        return running;
    }


}
