/*
 * Holds a scan type and its clean items, and hands both to a new DefaultScanSource each time a
 * data source is requested.
 */
package app.scan5;

import java.util.ArrayList;

import app.clean.junk.CleanItem;
import app.scan.settings.AppDataSource;
import app.scan.settings.ActionType;
import app.clean.scan.ScanType;
import app.scan8.DefaultScanSource;

public final class ScanRequestFactory implements ActionType {
    public final ScanType scanType;
    /**
     * The list reference is kept exactly as passed to the constructor.
     */
    public final ArrayList<CleanItem> items;

    public ScanRequestFactory(ScanType scanType, ArrayList<CleanItem> items) {
        this.scanType = scanType;
        this.items = items;
    }

    @Override
    public AppDataSource getDataSource() {
        // Each call builds a new source from the same type and list.
        return new DefaultScanSource(scanType, items);
    }
}
