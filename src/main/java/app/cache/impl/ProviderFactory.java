/*
 * Declares factory methods for a listing filter, a scan results builder and a scan output.
 */
package app.cache.impl;

import app.storage.api.ListingFilter;
import app.scan.api.ScanOutput;
import app.scan7.ScanResults;

public interface ProviderFactory {
    ListingFilter createDefaults();

    ScanResults createRequestBuilder();

    ScanOutput createResponse();
}
