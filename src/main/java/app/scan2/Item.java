/*
 * Task body for the "scan-similar-image" thread started by ImageScanner.scan and ScanImagesTask;
 * it keeps the scan type, the flat image list and the callback and forwards them to
 * deliverSimilarImages.
 */
package app.scan2;

import java.util.ArrayList;

import app.cache.param.ScanCallback;
import app.cache5.FileItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.clean.scan.ScanType;

public final class Item extends Lambda implements Function0 {
    public final ScanType scanType;
    public final ArrayList<FileItem> list;
    public final ScanCallback callback;

    public Item(ScanType scanType, ArrayList<FileItem> arrayList, ScanCallback scanCallback) {
        super(0);
        this.scanType = scanType;
        this.list = arrayList;
        this.callback = scanCallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // The list is passed on as is, shared with the other image threads.
        ImageScanner.INSTANCE.deliverSimilarImages(this.scanType, this.list, this.callback);
        return Unit.INSTANCE;
    }
}
