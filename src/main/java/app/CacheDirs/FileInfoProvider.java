/*
 * A no-argument function, shared through INSTANCE, that creates a new FileInfo on each call once
 * BundleSender.mediaScanHelper is non-null.
 */
package app.CacheDirs;

import app.file.FileInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FileInfoProvider extends Lambda implements Function0 {
    public static final FileInfoProvider INSTANCE = new FileInfoProvider();

    public FileInfoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // fails with a NullPointerException while ScanProviders has no instance
        if (app.param.BundleSender.mediaScanHelper == null) {
            throw null;
        }
        // Each call allocates its own FileInfo, so results are never shared.
        return new FileInfo();
    }
}
