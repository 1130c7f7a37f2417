/*
 * Singleton zero-argument Kotlin lambda that builds a new TempFactory on each invoke, so callers
 * never share one factory.
 */
package app.cache.param;

import app.file.TempFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScanTaskFactory extends Lambda implements Function0 {
    public static final ScanTaskFactory INSTANCE = new ScanTaskFactory();

    public ScanTaskFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Throws NullPointerException if BundleSender.mediaScanHelper is null.
        if (app.param.BundleSender.mediaScanHelper == null) {
            throw null;
        }
        return new TempFactory();
    }
}
