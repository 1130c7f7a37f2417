/*
 * Starts the memory scan on its own named thread through a singleton engine; the task reports to
 * the callback directly.
 */
package app.scan;

import app.cache.param.ScanCallback;
import app.scan2.ScanEngine;
import app.clean.scan.ScanType;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MemoryScanner implements ScanEngine {
    public static final MemoryScanner INSTANCE = new MemoryScanner();

    @Override
    public void scan(ScanType scanType, ScanCallback callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Kotlin's thread starts it at once as a non-daemon thread, and priority -1 leaves the
        // default priority in place.
        ThreadsKt.thread(true, false, null, "scan-memory", -1, new MemoryScanTask(callback, scanType));
    }

    @Override
    public void cancel(ScanType scanType) {
        // Cancel only checks its argument, so a running memory task still reports its result.
        Intrinsics.checkNotNullParameter(scanType, "scanType");
    }
}
