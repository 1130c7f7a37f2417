package app.pending;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.cache5.FileItem;

/**
 * Holds the shared pending, processing, failed, scanned and done item queues.
 */
public final class PendingQueues {
    public static final PendingQueues INSTANCE = new PendingQueues();

    /**
     * These queues are static and lock-free, so every thread shares them. INSTANCE holds no state
     * of its own, so all access goes through these fields.
     */
    public static final ConcurrentLinkedQueue<FileItem> pendingItems    = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileItem> processingItems = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileItem> failedItems     = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileItem> scannedItems    = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileItem> doneItems       = new ConcurrentLinkedQueue<>();

    // The media pass's items by kind, and the recent copies the builders make; MediaFileScanner moves
    // them into CacheRegistry when the pass ends.
    public static final PendingQueues instance = INSTANCE;
    public static final ConcurrentLinkedQueue<FileItem> imageItems = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileItem> videoItems = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileItem> audioItems = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileItem> otherItems = new ConcurrentLinkedQueue<>();
}
