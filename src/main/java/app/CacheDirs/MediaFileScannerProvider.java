package app.CacheDirs;

import app.scan.MediaScanHelper;
import app.scan.MediaFileScanner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Holds no state; INSTANCE can serve every caller.
 */
public final class MediaFileScannerProvider extends Lambda implements Function0 {
    public static final MediaFileScannerProvider INSTANCE = new MediaFileScannerProvider();

    public MediaFileScannerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // reading the field makes sure ScanProviders is initialized
        MediaScanHelper helper = app.param.BundleSender.mediaScanHelper;
        // Returns the static MediaFileScanner.instance, so every call yields the same reference.
        return MediaFileScanner.instance;
    }
}
