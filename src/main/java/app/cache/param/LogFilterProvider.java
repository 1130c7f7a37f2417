/*
 * Singleton zero-argument Kotlin lambda whose invoke hands back the shared TelegramScanEngine
 * instance, so every call returns that same object and never builds a new one.
 */
package app.cache.param;

import app.scan2.TelegramScanEngine;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogFilterProvider extends Lambda implements Function0 {
    public static final LogFilterProvider INSTANCE = new LogFilterProvider();

    public LogFilterProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        app.scan.MediaScanHelper helper = app.param.BundleSender.mediaScanHelper;
        return TelegramScanEngine.INSTANCE;
    }
}
