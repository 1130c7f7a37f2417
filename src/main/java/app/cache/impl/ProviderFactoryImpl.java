/*
 * Supplies the three objects the provider factory declares, and each call builds a fresh instance
 * rather than reusing one.
 */
package app.cache.impl;

import app.storage.api.ListingFilter;
import app.storage.api.ThumbnailScanner;
import app.scan.api.ScanOutput;
import app.scan.api.ScanTransformer;
import app.scan7.ScanResultConverter;
import app.scan7.ScanResults;

public final class ProviderFactoryImpl implements ProviderFactory {
    @Override
    public ScanResults createRequestBuilder() {
        // A scan result converter is what serves as the request builder here.
        return new ScanResultConverter();
    }

    @Override
    public ScanOutput createResponse() {
        return new ScanTransformer();
    }

    @Override
    public ListingFilter createDefaults() {
        // The defaults are a thumbnail scanner, returned through its listing filter type.
        return new ThumbnailScanner();
    }
}
