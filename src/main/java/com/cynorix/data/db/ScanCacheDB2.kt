/*
 * Declares an empty abstract subclass of BaseScanCache, adding no members.
 */
package com.cynorix.data.db

import cachebase.db.BaseScanCache

abstract class ScanCacheDB2 : BaseScanCache()
