/*
 * A no-argument function, shared through INSTANCE, that returns KakaoTalkScanner.INSTANCE after
 * reading BundleSender.mediaScanHelper; it keeps no state of its own.
 */
package app.CacheDirs;

import app.scan.MediaScanHelper;
import app.scan2.KakaoTalkScanner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KakaoTalkScannerProvider extends Lambda implements Function0 {
    public static final KakaoTalkScannerProvider INSTANCE = new KakaoTalkScannerProvider();

    public KakaoTalkScannerProvider() {
        // Arity 0 matches the empty argument list of Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        // reading the field makes sure ScanProviders is initialized
        MediaScanHelper helper = app.param.BundleSender.mediaScanHelper;
        return KakaoTalkScanner.INSTANCE;
    }
}
