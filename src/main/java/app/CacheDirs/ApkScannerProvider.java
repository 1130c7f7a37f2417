/*
 * A no-argument function, shared through INSTANCE, that returns the value of ApkScanner.INSTANCE
 * rather than building a scanner, after first reading BundleSender.mediaScanHelper.
 */
package app.CacheDirs;

import app.scan.ApkScanner;
import app.scan.MediaScanHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApkScannerProvider extends Lambda implements Function0 {
    public static final ApkScannerProvider INSTANCE = new ApkScannerProvider();

    public ApkScannerProvider() {
        // Arity 0 matches the empty argument list of Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        // reading the field makes sure ScanProviders is initialized
        MediaScanHelper helper = app.param.BundleSender.mediaScanHelper;
        return ApkScanner.INSTANCE;
    }
}
