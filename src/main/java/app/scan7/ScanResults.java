package app.scan7;

import app.cache.impl.DataLookup;

/**
 * Declares no members of its own beyond those of DataLookup.
 */
public interface ScanResults extends DataLookup {
}
