package app.scan;

import app.cache5.ScanResultCache;
import app.cache5.TypedScanResult;
import app.cache.param.ScanCallback;
import app.clean.junk.BundleArgs;

import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;
import app.clean.scan.ScanType;
import app.scan2.ScanEngine;

public final class ApkScanner implements ScanEngine {
   public static final ApkScanner INSTANCE = new ApkScanner();
   public static boolean started;

   @Override
   public void onStart(ScanType scanType) {
      Intrinsics.checkNotNullParameter(scanType, "scanType");
      // started is set only here and never cleared in this class.
      started = true;
   }

   @Override
   public void scan(ScanType scanType, ScanCallback callback) {
      Intrinsics.checkNotNullParameter(scanType, "scanType");
      Intrinsics.checkNotNullParameter(callback, "callback");
      TypedScanResult cachedAdv = ScanResultCache.INSTANCE.get(101);
      // An empty cached entry counts as a miss and starts a fresh scan. The entry under key 101 is
      // reported as APK.
      if (cachedAdv != null && !cachedAdv.items.isEmpty()) {
         callback.onResult(scanType, app.cache.param.ScanType.APK, cachedAdv, BundleArgs.INSTANCE.createBundle(true));
      } else {
         // Nothing cached: scan on a background thread
         ThreadsKt.thread(true, false, null, "scan-apk", -1, new ApkUtils(callback, scanType));
      }
   }
}
