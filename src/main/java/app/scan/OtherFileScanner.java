/*
 * Starts the duplicate-file scan on a named thread and stops it through a static volatile flag
 * that the running task polls between rows.
 */
package app.scan;

import android.content.Context;

import app.cache.param.ScanCallback;
import app.scan2.ScanEngine;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;
import app.clean.scan.ScanType;

public final class OtherFileScanner implements ScanEngine {
    /**
     * One flag serves every task, so a new scan clears a cancel still pending for an earlier task.
     */
    public static volatile boolean cancelled;
    public static final OtherFileScanner INSTANCE = new OtherFileScanner();

    @Override
    public void scan(ScanType scanType, ScanCallback callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Context context = app.clean.ScanEngine.INSTANCE.getContext();
        // Without a context no thread starts and the callback is never called.
        if (context == null) {
            return;
        }
        cancelled = false;
        ThreadsKt.thread(true, false, null, "scan-other", -1, new OtherFileScanTask(context, callback, scanType));
    }

    @Override
    public void cancel(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        cancelled = true;
    }
}
