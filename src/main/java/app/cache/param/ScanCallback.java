/*
 * Abstract receiver for scan events: onScanning reports progress, path and size for a scanner and
 * ScanType, and onResult delivers a TypedScanResult, each with an optional Bundle.
 */
package app.cache.param;

import android.os.Bundle;

import app.cache5.TypedScanResult;


public abstract class ScanCallback {
    // Applies the default (null) for the bundle when bit 0x20 of the mask is set.
    public static void onScanning$default(ScanCallback scanCallback, app.clean.scan.ScanType scanner, ScanType scanType, int progress, String path, long size, Bundle bundle, int mask, Object handler) {
        // A non-null handler means a super call, which this static helper cannot route, so it
        // fails instead.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onScanning");
        }
        // For example, mask 0x21 passes null as the bundle and mask 0x01 passes the given bundle
        // unchanged, because every bit other than 0x20 is ignored.
        scanCallback.onScanning(scanner, scanType, progress, path, size, (mask & 32) != 0 ? null : bundle);
    }

    public abstract void onResult(app.clean.scan.ScanType scanner, ScanType scanType, TypedScanResult typedScanResult, Bundle bundle);

    public abstract void onScanning(app.clean.scan.ScanType scanner, ScanType scanType, int progress, String path, long size, Bundle bundle);
}
