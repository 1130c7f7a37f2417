/*
 * A no-argument function, shared through INSTANCE, that returns LogScanner.INSTANCE after reading
 * BundleSender.mediaScanHelper instead of constructing a scanner.
 */
package app.CacheDirs;

import app.scan.LogScanner;
import app.scan.MediaScanHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogScannerProvider extends Lambda implements Function0 {
    public static final LogScannerProvider INSTANCE = new LogScannerProvider();

    public LogScannerProvider() {
        // Passes arity 0 to Lambda, as Function0 takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        // reading the field makes sure ScanProviders is initialized
        MediaScanHelper helper = app.param.BundleSender.mediaScanHelper;
        return LogScanner.INSTANCE;
    }
}
