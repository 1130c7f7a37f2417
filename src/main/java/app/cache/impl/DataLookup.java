/*
 * Declares one lookup that turns a typed scan result into a clean state.
 */
package app.cache.impl;

import app.cache5.TypedScanResult;
import app.clean.junk.CleanState;

public interface DataLookup {
    CleanState lookup(TypedScanResult typedScanResult);
}
