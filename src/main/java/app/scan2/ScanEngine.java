package app.scan2;

import app.cache.param.ScanCallback;
import app.clean.scan.ScanType;

/**
 * One junk category's scanner, as the engine registry holds it: scan reports the category's
 * result through the callback, cancel stops a scan that runs.
 */
public interface ScanEngine {
    void scan(ScanType scanType, ScanCallback callback);

    void cancel(ScanType scanType);
}
