/*
 * Zero-argument task body for the "scan-dim-image" thread that ImageScanner starts; it keeps a
 * scan type, a flat image list and a callback and hands all three to ImageScanner.deliverImages.
 */
package app.scan2;

import java.util.ArrayList;

import app.cache.param.ScanCallback;
import app.cache5.FileItem;
import app.clean.scan.ScanType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AttrIds extends Lambda implements Function0 {
    public final ScanType scanType;
    public final ArrayList<FileItem> list;
    public final ScanCallback callback;

    public AttrIds(ScanType scanType, ArrayList<FileItem> arrayList, ScanCallback scanCallback) {
        super(0);
        this.scanType = scanType;
        this.list = arrayList;
        this.callback = scanCallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        ImageScanner.INSTANCE.deliverImages(this.scanType, this.list, this.callback);
        // Function0 must return a value, so Unit is returned; the thread runner discards it.
        return Unit.INSTANCE;
    }
}
