package app.scan;

import android.content.Context;
import android.os.SystemClock;

import java.util.List;

import app.cache5.StorageVolumes;
import app.cache5.TypedScanResult;
import app.cache5.ExternalStorageItem;
import app.clean.scan2.ResidualScanner2;
import app.storage.Base64Encoder;
import app.scan6.CacheHelper;
import app.storage.StorageSizeHelper;
import app.clean.scan.ScanType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Body of the "scan-residual" thread. One residual scan yields both residual and ADV items,
 * reported as two separate results.
 */
public final class ResidualScanner$1 extends Lambda<Unit> implements Function0<Unit> {
   public final Context $context;
   public final ResidualScanner$2 $wrapper;
   public final ScanType $scanType;

   public ResidualScanner$1(Context context, ResidualScanner$2 wrapper, ScanType scanType, long startTime) {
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
      // All scans share this one scanner instance. Progress goes to the wrapper, which discards
      // it.
      ResidualScanner2.ScanResult2 result = ResidualScanner.scanner.scan(this.$context, volumes, packageNames, encoder, this.$wrapper, this.$scanType);
      // This throws if the scan returns null, and then neither result is delivered.
      Intrinsics.checkNotNullExpressionValue(result, "residualScanner.scanResi\u2026ternalCallback, scanType)");
      // Keys 108 and 107 must match the ones ResidualScanner.scan reads from the cache.
      TypedScanResult residualScanResult = new TypedScanResult(108);
      residualScanResult.items.addAll(result.items);
      residualScanResult.timestamp = CacheHelper.computeTimestamp(residualScanResult.items);
      SystemClock.elapsedRealtime();
      // The residual result is reported before ADV, matching the cached path.
      this.$wrapper.onResult(this.$scanType, app.cache.param.ScanType.RESIDUAL, residualScanResult, null);
      TypedScanResult advScanResult = new TypedScanResult(107);
      advScanResult.items.addAll(result.extra);
      advScanResult.timestamp = CacheHelper.computeTimestamp(advScanResult.items);
      SystemClock.elapsedRealtime();
      this.$wrapper.onResult(this.$scanType, app.cache.param.ScanType.ADV, advScanResult, null);
      return Unit.INSTANCE;
   }
}
