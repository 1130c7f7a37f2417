package app.scan7;

import android.text.TextUtils;

import java.util.Iterator;

import app.clean.junk.CleanState;
import app.clean.junk.ScanItem;

import app.cache5.FileItem;
import app.cache5.TypedScanResult;
import app.cache.param.SharedLocks;
import app.storage.PathUtils;

public final class ScanResultConverter implements ScanResults {

    /**
     * Builds one CleanState from a typed result. Each item's description and title are appended
     * without separators. Items the factory returns as null are skipped.
     */
    @Override
    public CleanState lookup(TypedScanResult typedScanResult) {
        Iterable items = typedScanResult.items;
        int type = typedScanResult.type;
        int itemType = ScanItem.COMPANION.resolveIdBase(type);
        CleanState result = new CleanState();
        result.setLimit(itemType);
        SharedLocks sync = SharedLocks.INSTANCE;
        // Items are read under the shared lock so they never interleave with other code holding
        // SharedLocks.lock.
        synchronized (sync.LOCK) {
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                // Every element must be a FileItem, or the cast throws.
                FileItem fileItem = (FileItem) iterator.next();
                ScanItem item = ScanItem.COMPANION.buildItem(fileItem, null);
                if (item != null) {
                    if (type == 124) {
                        item.setSizeA(item.getTotalSize());
                        item.setFlagA(true);
                    }
                    if (itemType == 1003) {
                        item.setIdBase(1003);
                    }
                    result.setScanTime(result.getScanTime() + item.getSizeA());
                    result.setTotalSize(result.getTotalSize() + item.getTotalSize());
                    result.getItems().add(item);
                    // Only type 105 collects tags, one per non-empty normalized path.
                    if (type == 105) {
                        String path = PathUtils.PathResolver.INSTANCE.normalizePath(item.getDisplayName());
                        if (!TextUtils.isEmpty(path)) {
                            result.getPaths().add(path);
                        }
                    }
                }
            }
        }
        return result;
    }
}
