package app.storage;

import app.cache5.ScanResultCache;
import app.cache5.TypedScanResult;

/**
 * Readies a fresh scan result for its callers: it is kept in ScanResultCache under its own type, as
 * the other category scanners keep theirs, so the next scan of the category can answer from it.
 */
public final class ScanResultPreparer {
    public static void prepare(TypedScanResult result) {
        ScanResultCache.INSTANCE.put(result.type, result);
    }
}
