package app.CacheDirs;

import app.file.FileEntryProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FileEntryProviderProvider extends Lambda implements Function0 {
    public static final FileEntryProviderProvider INSTANCE = new FileEntryProviderProvider();

    public FileEntryProviderProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // fails with a NullPointerException while ScanProviders has no instance
        if (app.param.BundleSender.mediaScanHelper == null) {
            throw null;
        }
        // Builds a fresh FileEntryProvider on every call, so callers never share one.
        return new FileEntryProvider();
    }
}
