package app.storage

import android.content.pm.PackageStats

/**
 * Reads the figures a package-size query (getPackageSizeInfo, before API 26) delivers.
 */
object PackageStatsReader {
    class Entry(@JvmField val packageName: String, @JvmField val cacheBytes: Long)

    /** The package and its cache (internal and external) in bytes, or null for no stats. */
    @JvmStatic
    fun statOf(pss: PackageStats?): Entry? {
        if (pss == null || pss.packageName == null) return null
        return Entry(pss.packageName, pss.cacheSize + pss.externalCacheSize)
    }
}
