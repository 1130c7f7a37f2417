/*
 * Singleton zero-argument Kotlin lambda that returns a new LeveledFileProvider on each invoke,
 * after it checks that BundleSender.mediaScanHelper is set.
 */
package app.cache.param;

import app.file.LeveledFileProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScanRecorderFactory extends Lambda implements Function0 {
    public static final ScanRecorderFactory INSTANCE = new ScanRecorderFactory();

    public ScanRecorderFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // A null helper throws NullPointerException, so no provider is created.
        if (app.param.BundleSender.mediaScanHelper == null) {
            throw null;
        }
        return new LeveledFileProvider();
    }
}
