/*
 * Base data source that regroups its fixed list of clean items with the grouper a subclass
 * supplies.
 */
package app.scan8;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.clean.junk.CleanItem;
import app.scan.settings.AppDataSource;
import app.clean.junk.junk.Grouper;
import app.clean.scan.ScanType;

public abstract class AbstractScanSource implements AppDataSource {
    public final ArrayList<CleanItem> options;
    public final app.core2.Marker marker;

    /**
     * scanType is checked for null but not kept.
     */
    public AbstractScanSource(ScanType scanType,
                              ArrayList<CleanItem> options) {
        Intrinsics.checkParameterIsNotNull(scanType, "scanType");
        this.options = options;
        this.marker = new app.core2.Marker();
    }

    public abstract Grouper createGroup();

    @Override
    public ArrayList<CleanItem> getData() {

        return this.createGroup().group(options);
    }

    @Override
    public long getTotalSize() {
        // Builds a new grouping on each call, the same one getData returns, and sums the sizes of
        // its groups.
        ArrayList<CleanItem> groups = this.createGroup().group(options);
        return app.util.ScanItemUtil.sumSizes(groups);
    }
}
