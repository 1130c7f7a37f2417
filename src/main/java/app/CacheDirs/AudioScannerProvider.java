/*
 * A no-argument function, shared through INSTANCE, that hands back AudioScanner.INSTANCE after
 * touching BundleSender.mediaScanHelper; nothing is constructed per call.
 */
package app.CacheDirs;

import app.scan.MediaScanHelper;
import app.scan2.AudioScanner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AudioScannerProvider extends Lambda implements Function0 {
    public static final AudioScannerProvider INSTANCE = new AudioScannerProvider();

    public AudioScannerProvider() {
        // Passes arity 0 to Lambda, as Function0 takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        // reading the field makes sure ScanProviders is initialized
        MediaScanHelper helper = app.param.BundleSender.mediaScanHelper;
        return AudioScanner.INSTANCE;
    }
}
