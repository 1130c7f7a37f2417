/*
 * Turns the output of one scan engine run into clean items for a CleanCallback. onScanning passes
 * each progress report straight to the callback. onResult rebuilds an item tree from the shared
 * TaskRegistry.tasks, drops entries that come out empty, and reports each kept item. It then hands
 * the full list to the callback if that callback is also a FileFoundListener, and last clears the
 * owning ScanManager5's running flag.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;

import app.cache.param.FileFoundListener;
import app.cache.param.ScanCallback;
import app.cache5.FileItem;
import app.cache5.TypedScanResult;

import app.clean.scan.CleanCallback;
import app.clean.scan.ScanType;
import app.runtime.TaskRegistry;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class ScanCompletion extends app.cache.param.ScanCallback {
    /**
     * May be null; every call on it below is guarded by a null or instanceof check.
     */
    public final CleanCallback callback;
    /**
     * The manager that started this scan; onResult reads its stopped flag and resets its running
     * flag.
     */
    public final ScanManager5 manager;

    public ScanCompletion(CleanCallback callback, ScanManager5 manager) {
        this.callback = callback;
        this.manager = manager;
    }

    @Override
    public void onResult(ScanType scanType, app.cache.param.ScanType internalScanType, TypedScanResult result, Bundle bundle) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
        // Collects the top-level scan items and the sum of their sizes.
        app.clean.junk.CleanState cleanState = new app.clean.junk.CleanState();
        cleanState.setId(1008);
        cleanState.setItems(new ArrayList());
        cleanState.setTotalSize(0L);
        TaskRegistry registry = TaskRegistry.instance;
        // Reads the static task list, not the result argument, so any FileItem in the registry
        // ends up in this result.
        for (FileItem fileItem : TaskRegistry.tasks) {
            app.clean.junk.ScanItem.Companion companion = app.clean.junk.ScanItem.COMPANION;
            Intrinsics.checkNotNullExpressionValue(fileItem, "it");
            app.clean.junk.ScanItem scanItem = companion.buildItem(fileItem, null);
            if (scanItem != null) {
                // The child list is created first so children can be added to it and it can be
                // tested afterwards, even when the FileItem has no children.
                scanItem.setChildren(new ArrayList());
                Iterable<FileItem> iterable = fileItem.children;
                if (iterable != null) {
                    for (FileItem childFile : iterable) {
                        app.clean.junk.ScanItem childItem = app.clean.junk.ScanItem.COMPANION.buildItem(childFile, null);
                        if (childItem != null) {
                            ArrayList<app.clean.junk.ScanItem> children = scanItem.getChildren();
                            Intrinsics.checkNotNull(children);
                            children.add(childItem);
                        }
                    }
                }
                Collection childList = scanItem.getChildren();
                // A parent is kept only if at least one child built into an item. For example, a
                // task whose two children both build is kept with two children, while a task with
                // no children, or whose children all fail to build, is dropped.
                if (childList != null && !childList.isEmpty()) {
                    cleanState.setTotalSize(cleanState.getTotalSize() + scanItem.getTotalSize());
                    cleanState.getItems().add(scanItem);
                }
            }
        }
        // Convert the collected scan items into clean items, keeping only non-empty ones
        ArrayList<app.clean.junk.CleanItem> cleanList = new ArrayList<>();
        for (app.clean.junk.ScanItem scanItem : cleanState.getItems()) {
            app.clean.junk.CleanItem cleanItem = new app.clean.junk.CleanItem();
            cleanItem.setName(scanItem.getKeyA());
            String key = scanItem.getKeyA();
            // The title falls back to an empty string when the key is null, while the name keeps
            // the raw value.
            if (key == null) {
                key = "";
            }
            cleanItem.setTitle(key);
            cleanItem.setLimit(scanItem.getLevelA());
            // Adds the scan item's size to whatever total the new clean item already holds.
            cleanItem.setTotalSize(cleanItem.getTotalSize() + scanItem.getTotalSize());
            cleanItem.setChildren(new ArrayList<>());
            if (scanItem.getChildren() != null) {
                ArrayList items = cleanItem.getChildren();
                Intrinsics.checkNotNull(items);
                ArrayList<app.clean.junk.ScanItem> children = scanItem.getChildren();
                Intrinsics.checkNotNull(children);
                items.addAll(children);
            }
            // A second filter: a parent that has children but a total size of zero or less is not
            // reported.
            if (cleanItem.getTotalSize() > 0L) {
                cleanList.add(cleanItem);
            }
        }
        long endTime = SystemClock.elapsedRealtime();
        long scanStartTime = this.manager.startTime;
        CleanCallback listener = this.callback;
        for (app.clean.junk.CleanItem cleanItem : cleanList) {
            if (listener != null) {
                listener.onItemFound(scanType, cleanItem.getLimit(), cleanItem);
            }
        }
        CleanCallback finishedCallback = this.callback;
        // Only callbacks that also implement FileFoundListener get the whole list, along with
        // whether the scan was stopped.
        FileFoundListener fileFoundListener = finishedCallback instanceof FileFoundListener ? (FileFoundListener) finishedCallback : null;
        if (fileFoundListener != null) {
            fileFoundListener.onFilesFound(scanType, cleanList, this.manager.stopped);
        }
        // Cleared last, so isRunning stays true until every callback above has returned.
        this.manager.running = false;
    }

    @Override
    public void onScanning(ScanType scanType, app.cache.param.ScanType internalScanType, int itemIndex, String scanPath, long size, Bundle fileInfo) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
        Intrinsics.checkNotNullParameter(scanPath, "scanPath");
        CleanCallback listener = this.callback;
        if (listener != null) {
            listener.onDone(scanType, scanPath, size, fileInfo);
        }
    }
}
