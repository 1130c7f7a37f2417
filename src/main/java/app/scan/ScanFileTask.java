package app.scan;

import android.content.Context;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.cache5.FileItem;
import app.cache5.StorageVolumes;
import app.cache.param.ScanCallback;
import app.cache.callback.QueueConsumer;
import app.cache.callback.ScanItem;
import app.cache.callback.ScanManager;
import app.cache.callback.ScanWorker;
import app.fileindex.ScanPlanner;
import app.fileindex.ScanQueues;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import app.clean.scan.ScanType;
import app.clean.ScanEngine;

/**
 * Body of the "scan-sdcard" thread. It walks every storage volume with the shared manager's pool
 * while a file-index scan runs beside it, then reports completion exactly once.
 */
public final class ScanFileTask extends Lambda<Unit> implements Function0<Unit> {
    public final Context appContext;
    public final ScanType scanType;
    public final Ref.ObjectRef<ScanManager> managerRef;
    public final ForwardingCallback forwarding;

    public ScanFileTask(Context appContext, ScanType scanType, Ref.ObjectRef<ScanManager> managerRef, ForwardingCallback forwarding) {
        super(0);
        this.appContext = appContext;
        this.scanType = scanType;
        this.managerRef = managerRef;
        this.forwarding = forwarding;
    }

    /**
     * A null analysis result is skipped, so only found files reach the callback.
     */
    public static final void scanDirectory(ScanPlanner planner, ForwardingCallback internalCallback, ScanType scanType, ScanItem scanDirInfo) {
        FileItem result = planner.analyze(scanDirInfo);

        if(result != null) {
            ScanCallback.onScanning$default(internalCallback, scanType, app.cache.param.ScanType.FULL_SCAN, result.level, result.path, result.size, null, 32, null);
        }
    }

    @Override
    public Unit invoke() {
        runScan();
        return Unit.INSTANCE;
    }

    public final void runScan() {
        Iterable scanFolderAbsPaths = StorageVolumes.INSTANCE.getVolumePaths(this.appContext);
        // FAST_SCAN uses the fast per-directory limit; every other scan type uses the normal one.
        int perDirLimit = this.scanType == ScanType.FAST_SCAN ? ScanEngine.INSTANCE.getOptions().getScanFileLevel() : ScanEngine.INSTANCE.getOptions().getDeepScanFileLevel();
        // Tallies start empty for this scan; ForwardingCallback copies them out and resets them
        // again on completion.
        ScanQueues.INSTANCE.reset();

        ScanPlanner analyzeFileTask = new ScanPlanner();
        final CountDownLatch fileIndexLatch = new CountDownLatch(1);
        // This thread counts the latch down when the index scan returns; the wait near the end
        // depends on it.
        ThreadsKt.thread(true, false, null, "scan-file-index", -1,
                new FileIndexRunnable(this.appContext, fileIndexLatch, this.forwarding, this.scanType));

        ScanManager.ItemCallback callback = createResultCallback(analyzeFileTask, this.forwarding, scanType);
        ScanManager scanManager2 = this.managerRef.element;

        Context appContext = this.appContext;
        if(scanManager2 == null) {
            throw new NullPointerException();
        }
        // Only an idle manager, with neither flag set, runs the walk. Otherwise the walk is
        // skipped and the code goes straight to waiting for the index scan and reporting
        // completion.
        if(!scanManager2.active) {
            if(!scanManager2.running) {
                scanManager2.state = 1;
                scanManager2.running = true;
                scanManager2.active = true;
                scanManager2.dirQueue.clear();
                scanManager2.fileQueue.clear();
                // The fixed pool has workers * 2 threads but is given workers * 3 tasks. For
                // example, with workers = 2 there are 4 threads for 2 ScanWorker and 4
                // QueueConsumer tasks, and 2 tasks wait in the pool queue.
                scanManager2.executor = Executors.newFixedThreadPool(scanManager2.workers * 2);
                // Each volume root seeds the walk at depth 0.
                for(String rootPath : (Iterable<String>) scanFolderAbsPaths) {
                    ScanItem item = new ScanItem();
                    item.depth = 0;
                    item.path = rootPath;
                    scanManager2.dirQueue.add(item);
                }
                try {
                    int workerCount = scanManager2.workers;
                    if(workerCount > 0) {
                        int workerIndex = 0;
                        do {
                            workerIndex++;
                            ExecutorService executor = scanManager2.executor;
                            if(executor != null) {
                                ExecutorService executor2 = scanManager2.executor;
                                if(!executor2.isShutdown()) {
                                    ExecutorService executor3 = scanManager2.executor;
                                    executor3.execute(new ScanWorker(appContext, perDirLimit, scanManager2));
                                }
                            }
                        }   while(workerIndex < workerCount);
                    }
                    // Consumers hand each finished directory to the result callback, which runs
                    // scanDirectory.
                    int workerCount2 = scanManager2.workers * 2;
                    if(workerCount2 > 0) {
                        int workerIndex2 = 0;
                        do {
                            workerIndex2++;
                            ExecutorService executor4 = scanManager2.executor;
                            if(executor4 != null) {
                                ExecutorService executor5 = scanManager2.executor;
                                if(!executor5.isShutdown()) {
                                    ExecutorService executor6 = scanManager2.executor;
                                    executor6.execute(new QueueConsumer(scanManager2, callback));
                                }
                            }
                        }   while(workerIndex2 < workerCount2);
                    }
                } catch(Throwable th) {
                    // Failures while scheduling workers are ignored.
                }

                boolean interrupted = true;
                try {
                    ExecutorService executor7 = scanManager2.executor;
                    if(executor7 != null) {
                        // shutdown accepts no new tasks but lets queued ones run. The wait is
                        // bounded by timeoutMs, after which shutdownNow interrupts what is left.
                        executor7.shutdown();
                    }
                    long timeout = ScanEngine.INSTANCE.getOptions().getFullScanTimeout();
                    ExecutorService executor8 = scanManager2.executor;
                    if(executor8 == null ? true : !executor8.awaitTermination(timeout, TimeUnit.MILLISECONDS)) {
                        ExecutorService executor9 = scanManager2.executor;
                        if(executor9 != null) {
                            executor9.shutdownNow();
                        }
                    }
                    interrupted = false;
                } catch(InterruptedException e) {
                    ExecutorService executor10 = scanManager2.executor;
                    if(executor10 != null) {
                        executor10.shutdownNow();
                    }
                }

                if(!interrupted && !scanManager2.running) {
                    boolean wasActive = scanManager2.active;
                }
                // The manager always returns to idle with state 2, so a later startScan can walk
                // again.
                scanManager2.running = false;
                scanManager2.active = false;
                scanManager2.state = 2;
            }
        }

        try {
            // Waits at most 10 s for the index scan; completion is reported whether or not the
            // latch reached zero.
            fileIndexLatch.await(10, TimeUnit.SECONDS);
        }catch (InterruptedException e){
            // Completion is reported even if the wait is interrupted.
        }
        this.forwarding.onResult(scanType, app.cache.param.ScanType.FULL_SCAN, null, null);
    }

    private ScanManager.ItemCallback createResultCallback(
            ScanPlanner analyzeFileTask,
            ForwardingCallback internalCallback,
            ScanType scanType
    ) {
        return scanDirInfo -> scanDirectory(analyzeFileTask, internalCallback, scanType, scanDirInfo);
    }

}
