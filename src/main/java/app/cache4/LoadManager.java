/*
 * Scans a list of app packages for cache entries on a small thread pool and adds up the found
 * files for each package. scan clears the shared queue and group maps. It then starts one producer
 * and five consumers. The producer turns each package's built and supplied CleanItems into
 * filtered queue entries. The consumers take entries off the queue, resolve them to FileItems on
 * the primary volume, and add them to primaryGroups and, for whitelisted packages, to
 * secondaryGroups. The shared running flag gates every loop, and prefetchDone tells consumers when
 * an empty queue means the work is over. scan blocks its caller for up to 15 seconds and leaves
 * running set, so reset must be called before a later scan does anything.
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
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.cache.model.CleanItem;
import app.cache.param.PackageWhitelist;
import app.cache.param.ScanCallback;
import app.cache.scan.CacheScanEngine;
import app.cache5.ExternalStorageItem;
import app.cache5.FileItem;
import app.cache5.StorageVolumes;
import app.clean.ScanEngine;
import app.clean.scan.ScanType;

/**
 * One shared instance is reachable through InstanceHolder, and its fields are read and written by
 * the pool threads that scan starts.
 */
public class LoadManager {
    /**
     * Hand-off point between the prefetch task, which adds entries, and the workers, which poll
     * them; it is also passed into CleanItem.scanItem.
     */
    public BlockingQueue<CleanItem> queue = new LinkedBlockingQueue<>();
    public ExecutorService executor;
    public boolean running = false;
    /**
     * Set when the prefetch task stops, whether it finished every package, broke because running
     * turned false, or got null input.
     */
    private volatile boolean prefetchDone = false;

    /**
     * Keyed by package name; a file lands here when its rule depth passes isAllowed, and the same
     * file can also land in secondaryGroups.
     */
    public ConcurrentHashMap<String, EntryGroup> primaryGroups = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, EntryGroup> secondaryGroups = new ConcurrentHashMap<>();

    public void scan(List<String> names, HashMap<String, List<CleanItem>> mapItem, ScanCallback callback, boolean headerChanged, ScanType scanType) {
        // A call made while a scan is running, or after a scan that was never reset, returns at
        // once and does nothing.
        if (running == true) return;

        long time = SystemClock.elapsedRealtime();

        running = true;
        prefetchDone = false;

        queue.clear();
        primaryGroups.clear();
        secondaryGroups.clear();

        // There are five threads for six tasks, so the prefetch task and four workers start at
        // once and the fifth worker runs when one of them finishes.
        executor = Executors.newFixedThreadPool(5);
        try {
            if ((executor != null) && (executor.isShutdown() == false)) {
                executor.execute(new PrefetchTask(names, mapItem, headerChanged));
            }

            for (int x = 0; x < 5; x++) {
                if ((executor != null) && (executor.isShutdown() == false)) {
                    executor.execute(new LoadWorker(callback, scanType));
                }
            }
        } catch (Throwable th) {

        }

        try {
            if (executor != null) {
                executor.shutdown();
                // Blocks the caller; after 15 seconds any task still running is interrupted, which
                // ends workers blocked in poll.
                if (!executor.awaitTermination(15, TimeUnit.SECONDS)) {
                    executor.shutdownNow();
                }
            }
        } catch (Exception ex) {
            if (executor != null) {
                executor.shutdownNow();
            }
        }

        time = SystemClock.elapsedRealtime() - time;
    }

    /**
     * Clearing running makes the prefetch loops and worker loops stop at their next check, and
     * makes cancelable report true.
     */
    public void reset() {
        running = false;
        queue.clear();
        primaryGroups.clear();
        secondaryGroups.clear();
        try {
            if ((executor != null) && (executor.isShutdown() == false)) {
                executor.shutdownNow();
                executor = null;
            }
        } catch (Throwable ignored) {
            executor = null;
        }
    }

    public class PrefetchTask implements Runnable {
        public List<String> paths;
        public HashMap<String, List<CleanItem>> rules;

        public PrefetchTask(List<String> names, HashMap<String, List<CleanItem>> item, boolean headerChanged) {
            paths = names;
            rules = item;
        }

        public void run() {
            long time1 = SystemClock.elapsedRealtime();

            // Marking done here still lets the workers exit once their polls come back empty.
            if ((paths == null) || (rules == null)) {
                prefetchDone = true;
                return;
            }

            for (String name : paths) {
                try {
                    if (!running) break;

                    // Whitelist membership decides both whether an item counts as usable and
                    // whether its files also go into secondaryGroups.
                    boolean listed = PackageWhitelist.WHITELIST.getValue().contains(name);

                    List<CleanItem> before = CleanItem.buildItems(ScanEngine.getContext(), name);
                    if (!running) break;

                    if (before == null)
                        before = new ArrayList<>();

                    List<CleanItem> outsidePkg = rules.get(name);

                    // Built items that share a key with a supplied item are dropped before the
                    // supplied ones are appended; with built keys k1 and k2 and supplied k1, the
                    // list ends as k2 followed by the supplied k1.
                    dedupe(before, outsidePkg);

                    if ((outsidePkg != null) && (outsidePkg.size() > 0))
                        before.addAll(outsidePkg);

                    for (CleanItem item : before) {
                        try {
                            if (!running) break;

                            // Only items that are not rule type 3, whose depth passes isAllowed,
                            // and that the engine finds usable for this whitelist state reach the
                            // queue.
                            if (item.ruleType == 3) {
                                continue;
                            } else if (!isAllowed(item.bundleArg)) {
                                continue;
                            } else if (CacheScanEngine.getInstance(ScanEngine.getContext()).isItemUsable(item, listed) == false) {
                                continue;
                            }

                            // Stamped here because loadItem groups by pkgName and reads listed to
                            // decide on the second map.
                            item.pkgName = name;
                            item.listed = listed;

                            queue.add(item);
                        } catch (Throwable th) {

                        }
                    }
                } catch (Throwable ignored) {

                }
            }

            prefetchDone = true;
            time1 = SystemClock.elapsedRealtime() - time1;
        }

        // Drops entries of the first list whose path key also occurs in the second list.
        public final void dedupe(List<CleanItem> a, List<CleanItem> b) {
            Iterator<CleanItem> it = a.iterator();
            while (it.hasNext()) {
                CleanItem item = it.next();

                // With no supplied items nothing is removed; an item whose own key or path is null
                // is kept.
                if (b == null || b.size() == 0) continue;

                for (CleanItem o : b) {
                    if ((item.path != null) && (o.path != null) && (item.key != null) && item.key.equals(o.key)) {
                        it.remove();
                        break;
                    }
                }
            }
        }
    }

    public class LoadWorker implements Runnable {
        public ScanCallback callback;
        public ScanType scanType;

        public LoadWorker(ScanCallback c, ScanType type) {
            callback = c;
            scanType = type;
        }

        public void run() {
            CleanItem item;

            // A poll that stays empty for 300 ms ends this worker only once the prefetch task has
            // finished and the queue is empty.
            while (running) {
                try {
                    item = queue.poll(300, TimeUnit.MILLISECONDS);
                    if (!running) break;

                    if (item == null) {
                        if (prefetchDone && queue.isEmpty()) break;
                        continue;
                    }
                } catch (InterruptedException ex) {
                    // Reached when shutdownNow from scan or reset interrupts the poll.
                    break;
                }

                try {
                    // A failure on one item is swallowed, so the worker moves on to the next
                    // entry.
                    loadItem(LoadManager.this, ScanEngine.getContext(), StorageVolumes.INSTANCE.getCachedPrimaryVolume(ScanEngine.getContext()), item, callback, scanType);
                } catch (Throwable th) {

                }
            }
        }
    }

    /**
     * Turns one queued rule item into a FileItem and, if the file holds any bytes, files it under
     * its package; a null or zero-size result is dropped.
     */
    public static void loadItem(LoadManager manager, Context context, ExternalStorageItem item, CleanItem cleanItem, ScanCallback callback, ScanType scanType) {
        FileItem file;
        long time = SystemClock.elapsedRealtime();

        file = CleanItem.scanItem(context, cleanItem, item, callback, manager.queue, scanType, manager.cancelable);
        time = SystemClock.elapsedRealtime() - time;
        if ((file != null) && (file.size > 0L)) {
            file.level = 2;
            file.depth = cleanItem.bundleArg;
            // Depth 2 or less counts as shallow and is the only visible case; with suspicious
            // rules on, a depth 3 file is still grouped in primaryGroups but stays hidden.
            file.shallow = file.depth <= 2;
            file.visible = file.shallow;
            file.mimeType = cleanItem.getTitle(context);

            // Five workers fill the groups; one at a time, so no group or size is lost.
            synchronized (manager) {
            if (manager.isAllowed(cleanItem.bundleArg)) {
                EntryGroup en = manager.primaryGroups.get(cleanItem.pkgName);
                if (en == null) {
                    en = new EntryGroup();
                    manager.primaryGroups.put(cleanItem.pkgName, en);
                }

                en.items.add(file);
                en.total += file.size;
            }

            if (cleanItem.listed) {
                EntryGroup secEn = manager.secondaryGroups.get(cleanItem.pkgName);
                if (secEn == null) {
                    secEn = new EntryGroup();
                    manager.secondaryGroups.put(cleanItem.pkgName, secEn);
                }

                secEn.items.add(file);
                secEn.total += file.size;
            }
            }
        }
    }

    /**
     * With the suspicious-rule setting on, every depth passes; otherwise depth 2 passes and depth
     * 3 does not.
     */
    public final boolean isAllowed(int depth) {
        if (ScanEngine.scanConfig.isScanSuspiciousRule)
            return true;

        return (depth <= 2);
    }

    /**
     * Reports true once running is false, for example after reset; it is handed to
     * CleanItem.scanItem together with the queue.
     */
    public Cancelable cancelable = new Cancelable() {
        @Override
        public boolean isActive() {
            return !running;
        }
    };

    /**
     * total is a running byte sum that changes only inside the synchronized block in loadItem.
     */
    public static class EntryGroup {
        public long total = 0;
        public ConcurrentLinkedQueue<FileItem> items = new ConcurrentLinkedQueue<>();
    }

    /**
     * The instance is created when InstanceHolder is first used, through the JVM's class
     * initialization.
     */
    public static class InstanceHolder {
        public static final LoadManager INSTANCE = new LoadManager();
    }
}
