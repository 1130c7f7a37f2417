package app.scan;

import android.os.Bundle;

import app.cache5.TypedScanResult;
import app.cache.param.ScanCallback;
import app.clean.scan.ScanType;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the caller's callback for the background scan. Results pass through unchanged, and
 * progress is dropped.
 */
public final class ResidualScanner$2 extends ScanCallback {
   public final ScanCallback $callback;

   public ResidualScanner$2(ScanCallback callback) {
      super();
      this.$callback = callback;
   }

   @Override
   public void onResult(ScanType scanType, app.cache.param.ScanType internalScanType, TypedScanResult result, Bundle bundle) {
      Intrinsics.checkNotNullParameter(scanType, "scanType");
      Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
      // This is cleared on every forwarded result, so it is already false once the residual result
      // arrives.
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
