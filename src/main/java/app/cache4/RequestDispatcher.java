/*
 * Feeds cache entries through a producer–consumer pipeline and groups the scanned results by
 * package. A BatchTask builds each key's entries, merges in the caller's entries, filters them,
 * puts the survivors on the shared queue, and then sets batchDone. DispatchWorker threads poll
 * that queue and pass each entry to process, which scans it and adds the resulting FileItem to the
 * shallow buckets, the whitelist buckets, or both, keyed by package. The running flag must be true
 * before the tasks start, because both loops exit as soon as it is false. reset clears the flag,
 * the queue and the buckets, and stops the executor.
 */
package app.cache4;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.cache5.ExternalStorageItem;
import app.cache5.FileItem;
import app.cache5.StorageVolumes;
import app.cache.model.CleanItem;
import app.cache.param.PackageWhitelist;
import app.cache.param.ScanCallback;
import app.cache.scan.CacheScanEngine;
import app.clean.ScanEngine;
import app.clean.scan.ScanType;

/**
 * 负责处理文件分发
 */
public class RequestDispatcher {

    /**
     * Keyed by pkgName; holds results whose entry had a bundleArg of 2 or less.
     */
    public ConcurrentHashMap<String, Bucket> shallowBuckets = new ConcurrentHashMap<>();
    /**
     * Keyed by pkgName; holds results of entries whose key was on the package whitelist, whatever
     * their bundleArg.
     */
    public ConcurrentHashMap<String, Bucket> whitelistBuckets = new ConcurrentHashMap<>();
    public ExecutorService executor;
    /**
     * Shared hand-off from BatchTask (producer) to DispatchWorker threads (consumers); it is also
     * passed to CleanItem.scanItem.
     */
    public BlockingQueue<CleanItem> queue = new LinkedBlockingQueue<>();
    public boolean running = false;
    /**
     * Set true when BatchTask finishes, including its early return on null input, so idle workers
     * know that no more entries will arrive.
     */
    private volatile boolean batchDone = false;

    /**
     * Passed to scanItem; isActive returns true once running is false, for example after reset.
     */
    public Cancelable cancelable = new Cancelable() {
        @Override
        public boolean isActive() {
            return !running;
        }
    };

    /**
     * Per-package group of scanned files; totalSize is the sum of their sizes and is updated only
     * inside process, under the dispatcher lock.
     */
    public static class Bucket {
        public ConcurrentLinkedQueue<FileItem> items = new ConcurrentLinkedQueue<>();
        public long totalSize = 0L;
    }

    public class DispatchWorker implements Runnable {
        public ScanCallback callback;
        public ScanType scanType;

        public DispatchWorker(ScanCallback callback, ScanType scanType) {
            this.callback = callback;
            this.scanType = scanType;
        }
        @Override
        public void run() {
            // Loops until running is cleared, the batch is done with an empty queue, or the thread
            // is interrupted, as shutdownNow in reset does.
            while (running == true) {
                CleanItem model = null;
                try {
                    // A poll that stays empty for 300 ms ends this worker only once the batch task
                    // has finished and the queue is empty.
                    model = queue.poll(300, TimeUnit.MILLISECONDS);
                    if (model == null) {
                        if (batchDone && queue.isEmpty()) break;
                        continue;
                    }
                } catch (InterruptedException e) {
                    break;
                }

                // A failure on a single entry is swallowed, so the worker keeps draining the
                // queue.
                try {
                    process(RequestDispatcher.this, ScanEngine.appContext(),
                            StorageVolumes.INSTANCE.getCachedPrimaryVolume(ScanEngine.appContext()),
                            model, callback, scanType);
                } catch (Throwable e) {
                }

            }
        }
    }

    public class BatchTask implements Runnable {
        public List<String> keys; public HashMap<String, List<CleanItem>> itemsByKey;
        public boolean allowStale;

        public BatchTask(List<String> keys, HashMap<String, List<CleanItem>> itemsByKey, boolean allowStale) {
            this.keys = keys;
            this.itemsByKey = itemsByKey;
            this.allowStale = allowStale;
        }

        // Drops items whose path value also appears in remainItems
        public final void removeDuplicates(List<CleanItem> items, List<CleanItem> remainItems) {
            // An entry is dropped only when both paths and both keys are non-null and the keys are
            // equal; a null or empty remainItems leaves items unchanged.
            Iterator<CleanItem> iterator = items.iterator();
            while (iterator.hasNext()) {
                CleanItem item = iterator.next();
                if (remainItems == null || remainItems.size() == 0) continue;
                for (CleanItem remainItem : remainItems) {
                    if (item.path != null && remainItem.path != null) {
                        if (item.key == null || remainItem.key == null) {
                            continue;
                        }
                        if (item.key.equals(remainItem.key)) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
        }

        @Override
        public void run() {
            SystemClock.elapsedRealtime();

            // With no input there is nothing to enqueue, but batchDone is still set so that
            // waiting workers can exit.
            if (keys == null || itemsByKey == null) {
                batchDone = true;
                return;
            }

            for (String key: keys) {
                try {
                    if (running == false) {
                        break;
                    }

                    boolean whitelisted = PackageWhitelist.WHITELIST.getValue().contains(key);
                    List<CleanItem> dbItems = CleanItem.buildItems(ScanEngine.appContext(), key);
                    if (dbItems == null) {
                        dbItems = new ArrayList<>();
                    }

                    // Database entries that share a key with a caller-supplied entry are removed
                    // before the caller entries are appended, so the caller entry wins.
                    List<CleanItem> remainItems = itemsByKey.get(key);
                    removeDuplicates(dbItems, remainItems);
                    if (remainItems != null && remainItems.size() > 0) {
                        dbItems.addAll(remainItems);
                    }

                    for (CleanItem dbItem: dbItems) {
                        try {
                            if (running == false) {
                                break;
                            }

                            // Entries are skipped in this order: ruleType 3; then, when allowStale
                            // is set, a bundleArg above 2 (3 is skipped, 2 passes); then any entry
                            // that isItemUsable rejects.
                            if (dbItem.ruleType == 3) {
                                continue;
                            }

                            if (allowStale && dbItem.bundleArg > 2) {
                                continue;
                            }

                            if (CacheScanEngine.getInstance(ScanEngine.appContext()).isItemUsable(dbItem, whitelisted) == false) {
                                continue;
                            }

                            // process later uses these tags to choose the bucket key and to decide
                            // whether the result also goes into whitelistBuckets.
                            dbItem.pkgName = key;
                            dbItem.listed = whitelisted;

                            queue.add(dbItem);
                        } catch (Throwable e) {
                        }
                    }


                } catch (Throwable e) {

                }
            }
            batchDone = true;
        }
    }

    /**
     * Scans one entry and files the result; a null result, or one with a size of zero or less, is
     * dropped without touching any bucket.
     */
    public static void process(RequestDispatcher dispatcher, Context appContext, ExternalStorageItem storageItem, CleanItem item, ScanCallback callback, ScanType scanType) {
        SystemClock.elapsedRealtime();

        FileItem fileItem = CleanItem.scanItem(appContext, item, storageItem, callback, dispatcher.queue, scanType, dispatcher.cancelable);
        if (null == fileItem || fileItem.size <= 0) {
            return;
        }

        fileItem.level = 2;
        fileItem.depth = item.bundleArg;
        // A bundleArg of 2 or less marks a shallow, visible result: bundleArg 1 gives depth 1 with
        // shallow and visible true, while 3 sets both to false.
        fileItem.shallow = item.bundleArg <= 2;
        fileItem.visible = item.bundleArg <= 2;
        fileItem.mimeType = item.getTitle(appContext);

        // Five workers fill the buckets; one at a time, so no bucket or size is lost.
        synchronized (dispatcher) {
        if (item.bundleArg <= 2) {
            Bucket bucket = dispatcher.shallowBuckets.get(item.pkgName);
            if (bucket == null) {
                bucket = new Bucket();
                dispatcher.shallowBuckets.put(item.pkgName, bucket);
            }
            bucket.items.add(fileItem);
            bucket.totalSize += fileItem.size;
        }

        // A shallow whitelisted result is added to both buckets, so its size counts in each: a
        // 4096-byte item with bundleArg 1 raises both totals by 4096.
        if (item.listed == true) {
            Bucket bucket = dispatcher.whitelistBuckets.get(item.pkgName);
            if (bucket == null) {
                bucket = new Bucket();
                dispatcher.whitelistBuckets.put(item.pkgName, bucket);
            }
            bucket.items.add(fileItem);
            bucket.totalSize += fileItem.size;
        }
        }
    }

    /**
     * Clears running first so the worker and batch loops stop, then empties the queue and buckets;
     * shutdownNow interrupts workers blocked in poll, which makes them exit. The executor field is
     * nulled whether or not shutdownNow throws, but an executor that is already shut down stays in
     * the field.
     */
    public void reset() {
        running = false;
        queue.clear();
        shallowBuckets.clear();
        whitelistBuckets.clear();
        if (executor != null && executor.isShutdown() == false) {
            try {
                executor.shutdownNow();
                executor = null;
            } catch (Exception e) {
                executor = null;
            }
        }
    }
}
