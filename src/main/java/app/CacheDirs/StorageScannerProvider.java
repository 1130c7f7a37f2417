package app.CacheDirs;

import app.scan.MediaScanHelper;
import app.scan.StringDecoder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Holds no state; INSTANCE can serve every caller.
 */
public final class StorageScannerProvider extends Lambda implements Function0 {
    public static final StorageScannerProvider INSTANCE = new StorageScannerProvider();

    public StorageScannerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // reading the field makes sure ScanProviders is initialized
        MediaScanHelper helper = app.param.BundleSender.mediaScanHelper;
        // The storage walk (FULL_SCAN) engine; every call yields the same reference.
        return StringDecoder.INSTANCE;
    }
}
