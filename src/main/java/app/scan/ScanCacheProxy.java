/*
 * Singleton scan engine that forwards to the engine held by BundleSender.logEngine. Cancel passes
 * straight through on the caller's thread. Scan wraps the caller's callback and hands the
 * delegated scan to a new background thread through ScanAction, so it returns before any scanning
 * is done.
 */
package app.scan;

import android.os.Bundle;

import app.cache5.TypedScanResult;
import app.param.BundleSender;
import app.cache.param.ScanCallback;
import app.scan2.ScanEngine;
import app.clean.scan.ScanType;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScanCacheProxy implements ScanEngine {

    public static final ScanCacheProxy INSTANCE = new ScanCacheProxy();

    @Override
    public void cancel(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        ScanEngine engine = ((ScanEngine) BundleSender.logEngine.getValue());
        engine.cancel(scanType);
    }

    @Override
    public void scan(ScanType scanType, ScanCallback scanCallback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(scanCallback, "callback");
        // The wrapper only adds null checks on the non-nullable arguments, then passes each event
        // unchanged to the caller's callback.
        ScanCallback wrappedCallback = new ScanCallback() {
            @Override
            public void onResult(ScanType scanType, app.cache.param.ScanType internalScanType, TypedScanResult typedScanResult, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                scanCallback.onResult(scanType, internalScanType, typedScanResult, bundle);
            }

            @Override
            public void onScanning(ScanType scanType, app.cache.param.ScanType internalScanType, int i, String scanPath, long j, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                scanCallback.onScanning(scanType, internalScanType, i, scanPath, j, bundle);
            }
        };
        // Starts at once as a non-daemon thread named scan-cache; the null class loader leaves the
        // context class loader unset, and priority -1 leaves the default priority in place.
        ThreadsKt.thread(true, false, null, "scan-cache", -1, new ScanAction(scanType, wrappedCallback));
    }
}
