/*
 * Produces the memory scan result on a background thread, reusing the cached result when it has
 * items. On a miss it builds one checked, visible item sized from the cleaning engine's cache
 * size, or from a per-volume estimate when that is zero, and reports it in a new result. Either
 * way onResult runs once per invoke.
 */
package app.scan;

import android.os.SystemClock;

import java.util.ArrayList;

import app.cache5.FileItem;
import app.cache5.ScanResultCache;
import app.cache5.TypedScanResult;
import app.cache.param.ScanCallback;
import app.cache5.StorageVolumes;
import app.clean.junk.BundleArgsKt;
import app.clean.scan.ScanType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MemoryScanTask extends Lambda implements Function0 {
    public final ScanCallback callback;
    public final ScanType scanType;

    public MemoryScanTask(ScanCallback callback, ScanType scanType) {
        super(0);
        this.callback = callback;
        this.scanType = scanType;
    }

    @Override
    public Object invoke() {
        TypedScanResult result = ScanResultCache.INSTANCE.get(106);
        // A cached result with no items counts as a miss, so an empty cache entry never reaches
        // the caller.
        if (result != null && !result.items.isEmpty()) {
            // Only this cached path attaches a bundle, from createDataFromCacheBundle(true); the
            // fresh path below passes null.
            this.callback.onResult(this.scanType, app.cache.param.ScanType.MEMORY, result, BundleArgsKt.factory.createDataFromCacheBundle(true));
        } else {
            ArrayList arrayList = new ArrayList(1);
            long diff = app.clean.ScanEngine.INSTANCE.getCleaning().getCacheSize();
            FileItem fileItem = new FileItem();
            fileItem.level = 9;
            fileItem.checked = true;
            fileItem.visible = true;
            // When the engine reports zero, two storage volumes give 2 × 524288 = 1048576 bytes.
            if (diff != 0) {
                fileItem.size = diff;
            } else {
                // No measured size: estimate 512 KiB per storage volume
                fileItem.size = (long) (((double) 524288) * ((double) StorageVolumes.INSTANCE.getVolumes(app.clean.ScanEngine.getContext()).size()));
            }
            arrayList.add(fileItem);
            TypedScanResult typedScanResult = new TypedScanResult(106);
            typedScanResult.setItems(arrayList);
            typedScanResult.timestamp = fileItem.size;
            SystemClock.elapsedRealtime();
            this.callback.onResult(this.scanType, app.cache.param.ScanType.MEMORY, typedScanResult, null);
        }
        return Unit.INSTANCE;
    }
}
