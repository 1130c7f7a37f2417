/*
 * Runs one combined scan by sending a request to several scan sources and routing all their
 * results through a single wrapping callback before they reach the caller. The wrapper passes
 * category results straight through. On a FULL_SCAN result it merges pending CacheRegistry lists
 * into twelve cached results, reports each one in turn and then clears the registry. Before
 * scanning, six cached results are checked: if all exist and none is older than the current
 * cleaning level, they are replayed as a FULL_SCAN on an IO coroutine instead of running the
 * metrics store scan. The shared isMscanning flag is reset by scan and set by cancel, and it
 * decides where the reporter's results lead next.
 */
package app.scan2

import android.os.Bundle
import android.os.SystemClock
import app.cache5.CacheRegistry
import app.cache5.ScanResultCache
import app.cache5.TypedScanResult
import app.param.BundleSender as CacheDirs
import app.cache.param.ScanType as InternalScanType
import app.cache.param.ScanCallback
import app.scan6.CacheHelper
import app.clean.junk.BundleArgsKt
import app.storage.CoroutineScopeHolder
import app.clean.ScanEngine
import app.clean.scan.ScanType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FastScanEngine : app.scan2.ScanEngine {
    /**
     * Plain var on a singleton with no synchronization, so every caller shares it. It is read
     * inside the reporter callback when a result arrives, so a cancel made after scan starts but
     * before that result switches the reporter path to the cached SYSTEM_GARBAGE fallback.
     */
    @JvmField
    var isMscanning = false

    /**
     * Built once when the object initialises. scan and cancel both walk this list in the same
     * order, and during a scan each engine receives the wrapping callback rather than the
     * caller's.
     */
    @JvmField
    val listeners = arrayListOf<app.scan2.ScanEngine>(
        CacheDirs.getLogListener(),
        CacheDirs.getLevel21(),
        CacheDirs.getUsageListener(),
        CacheDirs.getStatsListener()
    )

    /**
     * The flag is set before any source is cancelled, so a reporter result that still arrives
     * afterwards takes the cached branch instead of starting a task queue scan.
     */
    override fun cancel(scanType: ScanType) {
        isMscanning = true
        listeners.forEach { it.cancel(scanType) }
        CacheDirs.getMetricsStore().cancel(scanType)
        CacheDirs.getTaskQueue().cancel(scanType)
        CacheDirs.getReporter().cancel(scanType)
    }

    override fun scan(
        scanType: ScanType,
        callback: ScanCallback,
    ) {
        // All sources started below report through this wrapper, so they share one merge policy
        // and the caller never receives their raw results.
        val scanCallback = object : ScanCallback() {
            override fun onResult(
                scanType: ScanType,
                internalScanType: InternalScanType,
                result: TypedScanResult?,
                bundle: Bundle?
            ) {
                // Any internal type not named in either branch falls to the empty else, so the
                // caller gets no onResult for it.
                when (internalScanType) {
                    InternalScanType.SYSTEM_GARBAGE,
                    InternalScanType.MORE,
                    InternalScanType.ADV,
                    InternalScanType.SDCARD_CACHE,
                    InternalScanType.RESIDUAL,
                    InternalScanType.SYSTEM_CACHE,
                    InternalScanType.MEMORY -> {
                        callback.onResult(scanType, internalScanType, result, bundle)
                    }

                    InternalScanType.FULL_SCAN -> {
                        // Merge the registered items into each cached result, skipping names already present
                        val uiCache = ScanResultCache.INSTANCE.get(103) ?: TypedScanResult(103)
                        // The copy fixes the duplicate check to items present before the merge, so
                        // registry items that share a displayName with each other are all added.
                        // For example, a cache holding "a" and a registry holding "a","b","b" ends
                        // up as "a","b","b".
                        val existingImageItems = ArrayList(uiCache.items)

                        CacheRegistry.pendingItems.forEach { item ->
                            if (existingImageItems.none { it.displayName == item.displayName }) {
                                uiCache.items.add(item)
                            }
                        }
                        // The timestamp is recomputed from the merged list, so it covers the added
                        // items as well as the cached ones.
                        uiCache.timestamp = CacheHelper.computeTimestamp(uiCache.items)
                        // Each block reports as soon as its merge ends, so one FULL_SCAN yields
                        // twelve onResult calls in this key order, all carrying the same bundle.
                        callback.onResult(scanType, internalScanType, uiCache, bundle)

                        // The same merge repeats for each remaining key, each key paired with one
                        // registry list; changing a pairing changes which result the items land
                        // in.
                        val tempCache = ScanResultCache.INSTANCE.get(125) ?: TypedScanResult(125)
                        val existingTempItems = ArrayList(tempCache.items)
                        CacheRegistry.junkItems.forEach { item ->
                            if (existingTempItems.none { it.displayName == item.displayName }) {
                                tempCache.items.add(item)
                            }
                        }
                        tempCache.timestamp = CacheHelper.computeTimestamp(tempCache.items)
                        callback.onResult(scanType, internalScanType, tempCache, bundle)

                        val appCache = ScanResultCache.INSTANCE.get(126) ?: TypedScanResult(126)
                        val existingAppItems = ArrayList(appCache.items)
                        CacheRegistry.tempItems.forEach { item ->
                            if (existingAppItems.none { it.displayName == item.displayName }) {
                                appCache.items.add(item)
                            }
                        }
                        appCache.timestamp = CacheHelper.computeTimestamp(appCache.items)
                        callback.onResult(scanType, internalScanType, appCache, bundle)

                        val residualCache = ScanResultCache.INSTANCE.get(124) ?: TypedScanResult(124)
                        val existingResidualItems = ArrayList(residualCache.items)
                        CacheRegistry.thumbItems.forEach { item ->
                            if (existingResidualItems.none { it.displayName == item.displayName }) {
                                residualCache.items.add(item)
                            }
                        }
                        residualCache.timestamp = CacheHelper.computeTimestamp(residualCache.items)
                        callback.onResult(scanType, internalScanType, residualCache, bundle)

                        val junkCache = ScanResultCache.INSTANCE.get(110) ?: TypedScanResult(110)
                        val existingJunkItems = ArrayList(junkCache.items)
                        CacheRegistry.apkItems.forEach { item ->
                            if (existingJunkItems.none { it.displayName == item.displayName }) {
                                junkCache.items.add(item)
                            }
                        }
                        junkCache.timestamp = CacheHelper.computeTimestamp(junkCache.items)
                        callback.onResult(scanType, internalScanType, junkCache, bundle)

                        val memoryCache = ScanResultCache.INSTANCE.get(111) ?: TypedScanResult(111)
                        val existingMemoryItems = ArrayList(memoryCache.items)
                        CacheRegistry.obsoleteItems.forEach { item ->
                            if (existingMemoryItems.none { it.displayName == item.displayName }) {
                                memoryCache.items.add(item)
                            }
                        }
                        memoryCache.timestamp = CacheHelper.computeTimestamp(memoryCache.items)
                        callback.onResult(scanType, internalScanType, memoryCache, bundle)

                        val storageCache = ScanResultCache.INSTANCE.get(112) ?: TypedScanResult(112)
                        val existingStorageItems = ArrayList(storageCache.items)
                        CacheRegistry.recentItems.forEach { item ->
                            if (existingStorageItems.none { it.displayName == item.displayName }) {
                                storageCache.items.add(item)
                            }
                        }
                        storageCache.timestamp = CacheHelper.computeTimestamp(storageCache.items)
                        callback.onResult(scanType, internalScanType, storageCache, bundle)

                        val contactsCache = ScanResultCache.INSTANCE.get(113) ?: TypedScanResult(113)
                        val existingContactsItems = ArrayList(contactsCache.items)
                        CacheRegistry.emptyItems.forEach { item ->
                            if (existingContactsItems.none { it.displayName == item.displayName }) {
                                contactsCache.items.add(item)
                            }
                        }
                        contactsCache.timestamp = CacheHelper.computeTimestamp(contactsCache.items)
                        callback.onResult(scanType, internalScanType, contactsCache, bundle)

                        val smsCache = ScanResultCache.INSTANCE.get(115) ?: TypedScanResult(115)
                        val existingSmsItems = ArrayList(smsCache.items)
                        CacheRegistry.logItems.forEach { item ->
                            if (existingSmsItems.none { it.displayName == item.displayName }) {
                                smsCache.items.add(item)
                            }
                        }
                        smsCache.timestamp = CacheHelper.computeTimestamp(smsCache.items)
                        callback.onResult(scanType, internalScanType, smsCache, bundle)

                        val villageCache = ScanResultCache.INSTANCE.get(118) ?: TypedScanResult(118)
                        val existingVillageItems = ArrayList(villageCache.items)
                        CacheRegistry.cleanItems.forEach { item ->
                            if (existingVillageItems.none { it.displayName == item.displayName }) {
                                villageCache.items.add(item)
                            }
                        }
                        villageCache.timestamp = CacheHelper.computeTimestamp(villageCache.items)
                        callback.onResult(scanType, internalScanType, villageCache, bundle)

                        val bigFileCache = ScanResultCache.INSTANCE.get(119) ?: TypedScanResult(119)
                        val existingBigFileItems = ArrayList(bigFileCache.items)
                        CacheRegistry.readyItems.forEach { item ->
                            if (existingBigFileItems.none { it.displayName == item.displayName }) {
                                bigFileCache.items.add(item)
                            }
                        }
                        bigFileCache.timestamp = CacheHelper.computeTimestamp(bigFileCache.items)
                        callback.onResult(scanType, internalScanType, bigFileCache, bundle)

                        val largeImageCache = ScanResultCache.INSTANCE.get(122) ?: TypedScanResult(122)
                        val existingLargeImageItems = ArrayList(largeImageCache.items)
                        CacheRegistry.largeItems.forEach { item ->
                            if (existingLargeImageItems.none { it.displayName == item.displayName }) {
                                largeImageCache.items.add(item)
                            }
                        }
                        largeImageCache.timestamp = CacheHelper.computeTimestamp(largeImageCache.items)
                        callback.onResult(scanType, internalScanType, largeImageCache, bundle)

                        // Runs only after all twelve merges have been reported, so every block
                        // above still sees the registry's contents.
                        CacheRegistry.INSTANCE.clear()
                    }
                    else -> {}
                }
            }

            // Progress is forwarded unchanged for every internal type, unlike results, which are
            // filtered by type.
            override fun onScanning(scanType: ScanType, internalScanType: InternalScanType, id: Int, scanPath: String, size: Long, bundle: Bundle?) {
                callback.onScanning(scanType, internalScanType, id, scanPath, size, bundle)
            }
        }
        // Reset at the start of each scan so an earlier cancel does not send this run's reporter
        // results down the cached branch.
        isMscanning = false
        // Only these six keys take part in the freshness test; the other keys merged in the
        // FULL_SCAN branch are not checked here.
        val imageResult = ScanResultCache.INSTANCE.get(103)
        val tempResult = ScanResultCache.INSTANCE.get(125)
        val cacheResult = ScanResultCache.INSTANCE.get(126)
        val orphanedResult = ScanResultCache.INSTANCE.get(124)
        val smsResult = ScanResultCache.INSTANCE.get(110)
        val trashResult = ScanResultCache.INSTANCE.get(119)

        val currentLevel = ScanEngine.cleaning.level
        // Reuse cached results only when all of them exist and none is older than the current level
        if (imageResult != null && tempResult != null && cacheResult != null && orphanedResult != null &&
            smsResult != null && trashResult != null) {
            // The check is true only when every result's level is at least the current level. With
            // level 3 and result levels 3,4,5,3,3,3 the cache is reused; one result at level 2
            // makes it false and a fresh metrics store scan runs.
            val allUpToDate = currentLevel <= imageResult.level &&
                    currentLevel <= tempResult.level &&
                    currentLevel <= cacheResult.level &&
                    currentLevel <= orphanedResult.level &&
                    currentLevel <= smsResult.level &&
                    currentLevel <= trashResult.level

            if (allUpToDate) {
                // Passing null as the result works because the FULL_SCAN branch ignores that
                // argument and rebuilds everything from the cache. Because it runs on a coroutine,
                // this replay may arrive after the listener scans below have started.
                CoroutineScopeHolder.scope.launch(Dispatchers.IO) {
                    scanCallback.onResult(
                        scanType,
                        InternalScanType.FULL_SCAN,
                        null,
                        BundleArgsKt.factory.createDataFromCacheBundle(true)
                    )
                }
            } else {
                // Cached results exist but at least one is stale, so a real scan is run through
                // the wrapper.
                CacheDirs.getMetricsStore().scan(scanType, scanCallback)
            }
        } else {
            // At least one of the six cached results is missing, which leads to the same real scan
            // as the stale case.
            CacheDirs.getMetricsStore().scan(scanType, scanCallback)
        }
        // The listener scans start no matter which branch was taken above.
        listeners.forEach { it.scan(scanType, scanCallback) }
        // The reporter gets its own callback so each result it produces can trigger a follow-up
        // step after being forwarded through the wrapper.
        CacheDirs.getReporter().scan(scanType, object : ScanCallback() {
            override fun onResult(scanType: ScanType, internalScanType: InternalScanType, result: TypedScanResult?, bundle: Bundle?) {
                scanCallback.onResult(scanType, internalScanType, result, bundle)
                // The flag is read anew for each reporter result, so each result arriving before a
                // cancel starts one task queue scan.
                if (!isMscanning) {
                    CacheDirs.getTaskQueue().scan(scanType, scanCallback)
                } else {
                    val mediaResult = ScanResultCache.INSTANCE.get(123)
                    // A cached result with items is replayed with a from-cache bundle; otherwise
                    // an empty result with the same key and a null bundle is sent. Either way the
                    // caller gets one SYSTEM_GARBAGE result on this path, because that type passes
                    // straight through the wrapper.
                    if (mediaResult != null && mediaResult.items.isNotEmpty()) {
                        scanCallback.onResult(scanType, InternalScanType.SYSTEM_GARBAGE, mediaResult, BundleArgsKt.factory.createDataFromCacheBundle(true))
                    } else {
                        scanCallback.onResult(scanType, InternalScanType.SYSTEM_GARBAGE, TypedScanResult(123), null)
                    }
                }
            }

            // Reporter progress goes through the wrapper, which forwards it unchanged to the
            // caller.
            override fun onScanning(scanType: ScanType, internalScanType: InternalScanType, id: Int, scanPath: String, size: Long, bundle: Bundle?) {
                scanCallback.onScanning(scanType, internalScanType, id, scanPath, size, bundle)
            }
        })
        SystemClock.elapsedRealtime()
    }
}
