package app.scan;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.cache.param.ScanCallback;
import app.cache5.TypedScanResult;
import app.clean.scan.ScanType;

/** The scan tests' callback: keeps the scan's result and lets the test wait for it. */
public final class ScanResultWait extends ScanCallback {
    private final CountDownLatch done = new CountDownLatch(1);
    private final AtomicReference<TypedScanResult> found = new AtomicReference<>();

    @Override
    public void onResult(ScanType scanner, app.cache.param.ScanType scanType, TypedScanResult result, Bundle bundle) {
        found.set(result);
        done.countDown();
    }

    @Override
    public void onScanning(ScanType scanner, app.cache.param.ScanType scanType, int progress, String path, long size, Bundle bundle) {
    }

    public boolean await(int seconds) throws InterruptedException {
        return done.await(seconds, TimeUnit.SECONDS);
    }

    public TypedScanResult result() {
        return found.get();
    }
}
