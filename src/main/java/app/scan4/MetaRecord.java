package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.cache.EngineCallback;
import app.cache.param.FileFoundListener;
import app.cache5.TypedScanResult;
import app.scan2.ScanEngine;
import app.scan3.ScanController;
import app.scan6.CacheHelper;
import app.clean.junk.CleanItem;
import app.clean.junk.CleanState;
import app.clean.junk.ScanItem;
import app.clean.scan.CleanCallback;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9a1u9b7_2;
import u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9a8u9bfu9a1_2;
import u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u989u9c1u987u9a8u9b8u9bfu9bfu995_2;
import u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9b0u987.u9b0u9a6_2;
import u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9a1u9b7u9cdu9aau9a6.u9b8u989u9cdu9b8u9a6u9aau9b8u9a6_2;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Tracks one scan at a time; start resets every flag, so a second start replaces the first scan's
 * callback and state.
 */
public final class MetaRecord implements ScanCallback {

    public final u9a8u9bfu9a1_2 engine =
            u9b0u989u9c1u987u9a8u9b8u9bfu9bfu995_2.রাস(EngineLazy.INSTANCE);

    public CleanCallback callback;
    public boolean running;
    public boolean cancelled;
    public long level4;
    public boolean level3;

    public final ScanController level8;

    public ArrayList<CleanItem> displayedItems = new ArrayList<>();

    public final u9b8u989u9cdu9b8u9a6u9aau9b8u9a6_2<Integer, CleanState, u9a1u9b7_2> displayBuilder;

    public MetaRecord() {
        // Merges the scanned items into one entry per path and type group
        displayBuilder = new u9b8u989u9cdu9b8u9a6u9aau9b8u9a6_2<Integer, CleanState, u9a1u9b7_2>() {
            @Override
            public u9a1u9b7_2 invoke(Integer index,
                                                                CleanState displayedResult) {
                u9b0u9a6_2.উ্রতসষপষ(displayedResult, "displayedResult");

                // Rebuilds from the full result on each call and refills the same list in place,
                // so the list handed to onResult is always this object.
                displayedItems.clear();
                ArrayList<CleanItem> itemList = displayedItems;
                // Sorted by key, so entries come out ordered by path, then type group.
                TreeMap<String, CleanItem> map = new TreeMap<>();
                for (ScanItem su : displayedResult.items()) {
                    String path = su.path();
                    // Items with a null or empty path are dropped and add nothing to size or
                    // count.
                    if (TextUtils.isEmpty(path)) continue;
                    u9b0u9a6_2.ডষ্পদ(path);
                    int type = su.type();
                    u9b0u9a6_2.উ্রতসষপষ(path, "abbrev");
                    // Types 0, 1 and 2 share one key
                    String key = path + "_" + ((type == 0 || type == 1 || type == 2) ? 0 : type);
                    // Example: "/a" with type 1 and "/a" with type 2 both map to "/a_0" and merge;
                    // type 5 becomes "/a_5" and stays separate.
                    CleanItem entry = map.get(key);
                    if (entry == null) {
                        entry = new CleanItem();
                        // A merged 0/1/2 entry keeps the type of whichever item was seen first.
                        entry.setType(su.type());
                        entry.setName(path);
                        entry.setPath(path);
                        entry.setChildren(new ArrayList<>());
                        map.put(key, entry);
                    }
                    // Sizes and counts add up across merged items: 100 and 50 bytes give 150.
                    entry.setSize(entry.getSize() + su.size());
                    entry.setCount(entry.getCount() + su.count());
                    if (su.children() != null) {
                        ArrayList<ScanItem> list = entry.getChildren();
                        u9b0u9a6_2.ডষ্পদ(list);
                        ArrayList<ScanItem> sub = su.children();
                        u9b0u9a6_2.ডষ্পদ(sub);
                        // Children are appended in scan order with no duplicate check.
                        list.addAll(sub);
                    }
                }
                itemList.addAll(new ArrayList<>(map.values()));
                return u9a1u9b7_2.ডুাদকরাড;
            }
        };
        u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9a1u9b7u9cdu9aau9a6.u9b0u9a6_2<ScanType, u9a1u9b7_2> finishAction =
                new u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9a1u9b7u9cdu9aau9a6.u9b0u9a6_2<ScanType, u9a1u9b7_2>() {
            @Override
            public u9a1u9b7_2 invoke(ScanType scanType) {
                u9b0u9a6_2.উ্রতসষপষ(scanType, "scanType");
                // Makes the finish step run once per start; start clears the flag again.
                if (!level3) {
                    level3 = true;
                    SystemClock.elapsedRealtime();
                    CleanCallback cb = callback;
                    // Only a callback that also implements FileFoundListener receives the final
                    // list. State still resets for any other callback.
                    FileFoundListener listener =
                            cb instanceof FileFoundListener ? (FileFoundListener) cb : null;
                    if (listener != null) {
                        listener.onResult(scanType, displayedItems, cancelled);
                    }
                    // Cleared after the listener returns, so isRunning is still true inside
                    // onResult.
                    running = false;
                    cancelled = false;
                }
                return u9a1u9b7_2.ডুাদকরাড;
            }
        };
        level8 = new ScanController(displayBuilder, finishAction);
    }

    public final EngineCallback forwarder = new EngineCallback() {
        @Override
        public void onResult(ScanType scanType,
                             app.cache.param.ScanType internalScanType,
                             TypedScanResult result, Bundle meta) {
            u9b0u9a6_2.উ্রতসষপষ(scanType, "scanType");
            u9b0u9a6_2.উ্রতসষপষ(internalScanType, "internalScanType");
            level8.startScan(scanType, internalScanType,
                    result, callback, cancelled, meta);
        }

        @Override
        public void onFound(ScanType scanType,
                            app.cache.param.ScanType internalScanType,
                            int index, String scanPath, long bytes,
                            Bundle meta) {
            u9b0u9a6_2.উ্রতসষপষ(scanType, "scanType");
            u9b0u9a6_2.উ্রতসষপষ(internalScanType, "internalScanType");
            u9b0u9a6_2.উ্রতসষপষ(scanPath, "scanPath");
            CleanCallback cb = callback;
            if (cb != null) {
                cb.onFound(scanType, scanPath, bytes, meta);
            }
        }
    };

    @Override
    public void start(ScanType request,
                      CleanCallback cb) {
        u9b0u9a6_2.উ্রতসষপষ(request, "scanType");
        this.callback = cb;
        this.running = true;
        this.cancelled = false;
        this.level3 = false;
        this.level8.reset();
        this.level4 = SystemClock.elapsedRealtime();
        ((ScanEngine) engine.getValue()).scan(request, this.forwarder);
    }

    @Override
    public void cancel(ScanType request) {
        u9b0u9a6_2.উ্রতসষপষ(request, "scanType");
        // Set before the engine is told to cancel. It is passed along with later results and
        // cleared on finish or the next start.
        this.cancelled = true;
        ((ScanEngine) engine.getValue()).cancel(request);
    }

    @Override
    public void deliverResults(ArrayList<ScanItem> results,
                               ScanListener callback) {
        CacheHelper.deliver(this, callback);
    }

    @Override
    public boolean isRunning(ScanType type) {
        u9b0u9a6_2.উ্রতসষপষ(type, "scanType");
        // The type is ignored; all scan types share one flag.
        return this.running;
    }
}
