package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.ArrayMap;
import android.util.SparseIntArray;

import app.cache.param.FileFoundListener;
import app.clean.junk.CleanItem;
import app.clean.junk.ScanItem;
import app.clean.scan.SdkStatus;
import app.clean.scan.CleanCallback;
import app.clean.scan.CleanError;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.scan6.CacheHelper;

import java.util.ArrayList;
import java.util.Map;

/**
 * Aggregates all category scanners into a single merged scan operation.
 *
 * <p>The scanning process proceeds in two stages:
 * <ol>
 *   <li>Primary stage: Deep clean, social media, and media categories are scanned
 *       first. When deep clean completes, secondary scanners (APK, duplicate,
 *       big file) are launched.</li>
 *   <li>Secondary stage: APK, duplicate file, and big file scans.</li>
 * </ol>
 *
 * <p>Results are assembled into a single {@link CleanItem} list in the order in which
 * the scanners report them.</p>
 */
public final class JunkScanManager implements ScanCallback {

    /** All primary scanners keyed by scan type. */
    public final ArrayMap<ScanType, ScanCallback> callbacks = new ArrayMap<>();

    {
        callbacks.put(ScanType.DEEP_CLEAN, DataSourceProvider.INSTANCE.getDEEP_CLEAN());
        callbacks.put(ScanType.WECHAT, DataSourceProvider.INSTANCE.getWECHAT());
        callbacks.put(ScanType.QQ, DataSourceProvider.INSTANCE.getQQ());
        callbacks.put(ScanType.WHATSAPP, DataSourceProvider.INSTANCE.getWHATSAPP());
        callbacks.put(ScanType.FACEBOOK, DataSourceProvider.INSTANCE.getFACEBOOK());
        callbacks.put(ScanType.IMAGE, DataSourceProvider.INSTANCE.getIMAGE());
        callbacks.put(ScanType.VIDEO, DataSourceProvider.INSTANCE.getVIDEO());
        callbacks.put(ScanType.AUDIO, DataSourceProvider.INSTANCE.getAUDIO());
        callbacks.put(ScanType.DOCUMENT, DataSourceProvider.INSTANCE.getDOCUMENT());
        callbacks.put(ScanType.DOWNLOAD, DataSourceProvider.INSTANCE.getDOWNLOAD());

        callbacks.put(ScanType.LINE, DataSourceProvider.INSTANCE.getLINE());
        callbacks.put(ScanType.KAKAO_TALK, DataSourceProvider.INSTANCE.getKAKAO_TALK());
        callbacks.put(ScanType.TELEGRAM, DataSourceProvider.INSTANCE.getTELEGRAM());
        callbacks.put(ScanType.VIBER, DataSourceProvider.INSTANCE.getVIBER());
        callbacks.put(ScanType.TIKTOK, DataSourceProvider.INSTANCE.getTIKTOK());
    }

    /** Secondary scanners (APK, duplicate, big file) kept separate for deferred launch. */
    public final ArrayMap<ScanType, ScanCallback> fileCallbacks = new ArrayMap<>();

    {
        fileCallbacks.put(ScanType.APK, DataSourceProvider.INSTANCE.getAPK());
        fileCallbacks.put(ScanType.DUPLICATE_FILE, DataSourceProvider.INSTANCE.getDUPLICATE_FILE());
        fileCallbacks.put(ScanType.BIG_FILE, DataSourceProvider.INSTANCE.getBIG_FILE());
    }

    /** Tracks which ScanTypes have reported their results back. */
    public SparseIntArray completed = new SparseIntArray();
    /** ScanTypes that must all complete before the merged result is delivered, unless cancelled. */
    public final int[] requiredTypes = new int[]{
            ScanType.DEEP_CLEAN.getId(),
            ScanType.WECHAT.getId(),
            ScanType.QQ.getId(),
            ScanType.WHATSAPP.getId(),
            ScanType.FACEBOOK.getId(),
            ScanType.IMAGE.getId(),
            ScanType.VIDEO.getId(),
            ScanType.AUDIO.getId(),
            ScanType.DOCUMENT.getId(),
            ScanType.DOWNLOAD.getId(),

            ScanType.LINE.getId(),
            ScanType.KAKAO_TALK.getId(),
            ScanType.TELEGRAM.getId(),
            ScanType.VIBER.getId(),
            ScanType.TIKTOK.getId()
    };

    public final ArrayList<CleanItem> results = new ArrayList<>();

    public boolean running;
    public boolean cancelled;
    public boolean finished;
    public CleanCallback callback;
    public long startTime;

    @Override
    public void start(ScanType scanType, CleanCallback callback) {
        this.callback = callback;
        this.running = true;
        this.cancelled = false;
        this.finished = false;

        // results is the same list instance handed to the previous callback's onFilesFound;
        // ScanApi passes the app's listener a copy, so clearing it here leaves that copy intact.
        results.clear();
        // Clearing completed lets every scan type report again; without it the duplicate check in
        // onItemsReady would drop all reports of the new run.
        completed.clear();
        startTime = SystemClock.elapsedRealtime();

        // Only primary scanners start here; the secondary ones wait for the deep clean report.
        for (Map.Entry<ScanType, ScanCallback> entry : callbacks.entrySet()) {
            entry.getValue().start(entry.getKey(), foundListener);
        }
    }

    @Override
    public void stop(ScanType scanType) {
        // No merged result is sent here; delivery happens on the next onItemsReady call, which
        // sees the flag and finishes at once.
        cancelled = true;
        for (Map.Entry<ScanType, ScanCallback> entry : callbacks.entrySet()) {
            entry.getValue().stop(entry.getKey());
        }
        for (Map.Entry<ScanType, ScanCallback> entry : fileCallbacks.entrySet()) {
            entry.getValue().stop(entry.getKey());
        }
    }

    @Override
    public void deliverResults(ArrayList<ScanItem> items, ScanListener listener) {
        CacheHelper.checkCallbackArgs(this, listener);
    }

    @Override
    public boolean isRunning(ScanType scanType) {
        // The scan type is ignored; the answer covers the merged scan as a whole.
        return running;
    }

    public final FileFoundListener foundListener = new FileFoundListener() {
        @Override
        public void onError(CleanError failInfo) {
            CacheHelper.notifyFailure(this, failInfo);
        }

        @Override
        public void onFinish(ScanType scanType, int count) {
            // Every forwarded event is relabelled as ALL, so the caller cannot tell which scanner
            // produced it.
            if (callback != null) {
                callback.onFinish(ScanType.ALL, count);
            }
        }

        @Override
        public void onItemFound(ScanType scanType, int type, CleanItem item) {
            if (callback != null) {
                callback.onItemFound(ScanType.ALL, type, item);
            }
        }

        @Override
        public void onFilesFound(ScanType scanType, ArrayList<CleanItem> items, boolean fromCache) {
            // A null list is dropped without marking the type completed, so that type can still
            // report later and the merged result keeps waiting for it.
            if (items == null) return;

            // -1 is only a sentinel; any stored value means the type already reported. Because
            // this check runs first, a repeated deep clean report cannot launch the secondary
            // scanners twice.
            if (completed.get(scanType.getId(), -1) != -1) {
                return;
            }

            // When deep clean finishes, launch the secondary file-based scanners.
            if (scanType == ScanType.DEEP_CLEAN) {
                // Secondary scanners report into this same listener. Their types are not in
                // requiredTypes and fall to the default branch of toCleanItem, so they neither
                // hold back delivery nor add to results.
                for (Map.Entry<ScanType, ScanCallback> entry : fileCallbacks.entrySet()) {
                    entry.getValue().start(entry.getKey(), this);
                }
            }

            completed.put(scanType.getId(), 1);

            // Build a CleanItem from the items reported by this scanner.
            CleanItem cleanItem = toCleanItem(items, scanType);
            if (cleanItem != null) {
                results.add(cleanItem);
            }

            // finished limits delivery to once per start. Reports arriving afterwards still append
            // to results, the list the callback received; the app's listener holds ScanApi's copy.
            if (!finished) {
                if (cancelled || allCompleted(requiredTypes)) {
                    running = false;
                    finished = true;

                    long elapsed = SystemClock.elapsedRealtime() - startTime;

                    // Only a callback that is also a FileFoundListener gets the merged list; other
                    // callbacks see progress, found and path events only. The cancelled state is
                    // passed as the third argument.
                    if (callback instanceof FileFoundListener) {
                        ((FileFoundListener) callback).onFilesFound(ScanType.ALL, results, cancelled);
                    }

                    // Reset after delivery; finished already blocks a second delivery, so this
                    // only changes the flag until the next start or cancel.
                    cancelled = false;
                }
            }
        }

        @Override
        public void onDone(ScanType scanType, String path, long size, Bundle extras) {
            if (callback != null) {
                callback.onDone(ScanType.ALL, path, size, extras);
            }
        }

        @Override
        public void onStatus(ScanType scanType, SdkStatus result, boolean cancelled) {
            CacheHelper.checkCleanArgs(this, scanType, result);
        }
    };

    /**
     * Wraps a list of {@link CleanItem} entries into a single {@link CleanItem} of
     * {@link ScanItem} entries, setting its id and title key based on the scan type.
     *
     * @param items    The items to aggregate.
     * @param scanType The type of scan these items belong to.
     * @return A populated {@link CleanItem}, or {@code null} if the scan type is not a primary one.
     */
    private CleanItem toCleanItem(ArrayList<CleanItem> items, ScanType scanType) {
        // An empty items list still yields an item with no children and zero totals, so that
        // scanner still appears in results.
        CleanItem cleanItem = new CleanItem();
        cleanItem.setChildren(new ArrayList<>());

        // Convert each item into a ScanItem and accumulate totals.
        for (CleanItem item : items) {
            ScanItem scanItem = new ScanItem();
            scanItem.setIdBase(item.getLimit());
            scanItem.setTotalSize(item.getTotalSize());
            scanItem.setSizeA(item.getSelectedSize());
            scanItem.setChildren(item.getChildren());
            scanItem.setKeyA(item.getDesc());
            scanItem.setFlagG(item.isFlag());
            scanItem.setSizeB(item.getTime());
            // A scanner with zero total and zero selected counts as checked, since 0 == 0.
            scanItem.setFlagA(scanItem.getSizeA() == scanItem.getTotalSize());

            cleanItem.setTotalSize(cleanItem.getTotalSize() + scanItem.getTotalSize());
            cleanItem.setSelectedSize(cleanItem.getSelectedSize() + scanItem.getSizeA());

            cleanItem.getChildren().add(scanItem);
        }

        // Resolve the id and title key based on scan type.
        switch (scanType) {
            case DEEP_CLEAN:
                cleanItem.setLimit(6001);
                cleanItem.setTitle("str_res_alis_deep");
                break;
            case WECHAT:
                cleanItem.setLimit(6002);
                cleanItem.setTitle("str_res_alis_wechat");
                break;
            case QQ:
                cleanItem.setLimit(6003);
                cleanItem.setTitle("str_res_alis_qq");

                break;
            case WHATSAPP:
                cleanItem.setLimit(6004);
                cleanItem.setTitle("str_res_alis_whatsapp");

                break;
            case FACEBOOK:
                cleanItem.setLimit(6005);
                cleanItem.setTitle("str_res_alis_facebook");

                break;
            case IMAGE:
                cleanItem.setLimit(6006);
                cleanItem.setTitle("str_res_alis_image");

                break;
            case VIDEO:
                cleanItem.setLimit(6007);
                cleanItem.setTitle("str_res_alis_video");

                break;
            case AUDIO:
                cleanItem.setLimit(6008);
                cleanItem.setTitle("str_res_alis_audio");

                break;
            case DOCUMENT:
                cleanItem.setLimit(6009);
                cleanItem.setTitle("str_res_alis_document");

                break;
            case DOWNLOAD:
                cleanItem.setLimit(6010);
                cleanItem.setTitle("str_res_alis_download");

                break;

            case LINE:
                cleanItem.setLimit(6011);
                cleanItem.setTitle("str_res_alis_line");

                break;
            case KAKAO_TALK:
                cleanItem.setLimit(6012);
                cleanItem.setTitle("str_res_alis_kakao_talk");
                break;
            case TELEGRAM:
                cleanItem.setLimit(6013);
                cleanItem.setTitle("str_res_alis_telegram");
                break;
            case VIBER:
                cleanItem.setLimit(6014);
                cleanItem.setTitle("str_res_alis_viber");
                break;
            case TIKTOK:
                cleanItem.setLimit(6015);
                cleanItem.setTitle("str_res_alis_tiktok");
                break;

            // Returning null keeps results limited to the primary types listed above.
            default:
                return null;
        }

        // Label is never null.
        String label = cleanItem.getDesc();
        cleanItem.setDesc(label == null ? "" : label);

        return cleanItem;
    }

    /**
     * Checks that all specified scan types have reported results.
     *
     * @param requiredOrder Array of ScanType IDs that must all be present.
     * @return true if every required type has a result entry.
     */
    public final boolean allCompleted(int[] requiredOrder) {
        synchronized (completed) {
            for (int type : requiredOrder) {
                // -500 is a sentinel; the stored value is always 1, so any entry counts as
                // present. An empty requiredOrder returns true.
                if (completed.get(type, -500) == -500) {
                    return false;
                }
            }
            return true;
        }
    }
}
