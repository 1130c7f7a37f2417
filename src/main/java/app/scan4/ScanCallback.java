/*
 * Contract for starting, stopping and checking a scan by ScanType, reporting to a CleanCallback,
 * and handing results to a ScanListener.
 */
package app.scan4;

import app.clean.junk.ScanItem;
import app.clean.scan.CleanCallback;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;

import java.util.ArrayList;

public interface ScanCallback {
    void deliverResults(ArrayList<ScanItem> results, ScanListener listener);
    boolean isRunning(ScanType scanType);
    void start(ScanType scanType, CleanCallback callback);
    void stop(ScanType scanType);
}
