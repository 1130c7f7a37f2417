/*
 * Callbacks for the start and end of a scan and of a delete pass for one scan type; the end calls
 * carry the trigger, the start time and two sizes.
 */
package app.scan.report;

import del.engine.DeleteType;
import app.clean.scan.ScanType;

public interface ScanListener {
    void onScanStart(ScanType scanType);
    void onScanEnd(ScanType scanType, boolean isManual,
                  long start, long fileSize, long cacheSize);
    void onDeleteStart(ScanType scanType);
    void onDeleteEnd(ScanType scanType, boolean isManual,
                  DeleteType deleteType, long start, long fileSize, long cacheSize);

}
