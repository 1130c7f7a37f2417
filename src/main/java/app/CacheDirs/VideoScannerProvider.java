package app.CacheDirs;

import app.scan.MediaScanHelper;
import app.scan2.VideoScanner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Holds no state; INSTANCE can serve every caller.
 */
public final class VideoScannerProvider extends Lambda implements Function0 {
    public static final VideoScannerProvider INSTANCE = new VideoScannerProvider();

    public VideoScannerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // reading the field makes sure ScanProviders is initialized
        MediaScanHelper helper = app.param.BundleSender.mediaScanHelper;
        // Returns the static VideoScanner.INSTANCE, so every call yields the same reference.
        return VideoScanner.INSTANCE;
    }
}
