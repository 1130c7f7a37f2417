/*
 * Matches an external-storage root against per-package cleaning rules, then runs a loader that
 * groups cache entries by package and packs them into a ScanAccumulator. scan first gets a
 * QueryResult: from the engine in system mode, or built here from CacheHelper lookups for one
 * package. It then hashes each top-level and second-level name on disk with DigestUtils and looks
 * the hash up in the rule map, writing the real names back into the matched CleanItem paths. Next
 * it starts the LoadManager singleton or a new RequestDispatcher, and turns their groups into
 * FileItems. The cancelled flag and the engine and dispatcher fields are shared with cancel(),
 * which may run on another thread, so lock guards the check-then-create step.
 */
package app.cache4;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.fileindex.DocumentFileWrapper;
import app.cache5.ExternalStorageItem;
import app.cache5.FileItem;
import app.cache.model.CleanItem;
import app.cache.model.ScanAccumulator;
import app.cache.param.DocumentFiles;
import app.cache.param.ScanCallback;
import app.cache.scan.AppCategoryTable;
import app.cache.scan.CacheScanEngine;
import app.cache.scan.CacheScanResult;
import app.scan6.CacheHelper;
import app.storage.DigestUtils;
import app.storage.FileCleaner;
import app.storage.StoragePathUtils;
import app.clean.ScanEngine;
import app.clean.scan.ScanType;
import media.index.MediaIndexer;

public class CacheScanner {
    private static final String TAG = "CacheScanEngine";
    /**
     * Set only by cancel(). scan reads it at several checkpoints and returns null as soon as it
     * sees it set, discarding partial results.
     */
    public boolean cancelled = false;
    /**
     * Only the non-system path uses this. scan sets it just before the dispatch phase and nulls it
     * at the end, so cancel() only reaches a dispatcher that is in flight.
     */
    public RequestDispatcher dispatcher = null;
    /**
     * Only the system path uses this. It holds the LoadManager singleton while scan runs and is
     * nulled at the end, like dispatcher.
     */
    public LoadManager engine = null;
    /**
     * Held both by cancel() and by the block in scan that creates the loader. A cancel that
     * arrives before that block therefore makes scan return null instead of starting work.
     */
    public final Object lock = new Object();
    /**
     * Fixed at construction. It picks the engine-or-dispatcher branch at every fork in scan and in
     * cancel().
     */
    public final boolean systemMode;

    public CacheScanner(boolean isSystemMode) {
        systemMode = isSystemMode;
    }

    /**
     * 按路径分段逐级匹配文档树（忽略大小写），找不到时返回 null。
     */
    public static MediaIndexer.Document resolveSegments(MediaIndexer.Document fileForData,
                                                        final String[] segments, int count) {
        // count is the number of segments already matched. When it reaches the array length the
        // current document is the answer. For example, segments {"Android","data"} start at count
        // 0, match a child named "android" in any case, recurse with 1, match "data", and return
        // at count 2.
        if (count >= segments.length) {
            return fileForData;
        }
        // A Context is needed to turn a child URI into a Document. With no context the walk gives
        // null even if the path exists.
        final Context ctx = ScanEngine.getContext();
        if (ctx == null) {
            return null;
        }

        // Children are listed by the current document's root path. Each child's name is the last
        // segment of its URI, so children whose URI yields no name are skipped.
        List<DocumentFileWrapper> children = DocumentFiles.listChildren(fileForData.getRootPath());
        final int childrenCount = children.size();
        if (childrenCount > 0) {
            for (DocumentFileWrapper child : children) {
                final String childDocName = StoragePathUtils.INSTANCE.getResolver().getLastSegment(
                        child.uri.toString());
                if (TextUtils.isEmpty(childDocName))
                    continue;
                final String lowerDocName = childDocName.toLowerCase(Locale.US);

                // Comparison lowercases both sides with Locale.US. The first matching child is
                // followed and its result returned directly. If the deeper walk fails, null comes
                // back without trying later siblings that match the same segment.
                if (segments[count].toLowerCase(Locale.US).equals(lowerDocName)) {
                    return resolveSegments(MediaIndexer.Document.fromUri(ctx, child.uri),
                            segments, count + 1);
                }
            }
        }

        // Reached when the folder is empty or no child name equals the current segment.
        return null;
    }

    /**
     * Sets the flag and calls reset() on whichever loader matches systemMode. Either field may
     * still be null, before scan creates it or after scan clears it, and then only the flag
     * changes.
     */
    public void cancel() {
        synchronized (lock) {
            cancelled = true;

            if (systemMode) {
                if (engine != null) {
                    engine.reset();
                }
            } else {
                if (dispatcher != null) {
                    dispatcher.reset();
                }
            }
        }
    }

    /**
     * Returns null when cancelled, when sd.rootPath does not exist, or when its listing fails. In
     * non-system mode packageWhitelist must hold at least one entry, because only its first
     * element is queried. An empty list throws IndexOutOfBoundsException at get(0).
     */
    @SuppressWarnings("unchecked")
    public ScanAccumulator scan(ExternalStorageItem sd, Context ctx,
                                CacheScanEngine cacheScanEngine,
                                List<String> packageWhitelist,
                                ScanCallback callback,
                                final ScanType reqType) {
        SystemClock.elapsedRealtime();
        CacheScanEngine.QueryResult result;

        if (systemMode) {
            // System mode blocks until the engine reports its data ready. It then asks the engine
            // for rules covering every whitelisted package.
            cacheScanEngine.waitForDataReady();
            if (cancelled) return null;
            result = cacheScanEngine.queryResult(packageWhitelist);
        } else {
            if (cancelled) return null;
            final String pkgName = packageWhitelist.get(0);
            HashMap<String, List<CleanItem>> itemsByPackage = new HashMap<>();
            long queryStart = SystemClock.elapsedRealtime();
            new HashSet<>();
            ArrayList<CleanItem> ruleItems = new ArrayList<>();
            ConcurrentHashMap<String, List<CleanItem>> rulesByPackage = new ConcurrentHashMap<>();
            ArrayList<String> packages = new ArrayList<>();
            packages.add(pkgName);
            CacheScanResult response = null;

            // 先查缓存规则，没有结果再查本地规则
            try {
                // First lookup. Its items are used only when non-empty and disableQuery is false.
                // Any Throwable is swallowed and logged only in debug builds, so the local
                // fallback below still runs.
                response = CacheHelper.loadCachedPaths(cacheScanEngine.context, packages);
                if (CacheScanEngine.debug) {
                    Log.i(TAG, "startQuerySingleApp pkg:" + pkgName + "  cache time:"
                            + (SystemClock.elapsedRealtime() - queryStart));
                }
                if (response != null && response.items != null && response.items.size() > 0
                        && !cacheScanEngine.disableQuery) {
                    ruleItems.addAll(response.items);
                    rulesByPackage.putAll(response.packages);
                    SystemClock.elapsedRealtime();
                    if (CacheScanEngine.debug) {
                        Log.i(TAG, "startQuerySingleApp pkg:" + pkgName + ":rule size:" + response.items.size());
                    }
                }
            } catch (Throwable e) {
                if (CacheScanEngine.debug) {
                    Log.e(TAG, "startQuerySingleApp pkg:" + pkgName, e);
                }
            }

            // Second lookup, run only when the first produced no rule items. A failure here is
            // also swallowed, leaving ruleItems empty.
            if (ruleItems.size() == 0) {
                long localStart = SystemClock.elapsedRealtime();
                try {
                    response = CacheHelper.loadCachedPackages(cacheScanEngine.context, packages);
                } catch (Throwable e) {
                    if (CacheScanEngine.debug) {
                        Log.e(TAG, "startQuerySingleApp queryFromLocal pkg:" + pkgName, e);
                    }
                }
                if (response != null) {
                    List<CleanItem> localItems = response.items;
                    if (localItems != null && localItems.size() > 0) {
                        ruleItems.addAll(response.items);
                        rulesByPackage.putAll(response.packages);
                        SystemClock.elapsedRealtime();
                    }
                }
                if (CacheScanEngine.debug) {
                    Log.i(TAG, "startQuerySingleApp queryFromLocal pkg:" + pkgName + ",rule size:"
                            + ruleItems.size() + ",time:" + (SystemClock.elapsedRealtime() - localStart));
                }
            }

            // itemsByPackage is still empty at this point, so every package key from
            // rulesByPackage is copied in. The filter then keeps only names in packages. That list
            // holds exactly pkgName, so at most one list survives.
            Set<String> existing = itemsByPackage.keySet();
            Set<String> added = new HashMap<>(rulesByPackage).keySet();
            added.removeAll(existing);
            for (String p : added) {
                itemsByPackage.put(p, rulesByPackage.get(p));
            }
            if (!packages.isEmpty()) {
                HashMap<String, List<CleanItem>> filtered = new HashMap<>();
                for (String p : packages) {
                    List<CleanItem> items = itemsByPackage.get(p);
                    if (items != null) {
                        filtered.put(p, items);
                    }
                }
                itemsByPackage = filtered;
            }

            // 按目录名（摘要）分组规则
            HashMap<String, CacheScanEngine.PackageRules> rulesByDir = new HashMap<>();
            // Rules are bucketed by their root directory key. Rules with no dir go into the
            // bucket's items list and are matched at the top level. Rules with a dir go into
            // itemsByKey under that dir and are matched one level down. When path.enabled is set,
            // both keys are first replaced by hashDir digests. For example, root "foo" with dir
            // "cache" lands in rulesByDir[hashDir("foo")].itemsByKey[hashDir("cache")].
            if (!itemsByPackage.isEmpty()) {
                for (String p : itemsByPackage.keySet()) {
                    List<CleanItem> items = itemsByPackage.get(p);
                    if (items != null) {
                        for (CleanItem item : items) {
                            // Rules of type 3 are left out here and skipped again at every later
                            // matching step.
                            if (item.ruleType == 3) {
                                continue;
                            }
                            CleanItem.CachePath path = item.path;
                            String dirKey = path.root;
                            String fileKey = path.dir;
                            // A rule with an empty root has no bucket to join and is dropped.
                            if (TextUtils.isEmpty(dirKey)) {
                                continue;
                            }
                            if (item.path.enabled) {
                                dirKey = DigestUtils.resolver.hashDir(dirKey);
                                if (!TextUtils.isEmpty(fileKey)) {
                                    fileKey = DigestUtils.resolver.hashDir(fileKey);
                                }
                            }
                            CacheScanEngine.PackageRules packageRules = rulesByDir.get(dirKey);
                            if (packageRules == null) {
                                packageRules = new CacheScanEngine.PackageRules();
                                rulesByDir.put(dirKey, packageRules);
                            }
                            if (TextUtils.isEmpty(fileKey)) {
                                packageRules.items.add(item);
                                continue;
                            }
                            Set<CleanItem> set = packageRules.itemsByKey.get(fileKey);
                            if (set == null) {
                                set = new HashSet<>();
                                packageRules.itemsByKey.put(fileKey, set);
                            }
                            set.add(item);
                        }
                    }
                }
            }
            // Built with the same shape the engine returns, so the code below treats both modes
            // alike.
            result = new CacheScanEngine.QueryResult();
            result.rules = rulesByDir;
            result.packageItems = itemsByPackage;
        }

        // homeResult maps package to rule list and goes to the loader. cleanResult maps a hashed
        // top-level directory name to its rules. In the locally built case both hold the same
        // CleanItem objects, so path edits made during matching are visible through homeResult.
        final HashMap<String, List<CleanItem>> homeResult = result.packageItems;
        final HashMap<String, CacheScanEngine.PackageRules> cleanResult = result.rules;

        File sdCard = new File(sd.rootPath); // sdcard根目录。
        if (!sdCard.exists()) {
            return null;
        }

        // The callback gets one progress report for the root before the null check. A root whose
        // listing fails still reports once, then returns null.
        String[] root = FileCleaner.INSTANCE.listNames(sdCard);

        if (callback != null) {
            callback.onScanning(reqType, app.cache.param.ScanType.SDCARD_CACHE, 0, sd.rootPath, 0L, null);
        }

        if (root == null)
            return null;

        ScanAccumulator accumulator = new ScanAccumulator();
        ArrayList<FileItem> scanResult = new ArrayList<>();

        for (int i = 0; i < root.length; i++) {
            // Checked once per top-level entry, so cancellation cuts the walk short between
            // entries.
            if (cancelled) return null;

            if (callback != null) {
                callback.onScanning(reqType, app.cache.param.ScanType.SDCARD_CACHE, 0, root[i], 0L, null);
            }

            File sdChild = new File(sdCard, root[i]); // sdcard 子目录（Android，或者文件）。
            boolean isSdChildFile = sdChild.isFile();

            // Only a directory named exactly "Android", case-sensitive, qualifies for the
            // document-tree branch further down.
            boolean isAndroid_FirstLevelDir = !isSdChildFile && "Android".equals(root[i]);

            final String encrytDirName = root[i];

            // 规则中的目录名是摘要，需要用同样的算法计算后匹配
            String cleanResultKey = DigestUtils.resolver.hashDir(encrytDirName);

            // A name whose digest comes back empty cannot match any rule key and is skipped.
            if (TextUtils.isEmpty(cleanResultKey)) {
                continue;
            }

            CleanItem.CachePath cachedDirPath;
            CacheScanEngine.PackageRules rules = cleanResult.get(cleanResultKey);
            if (rules != null) {
                // The matched PackageRules and its CleanItems are changed in place. packageName
                // and path.root receive the real on-disk name that the hash matched.
                rules.packageName = root[i];

                // Each candidate is marked: root becomes the real entry name and enabled is set
                // true. When the entry is a plain file, only rules with no dir and a type of 103
                // or 104 are marked. Directories accept every candidate except type 3.
                for (CleanItem candidate : rules.items) {
                    if (candidate.ruleType == 3) {
                        continue;
                    }

                    // 根目录下的文件只匹配没有文件名、且 code 为 103/104 的规则
                    if (isSdChildFile) {
                        if (!TextUtils.isEmpty(candidate.path.dir)) {
                            continue;
                        }
                        int code = candidate.type;
                        if (code != 104 && code != 103) {
                            continue;
                        }
                    }

                    cachedDirPath = candidate.path;
                    cachedDirPath.root = root[i];
                    cachedDirPath.enabled = true;
                }

                // 二级目录匹配
                if (!sdChild.isFile() && !rules.itemsByKey.isEmpty() && sdChild.exists()) {
                    String[] children = FileCleaner.INSTANCE.listNames(sdChild);

                    if (children != null) {
                        for (int j = 0; j < children.length; j++) {
                            if (callback != null) {
                                callback.onScanning(reqType, app.cache.param.ScanType.SDCARD_CACHE, 0, children[j], 0L,
                                        null);
                            }

                            String name = children[j];
                            // Each child name is hashed the same way the rule dir was. Matching
                            // items get root set to the top-level name and dir set to the child's
                            // real name, so the loader can build the real path.
                            name = DigestUtils.resolver.hashDir(name);

                            Set<CleanItem> items = rules.itemsByKey.get(name);
                            if (items == null || items.isEmpty()) {
                                continue;
                            }

                            for (CleanItem ruleClean : items) {
                                if (ruleClean.ruleType == 3) {
                                    continue;
                                }

                                ruleClean.path.root = rules.packageName;
                                ruleClean.path.dir = children[j];
                                ruleClean.path.enabled = true;
                            }
                        }
                        // Cancellation is checked once after the whole second-level loop, not per
                        // child.
                        if (cancelled)
                            return null;

                        MediaIndexer.Document s = DocumentFiles.getStorageRoot(ctx);

                        // Android 11 及以上通过文档树访问 Android/data
                        if (s != null && isAndroid_FirstLevelDir && Build.VERSION.SDK_INT >= 30) {
                            SystemClock.elapsedRealtime();
                            String key = DigestUtils.resolver.hashDir("data");
                            Set<CleanItem> items = rules.itemsByKey.get(key);
                            if (items == null || items.isEmpty()) {
                                continue;
                            }

                            for (CleanItem ruleClean : items) {
                                if (ruleClean.ruleType == 3 || systemMode && ruleClean.cleanLevel > 2
                                        || TextUtils.isEmpty(ruleClean.path.subPath)) {
                                    continue;
                                }

                                ruleClean.path.storageInfo = s;
                                ruleClean.path.enabled = true;
                            }
                        }
                    }
                }
            }
        }

        // The category table is initialised before any getCategory call below, since every
        // FileItem label comes from it.
        AppCategoryTable.init(ctx);
        if (cancelled) {
            return null;
        }

        // Each special package, and this app's own package below, gets an empty rule list when
        // absent. The loader then receives an entry for it even without matching rules.
        for (int i = 0; i < CleanItem.specialPackages.length; i++) {
            if (homeResult.get(CleanItem.specialPackages[i]) == null) {
                homeResult.put(CleanItem.specialPackages[i], Collections.emptyList());
            }
        }

        final String selfName = ctx.getPackageName();
        if (homeResult.get(selfName) == null) {
            homeResult.put(selfName, Collections.emptyList());
        }
        // The whitelist is copied so the caller's list is untouched, and this app's own package is
        // removed. Each hard-coded name that is present is then moved to index 0 in turn. The one
        // handled last ends up first, so with all eleven present they run in the reverse of the
        // order checked here.
        List<String> whitelist = new LinkedList<String>(packageWhitelist);
        whitelist.remove(selfName);

        // 把常用应用移到列表最前
        if (whitelist.remove("com.facebook.katana")) {
            whitelist.add(0, "com.facebook.katana");
        }
        if (whitelist.remove("com.whatsapp")) {
            whitelist.add(0, "com.whatsapp");
        }
        if (whitelist.remove("com.tencent.mm")) {
            whitelist.add(0, "com.tencent.mm");
        }
        if (whitelist.remove("com.tencent.mobileqq")) {
            whitelist.add(0, "com.tencent.mobileqq");
        }
        if (whitelist.remove("jp.naver.line.android")) {
            whitelist.add(0, "jp.naver.line.android");
        }
        if (whitelist.remove("com.kakao.talk")) {
            whitelist.add(0, "com.kakao.talk");
        }
        if (whitelist.remove("org.telegram.messenger")) {
            whitelist.add(0, "org.telegram.messenger");
        }
        if (whitelist.remove("com.viber.voip")) {
            whitelist.add(0, "com.viber.voip");
        }
        if (whitelist.remove("com.ss.android.ugc.trill")) {
            whitelist.add(0, "com.ss.android.ugc.trill");
        }
        if (whitelist.remove("com.zhiliaoapp.musically")) {
            whitelist.add(0, "com.zhiliaoapp.musically");
        }
        if (whitelist.remove("com.google.android.youtube")) {
            whitelist.add(0, "com.google.android.youtube");
        }

        // The flag check and the loader creation share the lock with cancel(). Either cancel runs
        // first and scan stops here, or the loader exists before cancel looks for it. System mode
        // reuses the shared singleton; the other mode gets a fresh dispatcher.
        synchronized (lock) {
            if (cancelled)
                return null;

            if (systemMode) {
                engine = LoadManager.InstanceHolder.INSTANCE;
            } else {
                dispatcher = new RequestDispatcher();
            }
        }

        boolean isSystem = systemMode;
        if (isSystem) {
            // System mode hands the whole run to the engine. It fills primaryGroups and
            // secondaryGroups, which are read below.
            engine.scan(whitelist, homeResult, callback, isSystem, reqType);
        } else {
            RequestDispatcher d = dispatcher;
            // Queues and result maps are cleared before the pool starts, so leftovers from a
            // previous run cannot leak into this one. The pool is created under the lock so a
            // cancel just before it stops the run.
            if (!d.running) {
                SystemClock.elapsedRealtime();
                d.running = true;
                d.queue.clear();
                d.shallowBuckets.clear();
                d.whitelistBuckets.clear();
                synchronized (lock) {
                    if (cancelled)
                        return null;
                    d.executor = Executors.newFixedThreadPool(5);
                }

                if (whitelist.size() > 0) {
                    String top = whitelist.get(0);
                }

                // One BatchTask and five DispatchWorkers are submitted to a pool of five threads.
                // The fifth worker waits in the queue until another task finishes. Anything thrown
                // while submitting, such as RejectedExecutionException, is ignored.
                try {
                    if (d.executor != null && !d.executor.isShutdown()) {
                        d.executor.execute(d.new BatchTask(whitelist, homeResult, isSystem));
                    }

                    for (int i = 0; i < 5; i++) {
                        if (d.executor != null && !d.executor.isShutdown()) {
                            d.executor.execute(d.new DispatchWorker(callback, reqType));
                        }
                    }
                } catch (Throwable e) {
                }

                // 等待解析完成后关闭线程池
                ExecutorService service = d.executor;
                // shutdown() accepts no new tasks but lets queued ones run. If they have not
                // finished within 30 seconds, or the wait is interrupted, shutdownNow() interrupts
                // them and whatever the buckets hold is used.
                if (service != null) {
                    try {
                        service.shutdown();
                        if (!d.executor.awaitTermination(30, TimeUnit.SECONDS)) {
                            d.executor.shutdownNow();
                        }
                    } catch (Exception e) {
                        d.executor.shutdownNow();
                    }
                }
                SystemClock.elapsedRealtime();
                d.shallowBuckets.size();
            }
        }

        // These branches give the loops below a map to read even when the loader produced none.
        // That way an empty run yields an accumulator with no items instead of stopping on a
        // missing map.
        if (systemMode && (engine == null || engine.primaryGroups == null)) {
            engine = LoadManager.InstanceHolder.INSTANCE;
            engine.primaryGroups = new ConcurrentHashMap<>();
        } else if (dispatcher == null || dispatcher.shallowBuckets == null) {
            dispatcher = new RequestDispatcher();
            dispatcher.shallowBuckets = new ConcurrentHashMap<>();
        }

        SystemClock.elapsedRealtime();
        // Each primary group becomes one FileItem with level 4, its category label, the package
        // name as description, and the group's items as children. Groups whose total is zero or
        // negative are skipped.
        for (String p : (systemMode ? engine.primaryGroups : dispatcher.shallowBuckets).keySet()) {
            LoadManager.EntryGroup systemBucket = null;
            RequestDispatcher.Bucket bucket = null;

            if (systemMode) {
                systemBucket = engine.primaryGroups.get(p);
                if (systemBucket.total <= 0)
                    continue;
            } else {
                bucket = dispatcher.shallowBuckets.get(p);
                if (bucket.totalSize <= 0)
                    continue;
            }

            FileItem f = new FileItem();
            f.label = AppCategoryTable.getCategory(p);
            f.level = 4;
            f.description = p;
            f.size = systemMode ? systemBucket.total : bucket.totalSize;
            f.children = new ArrayList<>();
            if (systemMode) {
                f.children.addAll(systemBucket.items);
            } else {
                f.children.addAll(bucket.items);
            }
            scanResult.add(f);
        }

        // Secondary groups are not filtered by size. One hard-coded package name is moved to the
        // front of the order when present.
        Set<String> _packages = (systemMode ? engine.secondaryGroups : dispatcher.whitelistBuckets).keySet();
        List<String> overpackages = new ArrayList<>(_packages);
        if (_packages.contains("com.tencent.mobileqq")) {
            overpackages.remove("com.tencent.mobileqq");
            overpackages.add(0, "com.tencent.mobileqq");
        }

        // Each recognised package gets its own one-element list, so a later entry for the same key
        // replaces the earlier one. Only the two packages sharing accumulator.ads append to one
        // list.
        for (int index = 0; index < overpackages.size(); index++) {
            // Every secondary package builds a FileItem. Only the recognised names below are
            // stored in the accumulator; the rest are dropped after being built.
            String pkgName = overpackages.get(index);

            FileItem fileItem = new FileItem();

            if (systemMode) {
                LoadManager.EntryGroup systemBucket = engine.secondaryGroups.get(pkgName);
                fileItem.label = AppCategoryTable.getCategory(pkgName);
                fileItem.level = 4;
                fileItem.description = pkgName;
                fileItem.size = systemBucket.total;
                fileItem.children = new ArrayList<>();
                fileItem.children.addAll(systemBucket.items);
            } else {
                RequestDispatcher.Bucket pipipi = dispatcher.whitelistBuckets.get(pkgName);
                fileItem.label = AppCategoryTable.getCategory(pkgName);
                fileItem.level = 4;
                fileItem.description = pkgName;
                fileItem.size = pipipi.totalSize;
                fileItem.children = new ArrayList<>();
                fileItem.children.addAll(pipipi.items);
            }

            // 将扫描结果按应用归类
            if ("com.whatsapp".equals(pkgName)) {
                accumulator.files = new ArrayList<>(1);
                accumulator.files.add(fileItem);
            } else if ("com.facebook.katana".equals(pkgName)) {
                accumulator.dirs = new ArrayList<>(1);
                accumulator.dirs.add(fileItem);
            } else if ("com.tencent.mm".equals(pkgName)) {
                accumulator.thumbs = new ArrayList<>(1);
                accumulator.thumbs.add(fileItem);
            } else if ("com.tencent.mobileqq".equals(pkgName)) {
                accumulator.logs = new ArrayList<>(1);
                accumulator.logs.add(fileItem);
            } else if ("internal.weak.app.system.garbage".equals(pkgName)) {
                accumulator.temps = new ArrayList<>(1);
                accumulator.temps.add(fileItem);
            } else if ("jp.naver.line.android".equals(pkgName)) {
                accumulator.caches = new ArrayList<>(1);
                accumulator.caches.add(fileItem);
            } else if ("com.kakao.talk".equals(pkgName)) {
                accumulator.emptyDirs = new ArrayList<>(1);
                accumulator.emptyDirs.add(fileItem);
            } else if ("org.telegram.messenger".equals(pkgName)) {
                accumulator.trash = new ArrayList<>(1);
                accumulator.trash.add(fileItem);
            } else if ("com.viber.voip".equals(pkgName)) {
                accumulator.obsolete = new ArrayList<>(1);
                accumulator.obsolete.add(fileItem);
            } else if ("com.ss.android.ugc.trill".equals(pkgName)
                    || "com.zhiliaoapp.musically".equals(pkgName)) {
                if (accumulator.ads == null) {
                    accumulator.ads = new ArrayList<>(1);
                }
                accumulator.ads.add(fileItem);
            } else if ("com.google.android.youtube".equals(pkgName)) {
                accumulator.bigFiles = new ArrayList<>(1);
                accumulator.bigFiles.add(fileItem);
            }
        }

        // 请求过但没有结果的应用补一个空项
        if (whitelist.contains("com.tencent.mm") && accumulator.thumbs == null) {
            FileItem free = new FileItem();
            free.label = AppCategoryTable.getCategory("com.tencent.mm");
            free.level = 4;
            free.description = "com.tencent.mm";
            accumulator.thumbs = new ArrayList<>(1);
            accumulator.thumbs.add(free);
        }
        if (whitelist.contains("com.tencent.mobileqq") && accumulator.logs == null) {
            FileItem free = new FileItem();
            free.label = AppCategoryTable.getCategory("com.tencent.mobileqq");
            free.level = 4;
            free.description = "com.tencent.mobileqq";
            accumulator.logs = new ArrayList<>(1);
            accumulator.logs.add(free);
        }
        if (whitelist.contains("com.whatsapp") && accumulator.files == null) {
            FileItem free = new FileItem();
            free.label = AppCategoryTable.getCategory("com.whatsapp");
            free.level = 4;
            free.description = "com.whatsapp";
            accumulator.files = new ArrayList<>(1);
            accumulator.files.add(free);
        }
        if (whitelist.contains("com.facebook.katana") && accumulator.dirs == null) {
            FileItem free = new FileItem();
            free.label = AppCategoryTable.getCategory("com.facebook.katana");
            free.level = 4;
            free.description = "com.facebook.katana";
            accumulator.dirs = new ArrayList<>(1);
            accumulator.dirs.add(free);
        }
        if (whitelist.contains("internal.weak.app.system.garbage") && accumulator.temps == null) {
            FileItem free = new FileItem();
            free.label = AppCategoryTable.getCategory("internal.weak.app.system.garbage");
            free.level = 4;
            free.description = "internal.weak.app.system.garbage";
            accumulator.temps = new ArrayList<>(1);
            accumulator.temps.add(free);
        }

        if (whitelist.contains("jp.naver.line.android") && accumulator.caches == null) {
            FileItem free = new FileItem();
            free.label = AppCategoryTable.getCategory("jp.naver.line.android");
            free.level = 4;
            free.description = "jp.naver.line.android";
            accumulator.caches = new ArrayList<>(1);
            accumulator.caches.add(free);
        }
        if (whitelist.contains("com.kakao.talk") && accumulator.emptyDirs == null) {
            FileItem free = new FileItem();
            free.label = AppCategoryTable.getCategory("com.kakao.talk");
            free.level = 4;
            free.description = "com.kakao.talk";
            accumulator.emptyDirs = new ArrayList<>(1);
            accumulator.emptyDirs.add(free);
        }
        if (whitelist.contains("org.telegram.messenger") && accumulator.trash == null) {
            FileItem free = new FileItem();
            free.label = AppCategoryTable.getCategory("org.telegram.messenger");
            free.level = 4;
            free.description = "org.telegram.messenger";
            accumulator.trash = new ArrayList<>(1);
            accumulator.trash.add(free);
        }

        if (whitelist.contains("com.viber.voip") && accumulator.obsolete == null) {
            FileItem free = new FileItem();
            free.label = AppCategoryTable.getCategory("com.viber.voip");
            free.level = 4;
            free.description = "com.viber.voip";
            accumulator.obsolete = new ArrayList<>(1);
            accumulator.obsolete.add(free);
        }

        // The two packages sharing ads get a single placeholder between them. It is named after
        // the first of the two when both were requested, and added only if the ads list is still
        // null.
        boolean isA = whitelist.contains("com.ss.android.ugc.trill");
        boolean isB = whitelist.contains("com.zhiliaoapp.musically");
        if (isA || isB) {
            String pkg = isA ? "com.ss.android.ugc.trill" : "com.zhiliaoapp.musically";
            if (accumulator.ads == null) {
                FileItem free = new FileItem();
                free.label = AppCategoryTable.getCategory(pkg);
                free.level = 4;
                free.description = pkg;
                accumulator.ads = new ArrayList<>(1);
                accumulator.ads.add(free);
            }
        }

        if (whitelist.contains("com.google.android.youtube") && accumulator.bigFiles == null) {
            FileItem free = new FileItem();
            free.label = AppCategoryTable.getCategory("com.google.android.youtube");
            free.level = 4;
            free.description = "com.google.android.youtube";
            accumulator.bigFiles = new ArrayList<>(1);
            accumulator.bigFiles.add(free);
        }

        // After the run, the loader is reset and its field cleared under the lock. A cancel()
        // arriving after this point only sets the flag.
        if (systemMode) {
            engine.reset();
            synchronized (lock) {
                engine = null;
            }
        } else {
            dispatcher.reset();
            synchronized (lock) {
                dispatcher = null;
            }
        }

        // items holds the primary-group FileItems. The per-package secondary items sit in the
        // accumulator's named lists set above.
        accumulator.items = scanResult;
        return accumulator;
    }
}
