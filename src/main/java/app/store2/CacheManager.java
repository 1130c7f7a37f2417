/*
 * Keeps one process-wide CacheManager, created lazily by Holder.getInstance, along with a map of
 * DownloadTask objects keyed by string and a four-thread executor. Holder uses getLock,
 * peekInstance and setInstance to reach the static lock and instance for its double-checked
 * creation.
 */
package app.store2;

import java.util.HashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CacheManager {

    public static final Object lock = new Object();

    public static final Holder holder = new Holder((byte) 0);


    public static CacheManager instance;

    public static final Object otherLock = new Object();

    public final HashMap<String, DownloadTask> tasks = new HashMap<>();

    /**
     * Core and maximum sizes are both 4 and the queue is unbounded, so at most four tasks run at
     * once and the rest wait. The PriorityBlockingQueue has no comparator, so queued work must be
     * Comparable and waits in its natural order.
     */
    public final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(4, 4, 1, TimeUnit.SECONDS, new PriorityBlockingQueue());

    public CacheManager() {
    }

    public CacheManager(byte unused) {
        this();
    }

    public static final Object getLock() {
        return lock;
    }

    public static final CacheManager peekInstance() {
        return instance;
    }

    public static final void setInstance(CacheManager manager) {
        instance = manager;
    }

    public static final class Holder {

        public Holder() {

        }

        public Holder(byte unused) {
            this();
        }

        // Lazily creates the shared instance under the class-wide lock.
        public static CacheManager getInstance() {
            if (CacheManager.peekInstance() == null) {
                synchronized (CacheManager.getLock()) {
                    // Another thread may have created the instance between the first check and
                    // taking the lock. This second check stops it from being replaced.
                    if (CacheManager.peekInstance() == null) {
                        CacheManager.setInstance(new CacheManager((byte) 0));
                    }
                }
            }

            return CacheManager.peekInstance();
        }

    }

}
