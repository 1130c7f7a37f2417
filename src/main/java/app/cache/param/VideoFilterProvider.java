/*
 * Singleton zero-argument Kotlin lambda whose invoke returns the shared NoOpScanner instance, so
 * every call yields that same object and never creates a new one.
 */
package app.cache.param;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoFilterProvider extends Lambda implements Function0 {
    public static final VideoFilterProvider INSTANCE = new VideoFilterProvider();

    public VideoFilterProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        app.scan.MediaScanHelper helper = app.param.BundleSender.mediaScanHelper;
        return app.scan.NoOpScanner.INSTANCE;
    }
}
