package app.scan;

import android.os.Bundle;

import app.cache5.TypedScanResult;
import app.param.InternalScanType;
import app.cache.param.ScanCallback;
import core.clean.scan.ScanType;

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
   public void onResult(ScanType scanType, InternalScanType internalScanType, TypedScanResult result, Bundle bundle) {
      Intrinsics.checkNotNullParameter(scanType, "scanType");
      Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
      // This is cleared on every forwarded result, so it is already false once the residual result
      // arrives.
      ResidualScanner.enabled = false;
      this.$callback.onResult(scanType, internalScanType, result, bundle);
   }

   @Override
   public void onProgress(ScanType scanType, InternalScanType internalScanType, int percent, String scanPath, long sizeBytes, Bundle bundle) {
      Intrinsics.checkNotNullParameter(scanType, "scanType");
      Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
      Intrinsics.checkNotNullParameter(scanPath, "scanPath");
   }
}
