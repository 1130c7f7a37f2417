/*
 * Turns a TypedScanResult into a fresh CleanState. The result's root FileItem is built into a
 * ScanItem tree while SharedLocks.LOCK is held. The item's sizes are then added to the state, and
 * the item, or its children for type 109, is added to the state's items.
 */
package app.scan.api;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.cache.param.SharedLocks;
import app.clean.junk.CleanState;
import app.clean.junk.ScanItem;
import app.cache5.FileItem;
import app.cache5.TypedScanResult;

public final class ScanTransformer implements ScanOutput {
    public ScanTransformer() {
    }

    @Override
    public CleanState lookup(TypedScanResult typedScanResult) {
        CleanState cleanState_result;
        // A null result throws here, and a result with a null item throws inside the lock.
        Intrinsics.checkNotNullParameter(typedScanResult, "typedScanResult");
        int type = typedScanResult.type;
        // The limit comes only from the type and is computed before taking the lock.
        int level = ScanItem.COMPANION.resolveIdBase(type);
        synchronized (SharedLocks.LOCK) {
            FileItem item = typedScanResult.item;
            Intrinsics.checkNotNull(item);
            // When buildItem returns null, the returned state carries only its limit and gets no
            // sizes or items.
            ScanItem scanItem = ScanItem.COMPANION.buildItem(item, null);
            cleanState_result = new CleanState();
            cleanState_result.setLimit(level);
            if (scanItem != null) {
                // flagA is set exactly when sizeA equals the total size.
                scanItem.setFlagA(scanItem.getSizeA() == scanItem.getTotalSize());
                // The state is new, so these lines add sizeA to the scan time's starting value and
                // the total size to the total size's starting value.
                cleanState_result.setScanTime(cleanState_result.getScanTime() + scanItem.getSizeA());
                cleanState_result.setTotalSize(cleanState_result.getTotalSize() + scanItem.getTotalSize());
                // Results of type 109 are added as their children instead of the item itself
                if (typedScanResult.type == 109 && scanItem.getChildren() != null) {
                    ArrayList items = cleanState_result.getItems();
                    ArrayList<ScanItem> children = scanItem.getChildren();
                    Intrinsics.checkNotNull(children);
                    items.addAll(children);
                } else {
                    cleanState_result.getItems().add(scanItem);
                }
            }
        }
        return cleanState_result;
    }
}
