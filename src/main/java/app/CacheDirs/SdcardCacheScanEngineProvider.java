package app.CacheDirs;

import app.scan.MediaScanHelper;
import app.scan2.SdcardCacheScanEngine;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Holds no state; INSTANCE can serve every caller.
 */
public final class SdcardCacheScanEngineProvider extends Lambda implements Function0 {
    public static final SdcardCacheScanEngineProvider INSTANCE = new SdcardCacheScanEngineProvider();

    public SdcardCacheScanEngineProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // reading the field makes sure ScanProviders is initialized
        MediaScanHelper helper = app.param.BundleSender.mediaScanHelper;
        // Returns the static SdcardCacheScanEngine.INSTANCE instead of building one, so every call
        // yields the same reference.
        return SdcardCacheScanEngine.INSTANCE;
    }
}
