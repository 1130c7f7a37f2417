/*
 * Scans images for a scan request: results come from three cache slots (133, 134, 135) when
 * present, and otherwise from a MediaStore query run on a background thread. Each slot has its own
 * lazily built, process-wide ActionItem grouper: grouper for 133, dimScanner for 134, imageScanner
 * for 135. Slots 134 and 135 are built on separate threads, so results reach the callback in no
 * fixed order.
 */
package app.scan2;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.grouping.ActionItem;
import app.cache.param.ScanCallback;
import app.cache5.FileItem;
import app.cache5.ScanResultCache;
import app.cache5.TypedScanResult;
import app.cache6.VoidResult;
import app.scan6.CacheHelper;
import app.storage.FileCleaner;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.text.StringsKt;
import app.clean.scan.ScanType;

/**
 * 图片扫描
 */
public final class ImageScanner implements ScanEngine {

    public static final ImageScanner INSTANCE = new ImageScanner();
    public static final VoidResult voidResult = new VoidResult();
    /**
     * Each lazy builds its grouper on first getValue, cancel included, and reuses it afterwards.
     */
    public static final Lazy grouper = LazyKt.lazy(CacheGrouperFactory.INSTANCE);
    public static final Lazy dimScanner = LazyKt.lazy(SimilarImageFinderFactory.INSTANCE);
    public static final Lazy imageScanner = LazyKt.lazy(CacheMergerFactory.INSTANCE);

    /**
     * 投递分组后的图片消息
     */
    public final void deliverGroupedImages(ScanType scanType, ArrayList<FileItem> fileItems, ScanCallback scanCallback) {
        // group reduces the list to one root item or null; on null, setItems and the timestamp are
        // skipped.
        FileItem fileItem = ((ActionItem) grouper.getValue()).group(fileItems);
        TypedScanResult typedItem = new TypedScanResult(133);
        if (fileItem != null) {
            typedItem.setItems(CollectionsKt.arrayListOf(new FileItem[]{fileItem}));
            typedItem.timestamp = CacheHelper.computeTimestamp(typedItem.items);
        }
        // Cached only when the root has at least one child; e.g. a root with zero children is
        // still delivered below, but scan() finds the slot empty and regroups next time.
        if (typedItem.items.size() != 0 && typedItem.items.get(0).children != null && typedItem.items.get(0).children.size() != 0) {
            ScanResultCache.INSTANCE.put(133, typedItem);
        }
        scanCallback.onResult(scanType, app.cache.param.ScanType.IMAGE, typedItem, null);
    }

    /**
     * 将分组后的图片展开, 收集所有图片
     */
    public final ArrayList<FileItem> groupImages(ArrayList<FileItem> fileItems, ArrayList<FileItem> outImages) {
        // Depth-first flattening: an item with a children list is expanded recursively and only
        // leaves are appended, e.g. [A{B, C{D}}, E] gives [B, D, E]; empty children lists add
        // nothing.
        Iterator iterator = fileItems.iterator();
        while (iterator.hasNext()) {
            FileItem fileItem = (FileItem) iterator.next();
            if (fileItem.children != null) {
                INSTANCE.groupImages(fileItem.children, outImages);
            } else {
                outImages.add(fileItem);
            }
        }
        return outImages;
    }

    /**
     * Ignores the type and cancels all three groupers, creating any that was not yet built.
     */
    @Override
    public void cancel(ScanType type) {
        ((ActionItem) grouper.getValue()).cancel();
        ((ActionItem) dimScanner.getValue()).cancel();
        ((ActionItem) imageScanner.getValue()).cancel();
    }

    /**
     * 投递相似图片消息
     */
    public final void deliverSimilarImages(ScanType scanType, ArrayList<FileItem> fileItems, ScanCallback scanCallback) {
        // Same flow as deliverGroupedImages, using dimScanner and slot 134.
        FileItem fileItem = ((ActionItem) dimScanner.getValue()).group(fileItems);
        TypedScanResult typedItem = new TypedScanResult(134);
        if (fileItem != null) {
            typedItem.setItems(CollectionsKt.arrayListOf(new FileItem[]{fileItem}));
            typedItem.timestamp = CacheHelper.computeTimestamp(typedItem.items);
        }
        if (typedItem.items.size() != 0 && typedItem.items.get(0).children != null && typedItem.items.get(0).children.size() != 0) {
            ScanResultCache.INSTANCE.put(134, typedItem);
        }
        scanCallback.onResult(scanType, app.cache.param.ScanType.IMAGE, typedItem, null);
    }

    /**
     * 投递图片消息
     */
    public final void deliverImages(ScanType scanType, ArrayList<FileItem> fileItems, ScanCallback scanCallback) {
        // Same flow using imageScanner and slot 135; AttrIds calls it on the scan-dim-image
        // thread.
        FileItem fileItem = ((ActionItem) imageScanner.getValue()).group(fileItems);
        TypedScanResult typedItem = new TypedScanResult(135);
        if (fileItem != null) {
            typedItem.setItems(CollectionsKt.arrayListOf(new FileItem[]{fileItem}));
            typedItem.timestamp = CacheHelper.computeTimestamp(typedItem.items);
        }
        if (typedItem.items.size() != 0 && typedItem.items.get(0).children != null && typedItem.items.get(0).children.size() != 0) {
            ScanResultCache.INSTANCE.put(135, typedItem);
        }
        scanCallback.onResult(scanType, app.cache.param.ScanType.IMAGE, typedItem, null);
    }

    @Override
    public void scan(ScanType scanType, ScanCallback callback) {
        // Without a context, nothing is scanned and the callback is never called.
        Context context = app.clean.ScanEngine.INSTANCE.getContext();
        if (context == null) {
            return;
        }
        TypedScanResult typedItem = ScanResultCache.INSTANCE.get(133);
        TypedScanResult dimCacheItem = ScanResultCache.INSTANCE.get(134);
        TypedScanResult typedItem2 = ScanResultCache.INSTANCE.get(135);
        // With slot 133 cached, the input for the other two groupers is rebuilt by flattening its
        // groups instead of querying the MediaStore.
        if (typedItem != null) {
            callback.onResult(scanType, app.cache.param.ScanType.IMAGE, typedItem, null);
            ArrayList<FileItem> grouped = groupImages(typedItem.items, new ArrayList<FileItem>());
            if (dimCacheItem != null) {
                callback.onResult(scanType, app.cache.param.ScanType.IMAGE, dimCacheItem, null);
            } else {
                // Started immediately as a non-daemon thread; both threads share the flattened
                // list without copying.
                ThreadsKt.thread(true, false, null, "scan-similar-image", -1, new Item(scanType, grouped, callback));
            }
            if (typedItem2 != null) {
                callback.onResult(scanType, app.cache.param.ScanType.IMAGE, typedItem2, null);
            } else {
                ThreadsKt.thread(true, false, null, "scan-dim-image", -1, new AttrIds(scanType, grouped, callback));
            }
            return;
        }
        // Otherwise the full query runs on a new thread, which gets the cached 134 and 135
        // results, possibly null, to reuse.
        ThreadsKt.thread(true, false, null, "scan-image", -1, new ScanImagesTask(context, dimCacheItem, callback, scanType, typedItem2));
    }

    public final boolean isImageFile(String path) {
        // Rejects null or empty paths and paths whose extension from FileCleaner equals "gif"
        // ignoring case, e.g. "a.GIF".
        if (TextUtils.isEmpty(path) || StringsKt.equals("gif", FileCleaner.INSTANCE.getFileExtension(path), true)) {
            return false;
        }
        try {
            // The file must also exist; an exception while checking counts as not an image.
            if (!(new File(path)).exists()) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
