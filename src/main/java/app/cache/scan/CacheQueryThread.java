/*
 * Runs one cache-data query for a list of packages on its own thread and fills a CacheScanResult
 * that the engine holds. A fresh in-memory result with packages ends the run at once. Otherwise an
 * empty result is registered with the engine first and then filled in place from cached paths,
 * then the cloud, then cached package data, each later source tried only while the result is still
 * empty. Waiters on engine.waitLock are woken after a memory hit, after cached paths add items,
 * and at the end, and the engine's started and loading flags are reset along the way.
 */
package app.cache.scan;

import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.cache.model.CleanItem;
import app.cache.param.StorageProviders;
import app.cache.uri.ServiceClassProvider;
import app.rule.RuleUpdater;
import app.scan6.CacheHelper;

public class CacheQueryThread extends Thread {

    /**
     * Package names to query; null or empty makes run return immediately.
     */
    public final List pkgs;

    public final CacheScanEngine engine;

    public CacheQueryThread(CacheScanEngine engine, String name,
                            List pkgs) {
        super(name);
        this.engine = engine;
        this.pkgs = pkgs;
    }


    @Override
    public void run() {
        if (pkgs == null || pkgs.isEmpty()) {
            return;
        }
        CacheScanResult resultFromMemory = null;
        CacheScanResult resultFromCache = null;
        CacheScanResult resultFromCloud = null;
        CacheScanResult resultFromLocal = null;
        CacheScanResult result = null;
        long start;
        boolean hitCache = engine.isCacheFresh(pkgs);
        // De-duplicated copy used only for the cached-path query; the cloud and package queries
        // get the original list.
        HashSet<String> pkgSet = new HashSet<String>(pkgs);
        if (hitCache) {
            resultFromMemory = engine.getCachedResult(pkgs);
            if (resultFromMemory != null) {
                // This local shadows the pkgs field and holds the memory result's package map.
                final ConcurrentHashMap<String, List<CleanItem>> pkgs = resultFromMemory.packages;
                // A memory hit counts only if it has at least one package; waiters are woken and
                // the run stops without any other query.
                if (pkgs != null && pkgs.size() > 0) {
                    if (CacheScanEngine.debug) {
                        Log.i("CacheScanEngine", "from memory:" + "pkgs:" + resultFromMemory.packages.size());
                    }
                    synchronized (engine.waitLock) {
                        engine.waitLock.wakeUp();
                    }
                    CacheScanEngine.setStarted(engine, false);
                    return;
                }
            }
        }
        // A memory result with no packages is reused and filled in place; otherwise a new empty
        // result with scanType 3 is built.
        result = resultFromMemory;
        if (result == null) {
            result = new CacheScanResult();
            result.scanType = 3;
            result.items = new ArrayList<CleanItem>();
            result.packages = new ConcurrentHashMap<String, List<CleanItem>>();
        }
        // Registered before any query so the engine hands out this same object, which the later
        // steps fill in place.
        synchronized (engine.resultCache) {
            engine.putResult(pkgs, result);
        }
        start = SystemClock.elapsedRealtime();
        try {
            resultFromCache = CacheHelper.loadCachedPaths(engine.context, new ArrayList<String>(pkgSet));
            if (CacheScanEngine.debug) {
                Log.i("CacheScanEngine", "queryFromCache:" + (SystemClock.elapsedRealtime() - start));
            }
            if (resultFromCache != null) {
                // Items are merged only when query is not disabled, and waiters are woken here so
                // they can use cached items before the later steps run.
                if (resultFromCache.items != null && resultFromCache.items.size() > 0 && !engine.disableQuery) {
                    result.items.addAll(resultFromCache.items);
                    result.packages.putAll(resultFromCache.packages);
                    result.lastUpdated = SystemClock.elapsedRealtime();
                    if (CacheScanEngine.debug) {
                        Log.i("CacheScanEngine", "queryFromCache:" + "pkgs:" + resultFromCache.packages.size());
                    }
                    synchronized (engine.waitLock) {
                        engine.waitLock.wakeUp();
                    }
                }
            }
        } catch (Throwable t) {
            if (CacheScanEngine.debug)
                Log.e("CacheScanEngine", "queryFromCache", t);
        }
        CacheScanEngine.setLocalLoading(engine, false);
        if (CacheScanEngine.debug) {
            Log.i("CacheScanEngine", "queryFromCache hasNum:" + result.items.size());
        }
        // The cloud is asked only when nothing has been found so far and rules are not being
        // updated.
        if (result.items.size() == 0 && !RuleUpdater.InstanceHolder.INSTANCE.rulesUpdating) {
            CacheScanEngine.setCloudLoading(engine, true);
            start = SystemClock.elapsedRealtime();
            try {
                resultFromCloud = engine.queryCloud(pkgs);
            } catch (Throwable t) {
                if (CacheScanEngine.debug)
                    Log.e("CacheScanEngine", "queryFromCloud", t);
            }
            if (CacheScanEngine.debug) {
                Log.i("CacheScanEngine", "queryFromCloud:" + (SystemClock.elapsedRealtime() - start));
            }
            if (resultFromCloud != null && resultFromCloud.items != null && resultFromCloud.items.size() > 0) {
                // With query disabled the cloud items are not merged, yet they are still published
                // as sharedResult and sent to the save service below.
                if (!engine.disableQuery) {
                    result.items.addAll(resultFromCloud.items);
                    result.packages.putAll(resultFromCloud.packages);
                    result.lastUpdated = SystemClock.elapsedRealtime();
                }
                if (CacheScanEngine.debug) {
                    Log.i("CacheScanEngine", "queryFromCloud:" + "pkgs:" + resultFromCloud.packages.size());
                }
                CacheScanEngine.sharedResult = resultFromCloud;
                // The service class comes from the primary storage provider; a failure to start it
                // is logged only when debug is set and otherwise ignored.
                Class serviceClass = ((ServiceClassProvider) StorageProviders.PRIMARY.getValue()).getServiceClass();
                final Intent intent = new Intent(engine.context, serviceClass);
                intent.setAction("action_save_querydata");
                intent.putExtra("from", 2);
                try {
                    engine.context.startService(intent);
                } catch (Exception e) {
                    if (CacheScanEngine.debug) {
                        Log.e("CacheScanEngine", "DataService: ", e);
                    }
                }
            }
        }
        // Last fallback, cached package data, used only if every earlier step left the result
        // empty.
        if (result.items.size() == 0 && !engine.disableQuery) {
            start = SystemClock.elapsedRealtime();
            try {
                resultFromLocal = CacheHelper.loadCachedPackages(engine.context, pkgs);
            } catch (Throwable t) {
                if (CacheScanEngine.debug)
                    Log.e("CacheScanEngine", "queryFromLocal", t);
            }
            if (CacheScanEngine.debug) {
                Log.i("CacheScanEngine", "queryFromLocal:" + (SystemClock.elapsedRealtime() - start));
            }

            if (resultFromLocal != null) {
                if (resultFromLocal.items != null && resultFromLocal.items.size() > 0 && !engine.disableQuery) {
                    result.items.addAll(resultFromLocal.items);
                    result.packages.putAll(resultFromLocal.packages);
                    result.lastUpdated = SystemClock.elapsedRealtime();
                }
            }
        }
        // Reached on every path that did not return at the memory hit; the flags are reset before
        // the final wake-up, so woken waiters see the scan as finished.
        CacheScanEngine.setStarted(engine, false);
        CacheScanEngine.setCloudLoading(engine, false);
        synchronized (engine.waitLock) {
            engine.waitLock.wakeUp();
        }
    }
}
