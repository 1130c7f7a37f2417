package app.scan4;

import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

import app.clean.scan.ScanType;

/**
 * Log of the scans the providers start: the time (elapsed realtime) each scan type was last
 * started.
 */
public final class ScanLog {
    public static final ScanLog registry = new ScanLog();

    public final ConcurrentHashMap<ScanType, Long> started = new ConcurrentHashMap<>();

    public final void startScan(ScanType scanType) {
        started.put(scanType, SystemClock.elapsedRealtime());
    }
}
