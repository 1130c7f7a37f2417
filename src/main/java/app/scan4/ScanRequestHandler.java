/*
 * Runs a scan through the engine held in BundleSender.imageEngine and turns each result it reports
 * into a CleanItem for the caller. start resets the shared counter and result list, then hands the
 * engine a callback. That callback converts each TypedScanResult's two-level FileItem tree into
 * ScanItems, wraps them in a CleanItem with level 101, and reports it. When the count of results
 * reaches exactly three, the whole list goes to the caller if it is a FileFoundListener, and
 * scanning is cleared. stop only marks the scan cancelled and asks the engine to cancel it.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;

import app.cache.param.FileFoundListener;
import app.cache5.FileItem;
import app.cache5.TypedScanResult;
import app.scan2.ScanEngine;
import app.param.BundleSender;
import app.clean.scan.ScanListener;
import app.scan6.CacheHelper;
import app.clean.junk.CleanItem;
import app.clean.junk.ScanItem;
import app.clean.resource.ResourceNames;
import app.clean.scan.CleanCallback;
import app.clean.scan.ScanType;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 扫描请求处理器，负责处理扫描请求并跟踪扫描状态
 */
public final class ScanRequestHandler implements ScanCallback {
    /**
     * Set true in start and set false only when the third result arrives; stop leaves it alone, so
     * isRunning stays true after a cancel until three results have come in.
     */
    public boolean scanning;

    /**
     * Passed to onFilesFound, so the listener can tell whether stop ran before the third result.
     */
    public boolean cancelled;

    /**
     * Counts onResult calls since the last start, including results of a type none of the branches
     * handle.
     */
    public AtomicInteger completedCount = new AtomicInteger(0);

    /**
     * Holds one CleanItem per onResult call, in arrival order; this same list instance is handed
     * to onFilesFound.
     */
    public final ArrayList<CleanItem> results = new ArrayList<>();
    
    @Override
    public void start(ScanType scanType, CleanCallback callback) {
        app.cache.param.ScanCallback internalCallback = new app.cache.param.ScanCallback() {
            @Override
            public void onResult(ScanType type, app.cache.param.ScanType internalScanType, TypedScanResult result, Bundle bundle) {
                // Counted first, before the result is looked at, so every call moves toward the
                // threshold of three.
                completedCount.incrementAndGet();

                long totalSize = 0L;
                ArrayList<ScanItem> items = new ArrayList<>();

                // 类型 133 与 135：收集每个分组下的所有子项
                if (result != null && result.type == 133) {
                    // When items is null, no ScanItems are built, and the CleanItem below ends up
                    // with no children and a size of 0.
                    if (result.items != null)
                        for (FileItem item : result.items) {
                            if (item.children == null) continue;

                            for (FileItem child : item.children) {
                                // Each child of a top-level item becomes a ScanItem; that child's
                                // own children become nested ScanItems one level down, and deeper
                                // levels are never walked.
                                ScanItem scanItem = ScanItem.COMPANION.buildItem(
                                        child, null
                                );

                                if (scanItem == null) continue;

                                // A fresh list replaces whatever buildItem set, so only the
                                // sub-items built in this loop end up nested.
                                scanItem.setChildren(new ArrayList<>());

                                if (child.children != null) {
                                    for (FileItem subChild : child.children) {
                                        ScanItem subItem = ScanItem.COMPANION.buildItem(
                                                subChild, null
                                        );

                                        if (subItem == null) continue;

                                        ArrayList<ScanItem> children = scanItem.getChildren();
                                        if (children == null) continue;

                                        children.add(subItem);
                                    }
                                }

                                // Only the second-level item's getTotalSize is summed here;
                                // sub-item sizes are not added separately.
                                totalSize += scanItem.getTotalSize();
                                items.add(scanItem);
                            }
                        }
                }
                else if (result != null && result.type == 135) {
                    // Same conversion as the 133 branch, with no filter on the top-level items.
                    if (result.items != null)
                        for (FileItem item : result.items) {
                            if (item.children == null) continue;

                            for (FileItem child : item.children) {
                                ScanItem scanItem = ScanItem.COMPANION.buildItem(
                                        child, null
                                );

                                if (scanItem == null) continue;

                                scanItem.setChildren(new ArrayList<>());

                                if (child.children != null) {
                                    for (FileItem subChild : child.children) {
                                        ScanItem subItem = ScanItem.COMPANION.buildItem(
                                                subChild, null
                                        );

                                        if (subItem == null) continue;

                                        ArrayList<ScanItem> children = scanItem.getChildren();
                                        if (children == null) continue;

                                        children.add(subItem);
                                    }
                                }

                                totalSize += scanItem.getTotalSize();
                                items.add(scanItem);
                            }
                        }
                }
                else if (result != null && result.type == 134) {
                    // 类型 134：只收集种类为 34 的分组
                    if (result.items != null)
                        for (FileItem item : result.items) {
                            // Top-level items whose level is not 34 are skipped entirely, along
                            // with all their children.
                            if (item.level != 34) continue;

                            if (item.children == null) continue;

                            for (FileItem child : item.children) {
                                ScanItem scanItem = ScanItem.COMPANION.buildItem(
                                        child, null
                                );

                                if (scanItem == null) continue;

                                scanItem.setChildren(new ArrayList<>());

                                if (child.children != null) {
                                    for (FileItem subChild : child.children) {

                                        ScanItem subItem = ScanItem.COMPANION.buildItem(
                                                subChild, null
                                        );

                                        if (subItem == null) continue;

                                        ArrayList<ScanItem> children = scanItem.getChildren();
                                        // In this branch a null child list throws a
                                        // NullPointerException, where the other two branches skip
                                        // the sub-item instead.
                                        Objects.requireNonNull(children);

                                        children.add(subItem);
                                    }
                                }

                                totalSize += scanItem.getTotalSize();
                                items.add(scanItem);
                            }
                        }
                }

                // Built for every result, even one whose type matches none of the branches; for
                // example, an unknown type yields a CleanItem with an empty children list and a
                // size of 0.
                CleanItem cleanItem = new CleanItem();
                cleanItem.setLevel(101);

                // The limit comes from the result type; the title is the resource key for that
                // limit, and the description repeats the title, which must be non-null.
                cleanItem.setLimit(ScanItem.COMPANION.resolveIdBase(Objects.requireNonNull(result).type));
                cleanItem.setTitle(ResourceNames.INSTANCE.getStringKey(cleanItem.getLimit()));
                cleanItem.setDesc(Objects.requireNonNull(cleanItem.getTitle()));
                cleanItem.setTotalSize(totalSize);
                cleanItem.setChildren(items);
                
                results.add(cleanItem);

                // Each result is reported on its own here, before the batched notification below.
                if (callback != null)
                    callback.onItemFound(type, cleanItem.getLimit(), cleanItem);

                // 第三个结果到达后通知监听器
                if (completedCount.get() == 3) {
                    // Only a callback that also implements FileFoundListener receives the full
                    // list and the cancelled flag.
                    if (callback instanceof FileFoundListener listener)
                        listener.onFilesFound(type, results, cancelled);

                    scanning = false;
                }
            }

            @Override
            public void onScanning(ScanType scanType, app.cache.param.ScanType internalScanType, int resultCode, String newFilePath, long fileSize, Bundle data) {
                // Progress is forwarded as onDone with the path and size; resultCode and the
                // internal scan type are not passed on.
                if (callback != null)
                    callback.onDone(scanType, newFilePath, fileSize, data);
            }
        };
        
        cancelled = false;
        scanning = true;
        SystemClock.elapsedRealtime();
        
        // The reset happens before the engine is started, so results from this scan count up from
        // zero and the list holds only this scan's items.
        completedCount.set(0);
        results.clear();

        ((ScanEngine) BundleSender.imageEngine.getValue()).scan(scanType, internalCallback);
    }
    
    @Override
    public void stop(ScanType scanType) {
        // Only sets the flag; scanning stays true, and any results that still arrive are added and
        // reported as usual.
        cancelled = true;
        
        ((ScanEngine) BundleSender.imageEngine.getValue()).cancel(scanType);
    }
    
    @Override
    public void deliverResults(ArrayList<ScanItem> files, ScanListener listener) {
        // Delegates to CacheHelper.checkCallbackArgs with this handler and the listener; the files
        // list is not passed along.
        CacheHelper.checkCallbackArgs(this, listener);
    }
    
    @Override
    public boolean isRunning(ScanType scanType) {
        // The scanType argument is ignored, so one flag answers for every scan type.
        return scanning;
    }
}
