package settings.store;

/**
 * The settings store's bookkeeping: the values stored since the last flush, and the usage (values written, and the
 * time of the last flush) that the file store's write limits are checked against.
 */
public final class SettingsManager {

    private static final SettingsManager INSTANCE = new SettingsManager();
    private static final Usage usage = new Usage();

    private int pending;

    private SettingsManager() {
    }

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public static Usage getUsage() {
        return usage;
    }

    /** Counts values stored; they are added to the usage at the next flush. */
    public synchronized void storeValue(int count) {
        pending += count;
    }

    public synchronized void flush() {
        usage.add(pending);
        pending = 0;
    }

    public static final class Usage {
        private int count;
        private int items;
        private long flushedAt;

        synchronized void add(int values) {
            count++;
            items += values;
            flushedAt = System.currentTimeMillis();
        }

        /** Flushes (writes) done. */
        public synchronized int getCount() {
            return count;
        }

        /** Values written. */
        public synchronized int getItems() {
            return items;
        }

        /** The store keeps no byte count of its own. */
        public int getBytes() {
            return 0;
        }

        /** Seconds since the last flush (0 before the first). */
        public synchronized int getAge() {
            return flushedAt == 0 ? 0 : (int) ((System.currentTimeMillis() - flushedAt) / 1000);
        }

        /** The store is written as one page. */
        public synchronized int getPages() {
            return count > 0 ? 1 : 0;
        }
    }
}
