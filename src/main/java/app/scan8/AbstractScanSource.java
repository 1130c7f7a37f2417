package app.scan8;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import base.clean.data.DataWrapperGroup;
import base.clean.data.action.ActionItem;
import app.clean.junk.junk.Grouper;
import app.clean.scan.ScanType;

public abstract class AbstractScanSource implements ActionItem {
    public final ArrayList<DataWrapperGroup> options;
    public final app.core2.Marker marker;

    /**
     * scanType is checked for null but not kept. options is stored as given, so later changes to
     * that list show up in getData and totalSize.
     */
    public AbstractScanSource(ScanType scanType,
                              ArrayList<DataWrapperGroup> options) {
        Intrinsics.checkParameterIsNotNull(scanType, "scanType");
        this.options = options;
        this.marker = new app.core2.Marker();
    }

    public abstract Grouper createGroup();

    @Override
    public ArrayList<DataWrapperGroup> getData() {

        // Every call builds a fresh grouper and regroups options. Nothing is cached between
        // getData and totalSize.
        return this.createGroup().group(options);
    }

    @Override
    public long totalSize() {
        ArrayList<DataWrapperGroup> groups = this.createGroup().group(options);
        return app.util.ScanItemUtil.sumSizes(groups);
    }
}
