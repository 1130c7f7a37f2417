/*
 * A no-argument function, shared through INSTANCE, that returns QQScanEngine.INSTANCE after
 * reading BundleSender.mediaScanHelper, exactly as QQScanEngineProvider does.
 */
package app.CacheDirs;

import app.scan.MediaScanHelper;
import app.scan2.QQScanEngine;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScanQQScanEngineProvider extends Lambda implements Function0 {
    public static final ScanQQScanEngineProvider INSTANCE = new ScanQQScanEngineProvider();

    public ScanQQScanEngineProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // reading the field makes sure ScanProviders is initialized
        MediaScanHelper helper = app.param.BundleSender.mediaScanHelper;
        // Reads the same field as QQScanEngineProvider, so either provider gives one value.
        return QQScanEngine.INSTANCE;
    }
}
