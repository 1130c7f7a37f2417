package app.scan4;

import app.cache.param.FileFoundListener;
import app.clean.scan.ScanType;

/**
 * Starts and stops the deep clean scan for the providers whose results come out of it: the APK,
 * duplicate-file and big-file providers run it under their own type, then read their part of the
 * result (cached results 101 and 127, the big-file group 1006). ScanApi queues those four types
 * against each other because they share this one scan.
 */
public final class ScanRegistry {
    public static final ScanRegistry INSTANCE = new ScanRegistry();
    public static final ScanRegistry instance = INSTANCE;

    private ScanRegistry() {
    }

    public final void startScan(ScanType scanType, FileFoundListener listener) {
        DataSourceProvider.INSTANCE.getDEEP_CLEAN().start(scanType, listener);
    }

    public final void start(ScanType scanType, FileFoundListener listener) {
        startScan(scanType, listener);
    }

    public final void stopScan(ScanType scanType) {
        DataSourceProvider.INSTANCE.getDEEP_CLEAN().stop(scanType);
    }

    public final void cancel(ScanType scanType) {
        stopScan(scanType);
    }
}
