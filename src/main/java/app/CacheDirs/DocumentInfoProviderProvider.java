package app.CacheDirs;

import app.file.DocumentInfoProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DocumentInfoProviderProvider extends Lambda implements Function0 {
    public static final DocumentInfoProviderProvider INSTANCE = new DocumentInfoProviderProvider();

    public DocumentInfoProviderProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // fails with a NullPointerException while ScanProviders has no instance
        if (app.param.BundleSender.mediaScanHelper == null) {
            throw null;
        }
        // Builds a fresh DocumentInfoProvider on every call, so callers never share one.
        return new DocumentInfoProvider();
    }
}
