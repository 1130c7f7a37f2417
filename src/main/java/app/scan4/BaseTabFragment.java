/*
 * Runs one cleanup scan at a time and turns engine output into grouped CleanItem results. start
 * resets the flags and the ScanController, then asks a lazily fetched ScanEngine to scan, passing
 * engineCallback. That callback forwards each result, with the callback and the cancelled flag, to
 * the controller, and reports progress to the caller's CleanCallback. The controller is built with
 * two functions: one rebuilds resultList grouped by path and level, and one reports the list once
 * per run and clears running and cancelled. stop marks the run cancelled and cancels the engine.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.TreeMap;

import app.param.BundleSender;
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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BaseTabFragment implements ScanCallback {
   /**
    * Cleared and refilled in place on each merge, so the same list object is what a
    * FileFoundListener receives at finish.
    */
   public ArrayList<CleanItem> resultList = new ArrayList<>();
   public CleanCallback callback;
   /**
    * Set by start and cleared by the finish function; isRunning reports it for every scan type.
    */
   public boolean running;
   /**
    * Set by stop and passed to the controller and the listener; start and the finish function set
    * it back to false.
    */
   public boolean cancelled;
   /**
    * Makes the finish report happen at most once per run, until start clears it.
    */
   public boolean finished;
   /**
    * Elapsed-realtime milliseconds when the latest start ran.
    */
   public long startTime;
   /**
    * The engine is fetched on first use by start or stop and then reused.
    */
   public final Lazy engineLazy = LazyKt.lazy(new Function0<ScanEngine>() {
      @Override
      public ScanEngine invoke() {
         return (ScanEngine)BundleSender.tiktokEngine.getValue();
      }
   });
   public final Function2<Integer, CleanState, Unit> mergeFunction;
   public final ScanController controller;
   public final app.cache.param.ScanCallback engineCallback;

   public BaseTabFragment() {
      // Groups the displayed items by path and type; types 0, 1 and 2 share one group.
      final class MergeResults extends Lambda<Unit> implements Function2<Integer, CleanState, Unit> {
         MergeResults() {
            super(2);
         }

         @Override
         public Unit invoke(Integer index, CleanState displayedResult) {
            Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");
            BaseTabFragment.this.resultList.clear();
            ArrayList<CleanItem> combinedList = BaseTabFragment.this.resultList;
            TreeMap<String, CleanItem> groupMap = new TreeMap<>();

            for (ScanItem item : displayedResult.getItems()) {
               String path = item.getKeyA();
               // Items with a null or empty path are dropped.
               if (TextUtils.isEmpty(path)) {
                  continue;
               }
               Intrinsics.checkNotNull(path);
               int type = item.getLevelA();
               Intrinsics.checkNotNullParameter(path, "abbrev");
               if (type == 0 || type == 1 || type == 2) {
                  type = 0;
               }
               String key = path + "_" + type;
               CleanItem newItem = groupMap.get(key);
               if (newItem == null) {
                  newItem = new CleanItem();
                  // A group keeps the level of its first item, so a group of levels 1 and 2 has
                  // limit 1, not 0.
                  newItem.setLimit(item.getLevelA());
                  newItem.setName(path);
                  newItem.setTitle(path);
                  newItem.setChildren(new ArrayList<>());
                  groupMap.put(key, newItem);
               }

               // Sizes add up across the group; items of 100 and 250 give 350. Count grows by each
               // item's sizeA, not by one per item.
               newItem.setTotalSize(newItem.getTotalSize() + item.getTotalSize());
               newItem.setCount(newItem.getCount() + item.getSizeA());
               // Children of all items in a group go into one list, and items with null children
               // add none.
               if (item.getChildren() != null) {
                  ArrayList children = newItem.getChildren();
                  Intrinsics.checkNotNull(children);
                  ArrayList<ScanItem> itemChildren = item.getChildren();
                  Intrinsics.checkNotNull(itemChildren);
                  children.addAll(itemChildren);
               }
            }

            // TreeMap iteration returns the groups in ascending order of their key strings.
            combinedList.addAll(new ArrayList<>(groupMap.values()));
            return Unit.INSTANCE;
         }
      }
      this.mergeFunction = new MergeResults();

      final class FinishScan extends Lambda<Unit> implements Function1<ScanType, Unit> {
         FinishScan() {
            super(1);
         }

         @Override
         public Unit invoke(ScanType scanType) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            // Any later call in the same run does nothing.
            if (!BaseTabFragment.this.finished) {
               BaseTabFragment.this.finished = true;
               SystemClock.elapsedRealtime();
               // The results only go out if the callback also implements FileFoundListener.
               FileFoundListener listener = BaseTabFragment.this.callback instanceof FileFoundListener ? (FileFoundListener)BaseTabFragment.this.callback : null;
               if (listener != null) {
                  listener.onFilesFound(scanType, BaseTabFragment.this.resultList, BaseTabFragment.this.cancelled);
               }

               // Clearing both flags lets the next start begin fresh and makes isRunning return
               // false.
               BaseTabFragment.this.running = false;
               BaseTabFragment.this.cancelled = false;
            }
            return Unit.INSTANCE;
         }
      }
      FinishScan finishFunction = new FinishScan();
      this.controller = new ScanController(this.mergeFunction, finishFunction);
      this.engineCallback = new app.cache.param.ScanCallback() {
         @Override
         public void onResult(ScanType scanType, app.cache.param.ScanType internalScanType, TypedScanResult fragment, Bundle options) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            // Each result goes to the controller with the current cancelled flag, so results
            // arriving after stop carry true.
            BaseTabFragment.this.controller.startScan(scanType, internalScanType, fragment, BaseTabFragment.this.callback, BaseTabFragment.this.cancelled, options);
         }

         @Override
         public void onScanning(ScanType scanType, app.cache.param.ScanType internalScanType, int type, String scanPath, long size, Bundle options) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            Intrinsics.checkNotNullParameter(scanPath, "scanPath");
            CleanCallback progressCallback = BaseTabFragment.this.callback;
            if (progressCallback != null) {
               // Progress for each path is reported through onDone with the size the engine gave.
               progressCallback.onDone(scanType, scanPath, size, options);
            }
         }
      };
   }

   @Override
   public void start(ScanType scanType, CleanCallback callback) {
      Intrinsics.checkNotNullParameter(scanType, "scanType");
      // State and the controller are reset before the engine call, so any callback from the engine
      // sees the new run.
      this.callback = callback;
      this.running = true;
      this.cancelled = false;
      this.finished = false;
      this.controller.reset();
      this.startTime = SystemClock.elapsedRealtime();
      ((ScanEngine)this.engineLazy.getValue()).scan(scanType, this.engineCallback);
   }

   @Override
   public void stop(ScanType scanType) {
      Intrinsics.checkNotNullParameter(scanType, "scanType");
      // The flag is set before the engine is cancelled, so results and the final report that
      // follow carry the cancellation.
      this.cancelled = true;
      ((ScanEngine)this.engineLazy.getValue()).cancel(scanType);
   }

   @Override
   public void deliverResults(ArrayList<ScanItem> toDeliver, ScanListener listener) {
      CacheHelper.checkCallbackArgs(this, listener);
   }

   @Override
   public boolean isRunning(ScanType scanType) {
      Intrinsics.checkNotNullParameter(scanType, "scanType");
      return this.running;
   }
}
