package app.CacheDirs;

import app.scan.LogScanner;
import app.scan.MediaScanHelper;
import u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9a1u9b7u9cdu9aau9a6.u9a1u9c1u9beu9a6u995u9b0u9beu9a1;
import u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9b0u987.u9a1u9bf_2;

/**
 * Holds no state; INSTANCE can serve every caller.
 */
public final class LogScannerProvider extends u9a1u9bf_2 implements u9a1u9c1u9beu9a6u995u9b0u9beu9a1 {
    public static final LogScannerProvider INSTANCE = new LogScannerProvider();

    public LogScannerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // reading the field makes sure ScanProviders is initialized
        MediaScanHelper helper = ScanProviders.mediaScanHelper;
        // Returns the static LogScanner.INSTANCE instead of building one, so every call yields the
        // same reference.
        return LogScanner.INSTANCE;
    }
}
