/*
 * Holds the state shared by one scan. ScanWorker fills and drains the directory queue and fills
 * the file queue, and QueueConsumer drains the file queue. The volatile flags keep their loops
 * running.
 */
package app.cache.callback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;

public final class ScanManager {
    public volatile boolean active;
    public int state;
    public ExecutorService executor;
    public volatile boolean running;
    /**
     * Uses at least two workers, even on a single-core device.
     */
    public int workers = Math.max(Runtime.getRuntime().availableProcessors(), 2);
    public final LinkedBlockingQueue<ScanItem> dirQueue = new LinkedBlockingQueue<>();
    public final LinkedBlockingQueue<ScanItem> fileQueue = new LinkedBlockingQueue<>();

    public interface ItemCallback {
        void onItem(ScanItem scanItem);
    }
}
