package app.CacheDirs;

import app.file.MediaFileFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MediaFileFactoryProvider extends Lambda implements Function0 {
    public static final MediaFileFactoryProvider INSTANCE = new MediaFileFactoryProvider();

    public MediaFileFactoryProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // fails with a NullPointerException while ScanProviders has no instance
        if (app.param.BundleSender.mediaScanHelper == null) {
            throw null;
        }
        // Builds a fresh MediaFileFactory (the log-item builder) on every call, so callers never share one.
        return new MediaFileFactory();
    }
}
