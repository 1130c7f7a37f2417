/*
 * Scans storage for one category of files, chosen by an integer intent extra: APK, image,
 * document, download or audio. While the scan runs it shows a running total size, then stores the
 * results in static lists, opens the matching result screen and finishes. Companion.start launches
 * it with the category, and onBindingCreated calls initScan. initScan sets the animation, title
 * and fileType, then either runs scanFiles or, when the scan prefs report a recent scan, opens the
 * result screen at once with whatever the static lists already hold. onDestroy stops the scan for
 * the fileType that initScan picked.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.clean.ScanEngine;
import app.clean.junk.CleanItem;
import app.clean.junk.ScanItem;
import app.clean.scan.ScanType;
import app.notice.ScanActivityBase;

import app.ads.bridge.FeatureFlags;
import com.storage.scanner.app.AppStrings;
import com.storage.scanner.app.databinding.ActivityFileBinding;
import app.util4.FileSizeFormatter;
import app.ui.base2.BaseBindingActivity;
import app.ui.base2.StatusBarPadding;
import app.sdk.core.common.StringDecoder;
import com.storage.scanner.data.prefs.ScanPrefs;

public final class FileActivity extends BaseBindingActivity<ActivityFileBinding> {
    public static final Companion Companion;
    /**
     * These static lists outlive each activity instance and act as the hand-off to the result
     * screens, which read them through the Companion getters. Each list is cleared and refilled
     * only when a scan of its own category delivers results.
     */
    public static final ArrayList<ScanItem> apkList;
    public static final ArrayList<ScanItem> downloadList;
    public static final ArrayList<CleanItem> imageList;
    public static final ArrayList<ScanItem> documentList;
    public static final ArrayList<ScanItem> audioList;
    /**
     * Bytes found so far in this instance; it starts at zero and only grows, through both
     * onPathSized and onDataLoaded.
     */
    public long totalSize;
    /**
     * Lazily holds the category int from the launching intent, so the intent is read only on the
     * first getScanType call.
     */
    public final Lazy type$delegate;
    /**
     * Starts as QQ and is replaced in every branch of initScan before scanFiles or onDestroy use
     * it.
     */
    public ScanType fileType;

    static {
        StringDecoder.decode("");
        Companion = new Companion(null);
        apkList = new ArrayList<>();
        downloadList = new ArrayList<>();
        imageList = new ArrayList<>();
        documentList = new ArrayList<>();
        audioList = new ArrayList<>();
    }

    public FileActivity() {
        // Reads the scan type from the launching intent on first access
        final class ScanTypeInitializer extends Lambda<Integer> implements Function0<Integer> {
            public ScanTypeInitializer() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                return FileActivity.this.getIntent()
                        .getIntExtra(StringDecoder.decode(""), 0);
            }
        }
        type$delegate = LazyKt.lazy(new ScanTypeInitializer());
        fileType = ScanType.QQ;
    }

    /**
     * Static accessors that let the anonymous scan callback in scanFiles read and update this
     * activity's binding and totalSize, and read the static lists.
     */
    public static final ViewBinding access$getBinding(FileActivity activity) {
        return activity.binding;
    }

    public static final void access$setTotalSize(FileActivity activity, long size) {
        activity.totalSize = size;
    }

    public static final ArrayList access$getDocumentList$cp() {
        return documentList;
    }

    public static final long access$getTotalSize(FileActivity activity) {
        return activity.totalSize;
    }

    public static final ArrayList access$getAudioList$cp() {
        return audioList;
    }

    public static final ArrayList access$getDownloadList$cp() {
        return downloadList;
    }

    public static final ArrayList access$getImageList$cp() {
        return imageList;
    }

    public static final ArrayList access$getApkList$cp() {
        return apkList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.animationView.cancelAnimation();
        // Stops the scan of the category chosen in initScan; if initScan never ran, fileType is
        // still QQ.
        ScanEngine.INSTANCE.stopScan(fileType);
    }

    @Override
    public ActivityFileBinding createBinding(LayoutInflater inflater) {
        ActivityFileBinding activityFileBinding = ActivityFileBinding.inflate(inflater);
        return activityFileBinding;
    }

    /**
     * Shows the scanning state for the requested type (0 APK, 1 image, 2 document,
     * 4 download, anything else audio) and either scans or opens the cached results.
     */
    public final void initScan() {
        // For example, Companion.start(context, 4) gives 4, so the download branch runs; 3 or any
        // other unlisted value falls to the audio branch.
        int i = getScanType();
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 4) {
                        binding.animationView
                                .setAnimation(StringDecoder.decode(""));
                        binding.tvTitle
                                .setText(getString(AppStrings.scanningAudio));
                        fileType = ScanType.AUDIO;
                        // If the category was scanned recently, the scan is skipped and the result
                        // screen opens from the current static lists, which may be empty in a
                        // fresh process.
                        if (needScan()) {
                            scanFiles();
                            return;
                        }
                        // The later finish() runs only on this non-scanning path; each scanning
                        // path returns early and leaves the activity open until a callback
                        // finishes it.
                        CacheClearFragment.Companion.start(this);
                    } else {
                        binding.animationView
                                .setAnimation(StringDecoder.decode(""));
                        binding.tvTitle
                                .setText(getString(AppStrings.scanningDownloads));
                        fileType = ScanType.DOWNLOAD;
                        if (needScan()) {
                            scanFiles();
                            return;
                        }
                        PageFragment.Companion.start(this);
                    }
                } else {
                    binding.animationView
                            .setAnimation(StringDecoder.decode(""));
                    binding.tvTitle
                            .setText(getString(AppStrings.scanningDocuments));
                    fileType = ScanType.DOCUMENT;
                    if (needScan()) {
                        scanFiles();
                        return;
                    }
                    SelectionActivity.Launcher.launch(this);
                }
            } else {
                binding.animationView
                        .setAnimation(StringDecoder.decode(""));
                binding.tvTitle
                        .setText(getString(AppStrings.scanningImages));
                fileType = ScanType.IMAGE;
                if (needScan()) {
                    scanFiles();
                    return;
                }
                ItemListActivity.companion.start(this);
            }
        } else {
            binding.animationView
                    .setAnimation(StringDecoder.decode(""));
            binding.tvTitle.setText(getString(AppStrings.scanningApk));
            fileType = ScanType.APK;
            if (needScan()) {
                scanFiles();
                return;
            }
            SelectionScreen.Companion.start(this);
        }
        finish();
    }

    /**
     * True when the scan prefs do not mark this context as recently scanned.
     */
    public final boolean needScan() {
        return !ScanPrefs.Companion.isRecentlyScanned(this);
    }

    /**
     * Starts a scan for fileType, so initScan must set the category first; the anonymous callback
     * below sends results back to this activity.
     */
    public final void scanFiles() {
        ScanType type = fileType;
        new ScanActivityBase(this, type) {
            @Override
            public void onDataLoaded(ArrayList<CleanItem> list) {
                if (FeatureFlags.INSTANCE.isLogEnabled()) {
                    Log.e(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
                // A null list adds nothing; each item's total size is added to the running total,
                // on top of whatever onPathSized has already added.
                if (list != null) {
                    FileActivity activity = FileActivity.this;
                    for (CleanItem item : list) {
                        FileActivity.access$setTotalSize(activity,
                                FileActivity.access$getTotalSize(activity) + item.getTotalSize());
                    }
                }
                // The text is formatted on the calling thread and only the TextView update is
                // posted to the UI thread.
                String s = FileSizeFormatter.formatSize(FileActivity.access$getTotalSize(FileActivity.this));
                runOnUiThread(() -> ((ActivityFileBinding) FileActivity.access$getBinding(FileActivity.this)).tvSize.setText(s));
                // Only the image category finishes here, because updateDeviceList returns early
                // for images; the other categories go on to updateDeviceList instead.
                if (FileActivity.this.getScanType() == 1) {
                    // Clearing before addAll drops results from an earlier image scan, so only the
                    // latest list reaches ItemListActivity.
                    FileActivity.Companion.getImageList().clear();
                    if (list != null) {
                        FileActivity.Companion.getImageList().addAll(list);
                    }
                    ItemListActivity.companion.start(FileActivity.this);
                    FileActivity.this.finish();
                }
            }

            @Override
            public void onScanError(ScanType type, int i) {
                // A scan error only logs, and only when logging is enabled; it neither navigates
                // nor finishes, so the activity stays on its scanning view.
                if (FeatureFlags.INSTANCE.isLogEnabled()) {
                    Log.e(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
            }

            @Override
            public void onPathSized(String s, long l) {
                FileActivity activity = FileActivity.this;
                // For example, a running total of 1,000 bytes and a reported path of 500 bytes
                // give 1,500, which is then formatted for tvSize.
                FileActivity.access$setTotalSize(activity, FileActivity.access$getTotalSize(activity) + l);
                String s1 = FileSizeFormatter.formatSize(FileActivity.access$getTotalSize(FileActivity.this));
                // the scan reports from its own thread
                runOnUiThread(() -> ((ActivityFileBinding) FileActivity.access$getBinding(FileActivity.this)).tvSize.setText(s1));
            }

            @Override
            public void updateDeviceList(ArrayList<ScanItem> list) {
                // Maps the category to its list and screen the same way initScan does: 2 document,
                // 4 download, any other non-zero value except 1 audio.
                int i = FileActivity.this.getScanType();
                if (i != 0) {
                    if (i == 1) {
                        return;
                    }
                    if (i != 2) {
                        if (i != 4) {
                            FileActivity.Companion.getAudioList().clear();
                            if (list != null) {
                                FileActivity.Companion.getAudioList().addAll(list);
                            }
                            CacheClearFragment.Companion.start(FileActivity.this);
                        } else {
                            FileActivity.Companion.getDownloadList().clear();
                            if (list != null) {
                                FileActivity.Companion.getDownloadList().addAll(list);
                            }
                            PageFragment.Companion.start(FileActivity.this);
                        }
                    } else {
                        FileActivity.Companion.getDocumentList().clear();
                        if (list != null) {
                            FileActivity.Companion.getDocumentList().addAll(list);
                        }
                        SelectionActivity.Launcher.launch(FileActivity.this);
                    }
                } else {
                    // APK results are stored flattened from the children of each group
                    FileActivity.Companion.getApkList().clear();
                    if (list != null) {
                        Iterator<ScanItem> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            ArrayList<ScanItem> children = iterator.next()
                                    .getChildren();
                            // Groups with null children are skipped, so apkList holds only the
                            // child items.
                            if (children != null) {
                                FileActivity.Companion.getApkList().addAll(children);
                            }
                        }
                    }
                    SelectionScreen.Companion.start(FileActivity.this);
                }
                // Reached for every category except image, so the activity closes after the result
                // screen is launched.
                FileActivity.this.finish();
            }

            @Override
            public void onScanStopped() {
                // Like onScanError, a stopped scan only logs and leaves the activity open.
                if (FeatureFlags.INSTANCE.isLogEnabled()) {
                    Log.e(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
            }
        }.startScan();
    }

    public final int getScanType() {
        // The first call triggers the lazy read of the intent; later calls reuse the cached value.
        return ((Number) type$delegate.getValue()).intValue();
    }

    @Override
    public void onBindingCreated(ActivityFileBinding activityFileBinding, Bundle bundle) {
        QMUIStatusBarHelper.translucent(this);
        StatusBarPadding.apply(activityFileBinding);
        // initScan runs only after the binding exists, because it sets the animation and title
        // through the binding.
        initScan();
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Puts the category under the extra key that getScanType reads; i uses the same numbering
         * as initScan.
         */
        public final void start(Context context, int i) {
            Intent intent = new Intent(context, FileActivity.class);
            intent.putExtra(StringDecoder.decode(""), i);
            context.startActivity(intent);
        }

        public final ArrayList<ScanItem> getDocumentList() {
            return FileActivity.access$getDocumentList$cp();
        }

        public final ArrayList<ScanItem> getApkList() {
            return FileActivity.access$getApkList$cp();
        }

        public final ArrayList<ScanItem> getDownloadList() {
            return FileActivity.access$getDownloadList$cp();
        }

        public final ArrayList<ScanItem> getAudioList() {
            return FileActivity.access$getAudioList$cp();
        }

        public final ArrayList<CleanItem> getImageList() {
            return FileActivity.access$getImageList$cp();
        }
    }
}
