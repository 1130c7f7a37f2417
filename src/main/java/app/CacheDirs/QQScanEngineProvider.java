/*
 * A no-argument function, shared through INSTANCE, that returns QQScanEngine.INSTANCE after
 * reading BundleSender.mediaScanHelper; nothing is constructed per call.
 */
package app.CacheDirs;

import app.scan.MediaScanHelper;
import app.scan2.QQScanEngine;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QQScanEngineProvider extends Lambda implements Function0 {
    public static final QQScanEngineProvider INSTANCE = new QQScanEngineProvider();

    public QQScanEngineProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // reading the field makes sure ScanProviders is initialized
        MediaScanHelper helper = app.param.BundleSender.mediaScanHelper;
        // Same field that ScanQQScanEngineProvider returns, so both yield one value.
        return QQScanEngine.INSTANCE;
    }
}
