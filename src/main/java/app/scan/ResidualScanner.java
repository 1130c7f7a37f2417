package app.scan;

import android.content.Context;
import android.os.SystemClock;

import app.cache5.ScanResultCache;
import app.cache5.TypedScanResult;
import app.cache.param.ScanCallback;
import app.clean.scan2.ResidualScanner2;
import app.clean.ScanEngine;
import app.clean.junk.BundleArgsKt;
import app.clean.scan.ScanType;

import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ResidualScanner implements app.scan2.ScanEngine {
   public static final ResidualScanner INSTANCE = new ResidualScanner();
   public static final ResidualScanner2 scanner = new ResidualScanner2();
   public static boolean enabled;

   @Override
   public void cancel(ScanType scanType) {
      Intrinsics.checkNotNullParameter(scanType, "scanType");
      scanner.running = false;
   }

   @Override
   public void scan(ScanType scanType, ScanCallback callback) {
      Intrinsics.checkNotNullParameter(scanType, "scanType");
      Intrinsics.checkNotNullParameter(callback, "callback");
      Context context = ScanEngine.INSTANCE.getContext();
      // Without a context the callback is never called, so the caller gets no results.
      if (context == null) {
         return;
      }
      // Only the background scan goes through this wrapper; the cached path calls the callback
      // directly, so enabled stays unchanged there.
      ResidualScanner$2 wrapper = new ResidualScanner$2(callback);
      // 107 holds the ADV results, 108 the residual results
      TypedScanResult cachedAdv = ScanResultCache.INSTANCE.get(107);
      TypedScanResult cachedResidual = ScanResultCache.INSTANCE.get(108);
      // Both entries must be present; if either is missing, one fresh scan rebuilds both.
      boolean cached = cachedAdv != null && cachedResidual != null;

      long start = SystemClock.elapsedRealtime();
      if (cached) {
         // Residual goes before ADV, the same order as the background scan.
         callback.onResult(scanType, app.cache.param.ScanType.RESIDUAL, cachedResidual, BundleArgsKt.factory.createDataFromCacheBundle(true));
         callback.onResult(scanType, app.cache.param.ScanType.ADV, cachedAdv, BundleArgsKt.factory.createDataFromCacheBundle(true));
         return;
      }

      // Nothing cached: scan on a background thread
      ThreadsKt.thread(true, false, null, "scan-residual", -1, new ResidualScanner$1(context, wrapper, scanType, start));
   }
}
