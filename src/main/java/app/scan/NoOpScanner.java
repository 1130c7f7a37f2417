/*
 * Scan engine that only null-checks its arguments. Scan never calls the callback and cancel
 * changes no state, so a caller waiting on results from it gets none.
 */
package app.scan;

import app.scan2.ScanEngine;
import app.cache.param.ScanCallback;
import app.clean.scan.ScanType;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpScanner implements ScanEngine {
   public static final NoOpScanner INSTANCE = new NoOpScanner();

   @Override
   public void cancel(ScanType scanType) {
      Intrinsics.checkNotNullParameter(scanType, "scanType");
   }

   @Override
   public void scan(ScanType scanType, ScanCallback callback) {
      Intrinsics.checkNotNullParameter(scanType, "scanType");
      Intrinsics.checkNotNullParameter(callback, "callback");
   }
}
