/*
 * A no-argument function, shared through INSTANCE, that returns the value of
 * YoutubeScanEngine.INSTANCE after reading BundleSender.mediaScanHelper.
 */
package app.CacheDirs;

import app.scan.MediaScanHelper;
import app.scan2.YoutubeScanEngine;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class YoutubeScanEngineProvider extends Lambda implements Function0 {
    public static final YoutubeScanEngineProvider INSTANCE = new YoutubeScanEngineProvider();

    public YoutubeScanEngineProvider() {
        // Passes arity 0 to Lambda, as Function0 takes no arguments at all.
        super(0);
    }

    @Override
    public final Object invoke() {
        // reading the field makes sure ScanProviders is initialized
        MediaScanHelper helper = app.param.BundleSender.mediaScanHelper;
        return YoutubeScanEngine.INSTANCE;
    }
}
