/*
 * Runs on a worker thread, taking items from the scan manager's file queue and passing each one to
 * the callback while the manager stays active.
 */
package app.cache.callback;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class QueueConsumer implements Runnable {
    public final ScanManager.ItemCallback callback;
    public final ScanManager scanManager;

    public QueueConsumer(ScanManager scanManager, ScanManager.ItemCallback callback) {
        Intrinsics.checkNotNullParameter(scanManager, "scanManager");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.scanManager = scanManager;
        this.callback = callback;
    }

    @Override
    public void run() {
        while (this.scanManager.active) {
            ScanItem item;
            try {
                item = this.scanManager.fileQueue.poll(500L, TimeUnit.MILLISECONDS);
                if (item == null) {
                    // If no item arrives within 500 ms, the consumer ends, even while active is
                    // still true.
                    return;
                }
            } catch (InterruptedException interruptedException) {
                return;
            }
            try {
                // Any Throwable from the callback is swallowed, so one failing item does not stop
                // the loop.
                this.callback.onItem(item);
            } catch (Throwable unused) {
            }
        }
    }
}
