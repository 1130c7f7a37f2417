/*
 * Scan source whose grouping uses a DisplayGrouper configured by a ScanOption.
 */
package app.scan8;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.clean.junk.CleanItem;
import app.clean.junk.junk.Grouper;
import app.clean.junk.junk.DisplayGrouper;
import app.clean.scan.ScanType;

public final class DefaultScanSource extends AbstractScanSource {
    public DefaultScanSource(ScanType scanType, ArrayList<CleanItem> options) {
        super(scanType, options);
        Intrinsics.checkParameterIsNotNull(scanType, "scanType");
    }

    @Override
    public Grouper createGroup() {

        // Each call builds a new grouper with its own ScanOption, so getData and getTotalSize
        // never share grouping state.
        if (this.marker == null) {
            throw null;
        } else return new DisplayGrouper(new ScanOption()) ;
    }
}
