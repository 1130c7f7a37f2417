/*
 * Collects per-item scan results on a background HandlerThread, turns them into CleanState objects
 * grouped by id, and reports each finished group and each scan type that has all its data.
 * startScan packs a result and its bundle into a FLAG_START_SCAN message. The handler caches it,
 * marks the item in scannedIds, builds a state with a DataLookup, stores it in results, and calls
 * notifyScanFinish once every id of the group is scanned. scannedIds and results are shared
 * between the handler thread and reset, which clears both and drops queued messages.
 */
package app.scan3;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.clean.junk.CleanState;
import app.cache.impl.DataLookup;
import app.cache.holder.ActionItem;
import app.clean.junk.BundleArgsKt;
import app.clean.junk.ScanItem;
import app.clean.scan.CleanCallback;
import app.clean.scan.ScanType;

import app.cache5.TypedScanResult;
import app.cache5.SingleScanFinishData;
import app.cache5.ScanResultCache;
import app.scan6.CacheHelper;

public class ScanController {
    /**
     * Item ids a fast scan must collect before it counts as complete; all 12 also appear in
     * DEEP_SCAN_IDS.
     */
    public static final int[] FAST_SCAN_IDS = new int[]{
            102, 123, 104, 106, 107, 103, 124, 110, 109, 108, 125, 126
    };

    /**
     * The 21 item ids that the deep, big-file, duplicate-file and APK scan types must all have
     * scanned before onObtainedAllNeededData fires.
     */
    public static final int[] DEEP_SCAN_IDS = new int[]{
            101, 124, 102, 103, 125, 104, 105, 106, 107, 109, 110, 108,
            111, 112, 113, 115, 118, 119, 123, 126, 127
    };


    public HandlerThread thread;
    public Handler handler;
    /**
     * Maps each scanned item id to 1; an id is unscanned exactly when get with default -500
     * returns -500.
     */
    public SparseIntArray scannedIds;
    /**
     * Latest CleanState per group id; a later item in the same group replaces the earlier entry.
     */
    public SparseArray<CleanState> results;

    public final Function2<Integer, CleanState, Unit> onItemScanFinish;
    public final Function1<ScanType, Unit> onObtainedAllNeededData;

    public ScanController(
            @NotNull Function2<? super Integer, ? super CleanState, Unit> onItemScanFinish,
            @NotNull Function1<? super ScanType, Unit> onObtainedAllNeededData
    ) {
        this.onItemScanFinish = (Function2<Integer, CleanState, Unit>) onItemScanFinish;
        this.onObtainedAllNeededData = (Function1<ScanType, Unit>) onObtainedAllNeededData;

        scannedIds = new SparseIntArray();
        results = new SparseArray<>();
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive; both callbacks therefore run on this thread when invoked from the handler.
        thread = new HandlerThread("nonUi");
        thread.start();
        Looper looper = thread.getLooper();
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case ScanController.FLAG_START_SCAN -> {
                        final int scanType = msg.arg1;
                        final boolean isFastScan = msg.arg2 == 1;
                        final SingleScanFinishData data = msg.obj instanceof SingleScanFinishData ? (SingleScanFinishData) msg.obj : null;
                        if (data != null) {
                            final TypedScanResult scanResult = data.typedScanResult;
                            final Bundle bundle = data.extras;
                            // A result replayed from the cache (isDataFromCache in its bundle) is
                            // not put into the cache again.
                            final boolean isEmpty = BundleArgsKt.factory.readIsDataFromCache(bundle);
                            if (scanResult != null) {
                                final int itemId = scanResult.type;
                                // only full scans whose bundle was not found in the lookup are cached
                                if (!isFastScan && !isEmpty) {
                                    // The cache put happens before the duplicate check, so a
                                    // repeated full-scan result for the same item is still written
                                    // to the cache.
                                    ScanResultCache.INSTANCE.put(itemId, scanResult);
                                }
                                // Only the first result per item is processed. If item 104 arrives
                                // twice, the first time get returns -500 and it is marked 1; the
                                // second time get returns 1 and the rest is skipped.
                                if (scannedIds.get(itemId, -500) == -500) {
                                    scannedIds.put(itemId, 1);
                                    final int groupId = ScanItem.COMPANION.resolveIdBase(itemId);
                                    DataLookup scanner = null;
                                    // A single item uses createResponse. A non-empty list uses
                                    // createDefaults for the listed ids and createRequestBuilder
                                    // otherwise. With no item and an empty list no state is
                                    // stored, yet the item still counts as scanned.
                                    if (scanResult.item != null) {
                                        scanner = ActionItem.getProviderFactory().createResponse();
                                    } else if (scanResult.items.size() != 0) {
                                        switch (itemId) {
                                            case 116, 117, 120, 121, 136, 128, 129, 130, 131, 132 ->
                                                    scanner = ActionItem.getProviderFactory().createDefaults();
                                            default -> scanner = ActionItem.getProviderFactory().createRequestBuilder();
                                        }
                                    }
                                    if (scanner != null) {
                                        final CleanState state = scanner.lookup(scanResult);
                                        if (state != null) {
                                            results.put(groupId, state);
                                        }
                                    }
                                    // the group is finished once every item it depends on has been scanned
                                    final int[] groupIds = ScanItem.COMPANION.idsFor(groupId);
                                    // A null id array means the group is never reported from this
                                    // path, while an empty array counts as finished at once.
                                    if (groupIds != null && filterUnscanned(groupIds).isEmpty()) {
                                        CleanState state = results.get(groupId);
                                        // With no stored state the listener still gets a group-id
                                        // state with zero total and selected size.
                                        if (state == null) {
                                            state = new CleanState();
                                            state.setId(groupId);
                                            state.setTotalSize(0L);
                                            state.setSelectedSize(0L);
                                        }
                                        notifyScanFinish(scanType, state);
                                    }
                                }
                            }
                        }
                    }
                    // Receives an already built CleanState; it is reported but not stored in
                    // results.
                    case ScanController.FLAG_FINISH_SCAN -> {
                        final int scanType = msg.arg1;
                        final int subType = msg.arg2;
                        final CleanState result = msg.obj instanceof CleanState ? (CleanState) msg.obj : null;
                        if (result != null) {
                            // mark every item the finished result covers as scanned
                            final int[] subTypes = ScanItem.COMPANION.idsFor(result.getId());
                            if (subTypes != null) {
                                for (int type : subTypes) {
                                    scannedIds.put(type, 1);
                                }
                            }
                            notifyScanFinish(scanType, result);
                        }
                    }
                }
            }
        };

    }

    /**
     * Always reports the single result first, then decides whether the whole scan type is
     * complete. For FAST_SCAN with 11 of 12 ids scanned, filterUnscanned returns one id and ok
     * stays false; the last result makes it true.
     */
    public final void notifyScanFinish(int scanType, CleanState result) {
        onItemScanFinish.invoke(scanType, result);
        boolean ok = false;
        if (scanType == ScanType.DEEP_CLEAN.getId()) {
            ok = filterUnscanned(DEEP_SCAN_IDS).isEmpty();
        } else if (scanType == ScanType.FAST_SCAN.getId()) {
            ok = filterUnscanned(FAST_SCAN_IDS).isEmpty();
        } else if (scanType == ScanType.WECHAT.getId()
                || scanType == ScanType.QQ.getId()
                || scanType == ScanType.WHATSAPP.getId()
                || scanType == ScanType.RESIDUAL.getId()
        ) {
            // These types need no id list, so onObtainedAllNeededData fires after every result
            // reported for them.
            ok = true;
        } else if (scanType == ScanType.BIG_FILE.getId()) {
            ok = filterUnscanned(DEEP_SCAN_IDS).isEmpty();
        } else if (scanType == ScanType.DUPLICATE_FILE.getId()) {
            ok = filterUnscanned(DEEP_SCAN_IDS).isEmpty();
        } else if (
                scanType == ScanType.FACEBOOK.getId()
        ) {
            ok = true;
        } else if (scanType == ScanType.APK.getId()) {
            ok = filterUnscanned(DEEP_SCAN_IDS).isEmpty();
        } else if (
                scanType == ScanType.LINE.getId()
                        || scanType == ScanType.KAKAO_TALK.getId()
                        || scanType == ScanType.TELEGRAM.getId()
                        || scanType == ScanType.VIBER.getId()
                        || scanType == ScanType.TIKTOK.getId()
                        || scanType == ScanType.YOUTUBE.getId()
        ) {
            ok = true;
        }
        // A type id matching no branch leaves ok false, so only the per-item callback fires.
        if (ok) {
            onObtainedAllNeededData.invoke(CacheHelper.scanTypeFromId(scanType));
        }
    }

    // returns the given items that have not been scanned yet
    public final ArrayList<Integer> filterUnscanned(final int[] allScanItems) {
        // Holds the scannedIds lock for the whole scan so the returned list reflects one
        // consistent snapshot of scanned ids. The result keeps the input order, and an empty input
        // gives an empty list.
        synchronized (scannedIds) {
            ArrayList<Integer> result = new ArrayList<Integer>();
            for (int item : allScanItems) {
                if (scannedIds.get(item, -500) == -500) {
                    result.add(item);
                }
            }
            return result;
        }
    }

    /**
     * Value placed in Message.what; the handler switches on it together with FLAG_FINISH_SCAN.
     */
    protected static final int FLAG_START_SCAN = 16;

    public final void startScan(
            @NotNull ScanType scanType,
            @NotNull app.cache.param.ScanType internalScanType,
            @Nullable TypedScanResult timestamp,
            @Nullable CleanCallback onScanFinishCallback,
            final boolean isFastScan,
            @Nullable Bundle results
    ) {
        // arg1 carries the scan type id and arg2 encodes isFastScan as 1 or 0; the handler reads
        // both back from the message.
        Message msg = handler.obtainMessage();
        msg.what = FLAG_START_SCAN;
        msg.arg1 = scanType.getId();
        msg.arg2 = isFastScan ? 1 : 0;
        msg.obj = new SingleScanFinishData(timestamp, results);
        msg.sendToTarget();
    }

    protected static final int FLAG_FINISH_SCAN = 17;

    /**
     * Clears progress so a new scan starts with every id unscanned. Queued messages are removed so
     * older results are not applied after the reset, though a message already being handled still
     * completes. The thread keeps running, so the controller stays usable.
     */
    public final void reset() {
        scannedIds.clear();
        results.clear();
        handler.removeCallbacksAndMessages(null);
    }
}
