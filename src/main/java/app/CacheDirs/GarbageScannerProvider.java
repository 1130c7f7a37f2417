package app.CacheDirs;

import app.scan.MediaScanHelper;
import app.scan.GarbageScanner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Holds no state; INSTANCE can serve every caller.
 */
public final class GarbageScannerProvider extends Lambda implements Function0 {
    public static final GarbageScannerProvider INSTANCE = new GarbageScannerProvider();

    public GarbageScannerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // reading the field makes sure ScanProviders is initialized
        MediaScanHelper helper = app.param.BundleSender.mediaScanHelper;
        // Returns the static GarbageScanner.INSTANCE, so every call yields the same reference.
        return GarbageScanner.INSTANCE;
    }
}
