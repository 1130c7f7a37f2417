/*
 * Delivers residual and ADV results for a scan type, from the shared ScanResultCache if possible
 * and otherwise from a fresh scan. When cache keys 107 and 108 are both filled, the cached results
 * are delivered at once, residual first. If either is missing, a non-daemon thread named
 * "scan-residual" runs BackgroundScan. That task gathers installed package names and storage
 * volumes, runs the shared ResidualScanner2, and splits its output into two TypedScanResults,
 * again reporting residual before ADV. Fresh results reach the caller through ResultForwarder,
 * which clears the enabled flag on each result and drops progress updates.
 */
package app.scan;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.List;

import app.cache5.ExternalStorageItem;
import app.cache5.ScanResultCache;
import app.cache5.StorageVolumes;
import app.cache5.TypedScanResult;
import app.cache.param.ScanCallback;
import app.clean.scan2.ResidualScanner2;
import app.clean.ScanEngine;
import app.clean.junk.BundleArgsKt;
import app.clean.scan.ScanType;
import app.scan6.CacheHelper;
import app.storage.Base64Encoder;
import app.storage.StorageSizeHelper;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResidualScanner implements app.scan2.ScanEngine {
   public static final ResidualScanner INSTANCE = new ResidualScanner();
   /**
    * One instance serves every scan and every cancel, so cancel acts on the same object a
    * background scan is using.
    */
   public static final ResidualScanner2 scanner = new ResidualScanner2();
   public static boolean enabled;

   @Override
   public void cancel(ScanType scanType) {
      Intrinsics.checkNotNullParameter(scanType, "scanType");
      // Only this shared field changes; the scanType argument is checked but not used to select a
      // scan.
      scanner.running = false;
   }

   @Override
   public void scan(ScanType scanType, ScanCallback callback) {
      Intrinsics.checkNotNullParameter(scanType, "scanType");
      Intrinsics.checkNotNullParameter(callback, "callback");
      Context context = ScanEngine.INSTANCE.getContext();
      // Without a context no scan starts and the callback is never called, so the caller gets
      // neither a result nor a signal.
      if (context == null) {
         return;
      }
      ResultForwarder wrapper = new ResultForwarder(callback);
      // 107 holds the ADV results, 108 the residual results
      TypedScanResult cachedAdv = ScanResultCache.INSTANCE.get(107);
      TypedScanResult cachedResidual = ScanResultCache.INSTANCE.get(108);
      // Both entries must be present to use the cache. Unlike the APK path, an entry with an empty
      // item list still counts as a hit.
      boolean cached = cachedAdv != null && cachedResidual != null;

      long start = SystemClock.elapsedRealtime();
      if (cached) {
         // Cached results go to the original callback rather than the forwarder, so enabled is
         // left unchanged on this path.
         callback.onResult(scanType, app.cache.param.ScanType.RESIDUAL, cachedResidual, BundleArgsKt.factory.createDataFromCacheBundle(true));
         callback.onResult(scanType, app.cache.param.ScanType.ADV, cachedAdv, BundleArgsKt.factory.createDataFromCacheBundle(true));
         return;
      }

      // Nothing cached: scan on a background thread
      ThreadsKt.thread(true, false, null, "scan-residual", -1, new BackgroundScan(context, wrapper, scanType, start));
   }

   public static final class BackgroundScan extends Lambda<Unit> implements Function0<Unit> {
      public final Context $context;
      public final ResultForwarder $wrapper;
      public final ScanType $scanType;

      public BackgroundScan(Context context, ResultForwarder wrapper, ScanType scanType, long startTime) {
         super(0);
         this.$context = context;
         this.$wrapper = wrapper;
         this.$scanType = scanType;
      }

      @Override
      public Unit invoke() {
         List<String> packageNames = StorageSizeHelper.getInstalledPackageNames(this.$context);
         List<ExternalStorageItem> volumes = StorageVolumes.INSTANCE.getVolumes(this.$context);
         Base64Encoder encoder = new Base64Encoder();
         // Blocks this thread until ResidualScanner2 returns, and passes the forwarder so any
         // callbacks the scanner makes also go through it.
         ResidualScanner2.ScanResult2 result = ResidualScanner.scanner.scan(this.$context, volumes, packageNames, encoder, this.$wrapper, this.$scanType);
         // If the scanner returns null, this throws on the background thread and neither result is
         // reported.
         Intrinsics.checkNotNullExpressionValue(result, "residualScanner.scanResi\u2026ternalCallback, scanType)");
         TypedScanResult residualScanResult = new TypedScanResult(108);
         residualScanResult.items.addAll(result.items);
         // The timestamp comes from the copied items via CacheHelper, not from the clock.
         residualScanResult.timestamp = CacheHelper.computeTimestamp(residualScanResult.items);
         SystemClock.elapsedRealtime();
         // Fresh results carry a null bundle, where cached deliveries carry a from-cache bundle.
         this.$wrapper.onResult(this.$scanType, app.cache.param.ScanType.RESIDUAL, residualScanResult, null);
         TypedScanResult advScanResult = new TypedScanResult(107);
         // ADV items come from the scanner's extra list and are keyed 107, matching the cache
         // lookup in scan.
         advScanResult.items.addAll(result.extra);
         advScanResult.timestamp = CacheHelper.computeTimestamp(advScanResult.items);
         SystemClock.elapsedRealtime();
         this.$wrapper.onResult(this.$scanType, app.cache.param.ScanType.ADV, advScanResult, null);
         return Unit.INSTANCE;
      }
   }

   /**
    * Wraps the caller's callback: results pass through after enabled is cleared, and progress
    * updates are not forwarded.
    */
   public static final class ResultForwarder extends ScanCallback {
      public final ScanCallback $callback;

      public ResultForwarder(ScanCallback callback) {
         super();
         this.$callback = callback;
      }

      @Override
      public void onResult(ScanType scanType, app.cache.param.ScanType internalScanType, TypedScanResult result, Bundle bundle) {
         Intrinsics.checkNotNullParameter(scanType, "scanType");
         Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
         // Runs on each result, so enabled is already false after the first of the two deliveries.
         ResidualScanner.enabled = false;
         this.$callback.onResult(scanType, internalScanType, result, bundle);
      }

      @Override
      public void onScanning(ScanType scanType, app.cache.param.ScanType internalScanType, int percent, String scanPath, long sizeBytes, Bundle bundle) {
         Intrinsics.checkNotNullParameter(scanType, "scanType");
         Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
         Intrinsics.checkNotNullParameter(scanPath, "scanPath");
      }
   }
}
