/*
 * Wraps a scan callback so that progress reaches it unchanged while results are gated and
 * combined. Results of the ordinary cleanup types go straight to the wrapped callback, but MEDIA,
 * DUPLICATE and IMAGE results only count down the latch held on ScanController. When the FULL_SCAN
 * result arrives, the calling thread waits on that latch for whatever remains of a window measured
 * from ScanController.startTime. It then combines fourteen list results and one keyed result from
 * ScanResultCache with the matching CacheRegistry data and reports each one. Afterwards it resets
 * CacheRegistry and, unless the scan is DUPLICATE_FILE, hands the keyed result to
 * DuplicateResultCache.
 */
package app.scan2

import android.os.Bundle
import android.os.SystemClock
import app.cache.param.ScanCallback
import app.cache.param.ScanType as InternalScanType
import app.clean.ScanEngine
import app.clean.scan.ScanType
import app.cache5.CacheRegistry
import app.cache5.ScanResultCache
import app.cache5.TypedScanResult
import app.duplicate.DuplicateResultCache
import app.scan6.CacheHelper
import java.util.concurrent.TimeUnit

/**
 * Wraps another ScanCallback. Progress passes straight through, while completion first coordinates
 * the parallel scans and, for FULL_SCAN, reports merged per-type results.
 */
class DeepScanCallback(
    private val callback: ScanCallback
) : ScanCallback() {

    /**
     * Every progress call is forwarded, including calls for MEDIA, DUPLICATE and IMAGE, so their
     * progress still shows even though their results are held back in onResult.
     */
    override fun onScanning(
        scanType: ScanType,
        internalScanType: InternalScanType,
        progress: Int,
        scanPath: String,
        size: Long,
        bundle: Bundle?
    ) {
        callback.onScanning(scanType, internalScanType, progress, scanPath, size, bundle)
    }

    /**
     * The work runs in two passes over the same internalScanType. The first pass only handles the
     * latch, and for FULL_SCAN it can block the calling thread. The second pass decides what
     * reaches the wrapped callback. Any type that neither pass names is neither counted nor
     * forwarded.
     */
    override fun onResult(
        scanType: ScanType,
        internalScanType: InternalScanType,
        result: TypedScanResult?,
        bundle: Bundle?
    ) {
        // FULL_SCAN (the junk files) waits for MEDIA, DUPLICATE and IMAGE to count the latch
        // down. This lets their results land in ScanResultCache and CacheRegistry before the merge
        // below reads them.
        when (internalScanType) {
            // The FULL_SCAN call's own result argument is never used. Everything reported for
            // FULL_SCAN below is read from ScanResultCache and CacheRegistry.
            InternalScanType.FULL_SCAN -> {
                // Give the other scans up to 7 seconds from the start to finish
                val elapsed = SystemClock.elapsedRealtime() - ScanController.startTime
                // Example: if startTime was 2,500 ms ago, the await lasts at most 4,500 ms. At
                // 7,000 ms or later there is no wait at all, and the merge uses whatever has been
                // cached so far.
                if (elapsed < 7000L) {
                    try {
                        // The await ends when the count reaches zero or the timeout passes. Its
                        // return value is ignored, so a timeout and a finished count lead to the
                        // same merge. An interrupt also ends the wait, and the merge then goes
                        // ahead.
                        ScanController.latch.await(7000L - elapsed, TimeUnit.MILLISECONDS)
                    } catch (e: InterruptedException) {
                    }
                }
            }
            // These three only release the latch. They are not forwarded in the second when, so
            // their results reach the wrapped callback only through the FULL_SCAN merge.
            InternalScanType.MEDIA,
            InternalScanType.DUPLICATE,
            InternalScanType.IMAGE -> ScanController.latch.countDown()
            else -> {}
        }

        when (internalScanType) {
            // Only these seven types are forwarded one to one. Each is passed on with its original
            // result, which may be null.
            InternalScanType.SYSTEM_GARBAGE,
            InternalScanType.MORE,
            InternalScanType.ADV,
            InternalScanType.SDCARD_CACHE,
            InternalScanType.RESIDUAL,
            InternalScanType.SYSTEM_CACHE,
            InternalScanType.MEMORY -> {
                // The same scanType, result and bundle are passed on unchanged.
                callback.onResult(scanType, internalScanType, result, bundle)
            }

            InternalScanType.FULL_SCAN -> {
                // Merge each registry list into its cached result, skipping items whose
                // name is already present, then report the merged result.
                val type103 = 103
                // When the cache has no entry for the type, a new empty result is built, so the
                // registry list alone becomes its items. This new object is reported but is not
                // stored back in ScanResultCache here.
                val current103 = ScanResultCache.INSTANCE.get(type103) ?: TypedScanResult(type103)

                // The copy fixes the set of names to compare against before anything is added.
                // Registry items are therefore checked only against items that were cached, not
                // against each other. Example: cached [a, b] plus registry [b, c, c] gives [a, b,
                // c, c].
                val existing103 = ArrayList(current103.items)

                CacheRegistry.getPendingItems().forEach { temp ->
                    var exists = false
                    // The match is on displayName alone, so a registry item with the same name but
                    // other differing fields is still dropped. The cost grows with the cached
                    // count times the registry count.
                    for (i in existing103) {
                        if (temp.displayName == i.displayName) { exists = true; break }
                    }
                    // New items are added after the cached ones, so the cached order stays first.
                    // The object returned by the cache is changed in place.
                    if (!exists) current103.items.add(temp)
                }

                // The timestamp is recomputed after all additions, so it covers the merged list
                // and not just the cached part.
                current103.timestamp = CacheHelper.computeTimestamp(current103.items)
                // The wrapped callback receives one onScanComplete per result type, all under
                // internalScanType FULL_SCAN. The type is carried by the result object, not by the
                // argument.
                callback.onResult(scanType, internalScanType, current103, bundle)

                // Each block below repeats the same merge, changing only the type number and the
                // CacheRegistry getter. A new list type needs its own full block: lookup,
                // snapshot, name check, timestamp and onResult.
                val type125 = 125
                val current125 = ScanResultCache.INSTANCE.get(type125) ?: TypedScanResult(type125)

                val existing125 = ArrayList(current125.items)
                // For type 125, registry items are checked against the cached names in the same
                // way as for 103.
                CacheRegistry.getRawItems().forEach { temp ->
                    var exists = false
                    for (i in existing125) {
                        if (temp.displayName == i.displayName) {
                            exists = true
                            break
                        }
                    }
                    if (!exists) current125.items.add(temp)
                }
                current125.timestamp = CacheHelper.computeTimestamp(current125.items)
                callback.onResult(scanType, internalScanType, current125, bundle)

                val type126 = 126
                val current126 = ScanResultCache.INSTANCE.get(type126) ?: TypedScanResult(type126)

                val existing126 = ArrayList(current126.items)
                // The temp items merge into type 126.
                CacheRegistry.getTempItems().forEach { temp ->
                    var exists = false
                    for (i in existing126) {
                        if (temp.displayName == i.displayName) { exists = true; break }
                    }
                    if (!exists) current126.items.add(temp)
                }

                current126.timestamp = CacheHelper.computeTimestamp(current126.items)
                callback.onResult(scanType, internalScanType, current126, bundle)

                val type101 = 101
                val current101 = ScanResultCache.INSTANCE.get(type101) ?: TypedScanResult(type101)

                val existing101 = ArrayList(current101.items)
                // The archived items merge into type 101 and are reported after 126.
                CacheRegistry.getArchivedItems().forEach { temp ->
                    var exists = false
                    for (i in existing101) {
                        if (temp.displayName == i.displayName) { exists = true; break }
                    }
                    if (!exists) current101.items.add(temp)
                }

                current101.timestamp = CacheHelper.computeTimestamp(current101.items)
                callback.onResult(scanType, internalScanType, current101, bundle)

                val type124 = 124
                val current124 = ScanResultCache.INSTANCE.get(type124) ?: TypedScanResult(type124)

                val existing124 = ArrayList(current124.items)
                // The extra items merge into type 124.
                CacheRegistry.getExtraItems().forEach { temp ->
                    var exists = false
                    for (i in existing124) {
                        if (temp.displayName == i.displayName) { exists = true; break }
                    }
                    if (!exists) current124.items.add(temp)
                }

                current124.timestamp = CacheHelper.computeTimestamp(current124.items)
                callback.onResult(scanType, internalScanType, current124, bundle)

                val type110 = 110
                val current110 = ScanResultCache.INSTANCE.get(type110) ?: TypedScanResult(type110)

                val existing110 = ArrayList(current110.items)
                // The misc items merge into type 110.
                CacheRegistry.getMiscItems().forEach { temp ->
                    var exists = false
                    for (i in existing110) {
                        if (temp.displayName == i.displayName) { exists = true; break }
                    }
                    if (!exists) current110.items.add(temp)
                }

                current110.timestamp = CacheHelper.computeTimestamp(current110.items)
                callback.onResult(scanType, internalScanType, current110, bundle)

                val type105 = 105
                val current105 = ScanResultCache.INSTANCE.get(type105) ?: TypedScanResult(type105)

                val existing105 = ArrayList(current105.items)
                // The stale items merge into type 105.
                CacheRegistry.getStaleItems().forEach { temp ->
                    var exists = false
                    for (i in existing105) {
                        if (temp.displayName == i.displayName) { exists = true; break }
                    }
                    if (!exists) current105.items.add(temp)
                }

                current105.timestamp = CacheHelper.computeTimestamp(current105.items)
                callback.onResult(scanType, internalScanType, current105, bundle)

                val type111 = 111
                val current111 = ScanResultCache.INSTANCE.get(type111) ?: TypedScanResult(type111)

                val existing111 = ArrayList(current111.items)
                // The getCountsByType list feeds type 111 and is filtered by displayName like
                // every other list.
                CacheRegistry.getCountsByType().forEach { temp ->
                    var exists = false
                    for (i in existing111) {
                        if (temp.displayName == i.displayName) { exists = true; break }
                    }
                    if (!exists) current111.items.add(temp)
                }

                current111.timestamp = CacheHelper.computeTimestamp(current111.items)
                callback.onResult(scanType, internalScanType, current111, bundle)

                val type112 = 112
                val current112 = ScanResultCache.INSTANCE.get(type112) ?: TypedScanResult(type112)

                val existing112 = ArrayList(current112.items)
                // The recent items merge into type 112.
                CacheRegistry.getRecentItems().forEach { temp ->
                    var exists = false
                    for (i in existing112) {
                        if (temp.displayName == i.displayName) { exists = true; break }
                    }
                    if (!exists) current112.items.add(temp)
                }

                current112.timestamp = CacheHelper.computeTimestamp(current112.items)
                callback.onResult(scanType, internalScanType, current112, bundle)

                val type113 = 113
                val current113 = ScanResultCache.INSTANCE.get(type113) ?: TypedScanResult(type113)

                val existing113 = ArrayList(current113.items)
                // The other items merge into type 113.
                CacheRegistry.getOtherItems().forEach { temp ->
                    var exists = false
                    for (i in existing113) {
                        if (temp.displayName == i.displayName) { exists = true; break }
                    }
                    if (!exists) current113.items.add(temp)
                }

                current113.timestamp = CacheHelper.computeTimestamp(current113.items)
                callback.onResult(scanType, internalScanType, current113, bundle)

                val type115 = 115
                val current115 = ScanResultCache.INSTANCE.get(type115) ?: TypedScanResult(type115)

                val existing115 = ArrayList(current115.items)
                // The deep items merge into type 115.
                CacheRegistry.getDeepItems().forEach { temp ->
                    var exists = false
                    for (i in existing115) {
                        if (temp.displayName == i.displayName) { exists = true; break }
                    }
                    if (!exists) current115.items.add(temp)
                }

                current115.timestamp = CacheHelper.computeTimestamp(current115.items)
                callback.onResult(scanType, internalScanType, current115, bundle)

                val type118 = 118
                val current118 = ScanResultCache.INSTANCE.get(type118) ?: TypedScanResult(type118)

                val existing118 = ArrayList(current118.items)
                // The history items merge into type 118.
                CacheRegistry.getHistoryItems().forEach { temp ->
                    var exists = false
                    for (i in existing118) {
                        if (temp.displayName == i.displayName) { exists = true; break }
                    }
                    if (!exists) current118.items.add(temp)
                }

                current118.timestamp = CacheHelper.computeTimestamp(current118.items)
                callback.onResult(scanType, internalScanType, current118, bundle)

                val type119 = 119
                val current119 = ScanResultCache.INSTANCE.get(type119) ?: TypedScanResult(type119)

                val existing119 = ArrayList(current119.items)
                // The ready items merge into type 119.
                CacheRegistry.getReadyItems().forEach { temp ->
                    var exists = false
                    for (i in existing119) {
                        if (temp.displayName == i.displayName) { exists = true; break }
                    }
                    if (!exists) current119.items.add(temp)
                }

                current119.timestamp = CacheHelper.computeTimestamp(current119.items)
                callback.onResult(scanType, internalScanType, current119, bundle)

                val type122 = 122
                val current122 = ScanResultCache.INSTANCE.get(type122) ?: TypedScanResult(type122)

                val existing122 = ArrayList(current122.items)
                // The big items merge into type 122, the last list type before the keyed one.
                CacheRegistry.getBigItems().forEach { temp ->
                    var exists = false
                    for (i in existing122) {
                        if (temp.displayName == i.displayName) { exists = true; break }
                    }
                    if (!exists) current122.items.add(temp)
                }

                current122.timestamp = CacheHelper.computeTimestamp(current122.items)
                callback.onResult(scanType, internalScanType, current122, bundle)

                // Keyed result: merged as a map instead of a list
                val type127 = 127
                val current127 = ScanResultCache.INSTANCE.get(type127) ?: TypedScanResult(type127)
                // Unlike the list merges, putAll replaces the cached value wherever a registry key
                // already exists, so registry entries win on a clash.
                current127.itemsByKey.putAll(CacheRegistry.getKeyedItems())
                current127.timestamp = CacheHelper.computeTimestamp(current127.items)
                callback.onResult(scanType, internalScanType, current127, bundle)

                // This call comes after every CacheRegistry getter above has been read and
                // reported. Moving it earlier would change what the later types receive.
                CacheRegistry.reset()

                // A DUPLICATE_FILE scan skips this step. Every other scan type passes the merged
                // keyed result on after all fifteen reports have been sent.
                if (scanType != ScanType.DUPLICATE_FILE) {
                    // The !! throws NullPointerException if ScanEngine.context is null. That
                    // happens only after every result above has already been delivered.
                    DuplicateResultCache.INSTANCE.loadOrBuild(
                        ScanEngine.context!!,
                        current127
                    )
                }
            }

            else -> {}
        }
    }
}
