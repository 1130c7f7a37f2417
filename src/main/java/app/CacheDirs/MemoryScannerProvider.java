package app.CacheDirs;

import app.scan.MediaScanHelper;
import app.scan.MemoryScanner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Holds no state; INSTANCE can serve every caller.
 */
public final class MemoryScannerProvider extends Lambda implements Function0 {
    public static final MemoryScannerProvider INSTANCE = new MemoryScannerProvider();

    public MemoryScannerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // reading the field makes sure ScanProviders is initialized
        MediaScanHelper helper = app.param.BundleSender.mediaScanHelper;
        // Returns the static MemoryScanner.INSTANCE, so every call yields the same reference.
        return MemoryScanner.INSTANCE;
    }
}
