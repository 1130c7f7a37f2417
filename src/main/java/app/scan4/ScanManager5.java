/*
 * Starts and stops scans on the engine held by BundleSender.videoEngine and tracks their state in
 * three public fields. start wraps the caller's callback in a ScanCompletion tied to this manager,
 * and that completion later clears running and reads stopped.
 */
package app.scan4;

import android.os.SystemClock;

import app.param.BundleSender;

import app.clean.scan.CleanCallback;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.scan2.ScanEngine;
import app.scan6.CacheHelper;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ScanManager5 implements ScanCallback {
    /**
     * One flag for every scan type; isRunning ignores its argument.
     */
    public boolean running;
    /**
     * Set by stop and reported through ScanCompletion when results arrive.
     */
    public boolean stopped;
    public long startTime;

    @Override
    public boolean isRunning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        return running;
    }

    @Override
    public void start(ScanType scanType, CleanCallback callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        ScanCompletion internalCallback = new ScanCompletion(callback, this);
        // Both flags are set before the engine call, so a synchronous completion that clears
        // running is not overwritten afterwards.
        stopped = false;
        running = true;
        startTime = SystemClock.elapsedRealtime();
        ((ScanEngine) BundleSender.videoEngine.getValue()).scan(scanType, internalCallback);
    }

    @Override
    public void stop(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Set before cancel so any result delivered during the cancel already reports the scan as
        // stopped.
        stopped = true;
        ((ScanEngine) BundleSender.videoEngine.getValue()).cancel(scanType);
    }

    @Override
    public void deliverResults(ArrayList<app.clean.junk.ScanItem> list, ScanListener listener) {
        CacheHelper.checkCallbackArgs(this, listener);
    }
}
