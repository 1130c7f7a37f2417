/*
 * Declares a marker interface adding no members beyond those of DataLookup.
 */
package app.storage.api;

import app.cache.impl.DataLookup;

public interface ListingFilter extends DataLookup {
}
