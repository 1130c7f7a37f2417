package app.scan;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

import app.cache5.FileItem;
import app.cache.param.ScanCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.clean.scan.ScanType;

/**
 * Body of the "scan-file-index" thread. Each indexed file is reported as a FULL_SCAN result
 * through the same callback as the directory walk.
 */
public final class FileIndexRunnable extends Lambda<Unit> implements Function0<Unit> {
    public final Context appContext;
    public final CountDownLatch latch;
    public final ForwardingCallback forwarding;
    public final ScanType scanType;

    public FileIndexRunnable(Context appContext, CountDownLatch latch, ForwardingCallback forwarding, ScanType scanType) {
        super(0);
        this.appContext = appContext;
        this.latch = latch;
        this.forwarding = forwarding;
        this.scanType = scanType;
    }

    public static final void reportResult(ForwardingCallback internalCallback, ScanType scanType, FileItem result) {
        if (result != null) {
            ScanCallback.onScanning$default(internalCallback, scanType, app.cache.param.ScanType.FULL_SCAN, result.level, result.path, result.size, null, 32, null);
        }
    }

    @Override
    public Unit invoke() {
        runIndex();
        return Unit.INSTANCE;
    }

    public final void runIndex() {
        StringDecoder.fileIndexScanner.scan(appContext,
            fileItem -> reportResult(forwarding, scanType, fileItem));
        // Counted down only after scan returns; if scan throws, runScan waits the full 10 s.
        this.latch.countDown();
    }
}
