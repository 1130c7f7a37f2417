/*
 * Singleton zero-argument Kotlin lambda whose invoke returns the shared FileUtils instance, so a
 * caller holding this Function0 gets that same object on every call.
 */
package app.cache.param;

import app.scan.FileUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApkFilterProvider extends Lambda implements Function0 {
    public static final ApkFilterProvider INSTANCE = new ApkFilterProvider();

    public ApkFilterProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        app.scan.MediaScanHelper helper = app.param.BundleSender.mediaScanHelper;
        return FileUtils.INSTANCE;
    }
}
