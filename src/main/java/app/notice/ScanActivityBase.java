/*
 * Runs a scan of one ScanType through the shared ScanEngine and turns its callbacks into abstract
 * hooks that a subclass implements. The listener that startScan registers passes status, error,
 * per-path size and file-list events on to onScanStopped, onScanError, onPathSized,
 * updateDeviceList and onDataLoaded. Item-found and finish events are ignored. Children of each
 * found item build up in dataLst.
 */
package app.notice;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;

import java.util.ArrayList;

import app.clean.ScanEngine;
import app.clean.junk.CleanItem;
import app.clean.junk.ScanItem;
import app.cache.param.FileFoundListener;
import app.clean.scan.CleanError;
import app.clean.scan.ScanType;
import app.clean.scan.SdkStatus;

import app.sdk.core.common.StringDecoder;

public abstract class ScanActivityBase {
    public final Activity activity;
    public final ScanType scanType;
    /**
     * It is never cleared here, so each onFilesFound call appends to earlier results and
     * updateDeviceList gets the whole running list.
     */
    public ArrayList<ScanItem> dataLst;
    
    public ScanActivityBase(final Activity activity, final ScanType scanType) {
        this.activity = activity;
        this.scanType = scanType;
        this.dataLst = new ArrayList<ScanItem>();
    }
    
    public abstract void onDataLoaded(final ArrayList<CleanItem> items);
    
    public abstract void onPathSized(final String path, final long size);
    
    public abstract void onScanError(final ScanType type, final int errorCode);
    
    public abstract void onScanStopped();
    
    public abstract void updateDeviceList(final ArrayList<ScanItem> scanItems);

    // Starts a scan of scanType and collects every found item into dataLst.
    public final void startScan() {
        ScanEngine.INSTANCE.startScan(scanType, new FileFoundListener() {
            @Override
            public void onItemFound(final ScanType type, final int index, final CleanItem item) {
            }

            @Override
            public void onStatus(final ScanType type, final SdkStatus status, final boolean reInit) {
                // Any status whose code differs from SDK_SCANNING's code counts as the scan having
                // stopped.
                if (status.getCode() != SdkStatus.SDK_SCANNING.getCode()) {
                    ScanActivityBase.this.onScanStopped();
                }
            }

            @Override
            public void onError(final CleanError error) {
                final ScanType type = error.scanType;
                // The error's own scanType is passed on, not the scanType this object was built
                // with.
                final int errorCode = error.getCode();
                Log.e(StringDecoder.decode(""), String.valueOf(errorCode));
                ScanActivityBase.this.onScanError(type, errorCode);
            }

            @Override
            public void onDone(final ScanType type, final String path, final long size, final Bundle extras) {
                String label = path + StringDecoder.decode("")
                        + Formatter.formatShortFileSize(ScanActivityBase.this.activity, size);
                // The subclass gets the raw byte count, so it formats the size itself.
                ScanActivityBase.this.onPathSized(path, size);
            }

            @Override
            public void onFinish(final ScanType type, final int dolCounts) {
            }

            @Override
            public void onFilesFound(final ScanType type, final ArrayList<CleanItem> data, final boolean b) {
                // A null batch adds nothing, but both hooks below still run, and onDataLoaded then
                // receives null.
                if (data != null) {
                    for (CleanItem cleanItem : data) {
                        Iterable<ScanItem> items = cleanItem.getChildren();
                        if (items != null) {
                            for (ScanItem item : items) {
                                ScanActivityBase.this.dataLst.add(item);
                            }
                        }
                    }
                }
                // This passes dataLst itself, not a copy, so the subclass sees items that later
                // batches add.
                ScanActivityBase.this.updateDeviceList(ScanActivityBase.this.dataLst);
                ScanActivityBase.this.onDataLoaded(data);
            }
        });
    }
}
