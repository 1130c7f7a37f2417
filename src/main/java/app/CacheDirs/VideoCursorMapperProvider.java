/*
 * A no-argument function, shared through INSTANCE, that builds a new VideoCursorMapper on each
 * call, but only while BundleSender.mediaScanHelper is non-null.
 */
package app.CacheDirs;

import app.file.VideoCursorMapper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoCursorMapperProvider extends Lambda implements Function0 {
    public static final VideoCursorMapperProvider INSTANCE = new VideoCursorMapperProvider();

    public VideoCursorMapperProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // fails with a NullPointerException while ScanProviders has no instance
        if (app.param.BundleSender.mediaScanHelper == null) {
            throw null;
        }
        // Each call allocates its own mapper, so results are never shared.
        return new VideoCursorMapper();
    }
}
