/*
 * Turns APK file scan results into a two-group tree of installed and not installed packages and
 * reports it to a CleanCallback. start stores the callback, resets the flags and either uses a
 * cached result or launches a registry scan whose listener forwards progress to the same callback.
 * Both paths end in apkCallback.onResult, which builds the tree, sums sizes, notifies the listener
 * and clears running. The fields listener, cancelled and running are shared by start, stop,
 * isRunning and apkCallback, so start must run before any result arrives.
 */
package app.scan4;

import android.os.Bundle;

import app.cache.param.FileFoundListener;
import app.cache5.FileItem;
import app.cache5.ScanResultCache;
import app.cache5.TypedScanResult;
import app.scan6.CacheHelper;
import app.clean.ScanEngine;
import app.clean.junk.CleanItem;
import app.clean.junk.CleanState;
import app.clean.junk.ScanItem;
import app.clean.junk.BundleArgsKt;
import app.clean.scan.SdkStatus;
import app.clean.scan.CleanCallback;
import app.clean.scan.CleanError;
import app.clean.scan.ScanListener;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.clean.scan.ScanType;

/**
 * Scanner for APK files, grouped into installed and not installed ones.
 */
public final class ApkScanner implements ScanCallback {
    /**
     * Set by start and read by apkCallback when it delivers the built tree and progress; stays
     * null if start got a null callback, and then nothing is reported from apkCallback.
     */
    public CleanCallback listener;
    /**
     * Reset by start, set by stop, and passed to onFilesFound so the receiver can tell a cancelled
     * run from a finished one.
     */
    public boolean cancelled;
    /**
     * True from start until onResult has finished delivering; isRunning returns it for any scan
     * type.
     */
    public boolean running;

    @Override
    public void start(@NotNull ScanType scanType, @Nullable CleanCallback callback) {
        this.listener = callback;
        this.cancelled = false;
        this.running = true;
        // a cached APK result is delivered at once, otherwise a new scan is started
        TypedScanResult result = ScanResultCache.INSTANCE.get(101);
        if (result != null) {
            Bundle bundle123 = BundleArgsKt.factory.createDataFromCacheBundle(true);
            apkCallback.onResult(scanType, app.cache.param.ScanType.APK, result, bundle123);
        } else {

            // The anonymous listener forwards item, finish and done events to the callback
            // argument captured here rather than the listener field, so events of this scan keep
            // their target even if start is called again.
            ScanRegistry.INSTANCE.start(ScanType.APK, new FileFoundListener() {
                @Override
                public void onFilesFound(@NotNull ScanType scanType, @Nullable ArrayList<CleanItem> arrayList, boolean isCancelled) {
                    // The list and cancel flag passed in are not used; the tree is built from the
                    // cache entry read at this moment, which may be null and then yields two empty
                    // groups.
                    TypedScanResult result = ScanResultCache.INSTANCE.get(101);
                    apkCallback.onResult(scanType, app.cache.param.ScanType.APK, result, null);
                }

                @Override
                public void onItemFound(@NotNull ScanType scanType, int i, @Nullable CleanItem cleanItem) {
                    CleanCallback cleanCallback = callback;
                    if (cleanCallback != null) {
                        cleanCallback.onItemFound(scanType, i, cleanItem);
                    }
                }

                @Override
                public void onFinish(@NotNull ScanType scanType, int i) {
                    CleanCallback cleanCallback = callback;
                    if (cleanCallback != null) {
                        cleanCallback.onFinish(scanType, i);
                    }
                }

                @Override
                public void onDone(@NotNull ScanType scanType, @Nullable String str, long size, @Nullable Bundle bundle) {
                    CleanCallback cleanCallback = callback;
                    if (cleanCallback != null) {
                        cleanCallback.onDone(scanType, str, size, bundle);
                    }
                }

                @Override
                public void onStatus(@NotNull ScanType scanType, @Nullable SdkStatus dataSourceProvider, boolean z) {
                    // Inside the anonymous class this is the FileFoundListener, not the
                    // ApkScanner, so the helper receives the listener.
                    CacheHelper.checkCleanArgs(this, scanType, dataSourceProvider);
                }

                @Override
                public void onError(@NotNull CleanError cleanError) {
                    CacheHelper.notifyFailure(this, cleanError);
                }
            });
        }
    }

    @Override
    public void stop(@NotNull ScanType scanType) {
        this.cancelled = true;
        // The scanType argument is not consulted; the APK scan is cancelled in every case.
        ScanRegistry.INSTANCE.cancel(ScanType.APK);
    }

    @Override
    public void deliverResults(@NotNull ArrayList<ScanItem> arrayList, @NotNull ScanListener scanListener) {
        // Only this scanner and the listener reach the helper; the passed item list is not
        // forwarded.
        CacheHelper.checkCallbackArgs(this, scanListener);
    }

    @Override
    public boolean isRunning(@NotNull ScanType scanType) {
        return running;
    }

    public final app.cache.param.ScanCallback apkCallback = new app.cache.param.ScanCallback() {
        @Override
        public void onResult(@NotNull ScanType scanType, @NotNull app.cache.param.ScanType internalScanType, @Nullable TypedScanResult result, @Nullable Bundle bundle) {
            // Loads the engine before any ScanItem is built from the result.
            ScanEngine.companion.ensureLoaded();
            CleanState mState = new CleanState();
            mState.setLimit(1003);
            FileFoundListener fileFoundListener = null;

            // A null result leaves this null, so the loop is skipped and both groups are reported
            // empty with zero sizes.
            Iterable<FileItem> toClean123 = result == null ? null : result.items;

            ScanItem mInstalled = new ScanItem();
            mInstalled.setSelected(false);
            mInstalled.setIdBase(10031);
            mInstalled.setChildren(new ArrayList());
            mInstalled.setKeyA("str_res_alis_apk_installed");
            mInstalled.setDescA("str_res_alis_apk_installed");
            mInstalled.setCategoryId(101);

            ScanItem mNotInstalled = new ScanItem();
            mNotInstalled.setSelected(false);
            mNotInstalled.setIdBase(10032);
            mNotInstalled.setChildren(new ArrayList());
            mNotInstalled.setKeyA("str_res_alis_apk_not_installed");
            mNotInstalled.setDescA("str_res_alis_apk_not_installed");
            mNotInstalled.setCategoryId(101);

            mState.getItems().add(mInstalled);
            mState.getItems().add(mNotInstalled);


            if (toClean123 != null) {
                Iterator<FileItem> it = toClean123.iterator();
                while (it.hasNext()) {
                    FileItem physicalFile = it.next();
                    // Files for which buildItem returns null are skipped and add nothing to any
                    // total.
                    ScanItem bundle666123 = ScanItem.COMPANION.buildItem(physicalFile, null);
                    if (bundle666123 != null) {
                        // The state total sums every item's total size while the selected size
                        // sums only getSizeA; for example items of total 100 and sizeA 100 plus
                        // total 50 and sizeA 0 give total 150 and selected 100.
                        mState.setTotalSize(mState.getTotalSize() + bundle666123.getTotalSize());
                        mState.setSelectedSize(mState.getSelectedSize() + bundle666123.getSizeA());
                        // checked items go to the installed group, the rest to the not installed group
                        if (bundle666123.isFlagA()) {
                            mInstalled.setTotalSize(mInstalled.getTotalSize() + bundle666123.getTotalSize());
                            mInstalled.setSizeA(mInstalled.getSizeA() + bundle666123.getSizeA());
                            bundle666123.setIdBase(1003);
                            mInstalled.getChildren().add(bundle666123);
                        } else {
                            mNotInstalled.setTotalSize(mNotInstalled.getTotalSize() + bundle666123.getTotalSize());
                            mNotInstalled.setSizeA(mNotInstalled.getSizeA() + bundle666123.getSizeA());
                            bundle666123.setIdBase(1003);
                            mNotInstalled.getChildren().add(bundle666123);
                        }
                    }
                }
            }

            // The guard keeps an empty group unselected, since 0 equals 0 would otherwise select
            // it; with the example above the installed group is selected (100 of 100) and the not
            // installed group is not (0 of 50).
            if (mInstalled.getTotalSize() > 0) {
                mInstalled.setSelected(mInstalled.getSizeA() == mInstalled.getTotalSize());
            }

            if (mNotInstalled.getTotalSize() > 0) {
                mNotInstalled.setSelected(mNotInstalled.getSizeA() == mNotInstalled.getTotalSize());
            }

            CleanItem cleanItemCreated = new CleanItem();
            cleanItemCreated.setTitle("str_res_alis_apk_clean");
            cleanItemCreated.setDesc("str_res_alis_apk_clean");
            cleanItemCreated.setLimit(1003);
            // Both groups are attached even when one has no children, so the tree always has
            // exactly two group nodes.
            cleanItemCreated.setChildren(mState.getItems());
            cleanItemCreated.setTotalSize(mState.getTotalSize());
            cleanItemCreated.setSelectedSize(mState.getSelectedSize());

            CleanCallback cleanCallback = listener;
            if (cleanCallback != null) {
                // The limit set above, 1003, is passed as the index argument of onItemFound.
                cleanCallback.onItemFound(scanType, cleanItemCreated.getLimit(), cleanItemCreated);
            }

            CleanCallback cleanCallback2 = listener;
            // The finished list is sent only when the listener also implements FileFoundListener;
            // otherwise onItemFound above is the sole delivery.
            if (cleanCallback2 instanceof FileFoundListener) {
                fileFoundListener = (FileFoundListener) cleanCallback2;
            }
            if (fileFoundListener != null) {
                fileFoundListener.onFilesFound(scanType, CollectionsKt.arrayListOf(new CleanItem[]{cleanItemCreated}), cancelled);
            }
            // Cleared only after every notification has been made, so isRunning stays true while
            // callbacks run.
            running = false;
        }

        @Override
        public void onScanning(@NotNull ScanType scanType, @NotNull app.cache.param.ScanType internalScanType, int i, @NotNull String scanPath, long totalSize, @Nullable Bundle bundle) {
            CleanCallback cleanCallback = listener;
            if (cleanCallback != null) {
                // Progress is reported through onDone with the current path and running total; the
                // index argument is not passed on.
                cleanCallback.onDone(scanType, scanPath, totalSize, bundle);
            }
        }
    };
}
