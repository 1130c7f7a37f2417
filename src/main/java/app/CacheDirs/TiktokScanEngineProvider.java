/*
 * A no-argument function, shared through INSTANCE, that returns TiktokScanEngine.INSTANCE after
 * reading BundleSender.mediaScanHelper instead of building an engine.
 */
package app.CacheDirs;

import app.scan.MediaScanHelper;
import app.scan2.TiktokScanEngine;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TiktokScanEngineProvider extends Lambda implements Function0 {
    public static final TiktokScanEngineProvider INSTANCE = new TiktokScanEngineProvider();

    public TiktokScanEngineProvider() {
        // Passes arity 0 to Lambda, as Function0 takes no arguments at all.
        super(0);
    }

    @Override
    public final Object invoke() {
        // reading the field makes sure ScanProviders is initialized
        MediaScanHelper helper = app.param.BundleSender.mediaScanHelper;
        return TiktokScanEngine.INSTANCE;
    }
}
