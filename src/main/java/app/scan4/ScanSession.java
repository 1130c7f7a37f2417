package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;

import app.scan2.ScanEngine;
import app.cache5.TypedScanResult;
import app.scan3.ScanController;
import app.scan6.CacheHelper;
import app.cache.param.FileFoundListener;
import app.param.BundleSender;
import app.clean.junk.CleanItem;
import app.clean.junk.CleanState;
import app.clean.junk.ScanItem;
import app.clean.scan.CleanCallback;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.clean.resource.ResourceNames;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Field that holds the ScanController, built from the two handlers the constructor creates: the
 * first is called per grouped state, and the second is called per scan type and, on its first call
 * after start, hands the collected groups to a FileFoundListener.
 */
public final class ScanSession implements ScanCallback {

    public final ScanController controller;
    /**
     * Holds the groups collected since the last start: start clears it, the state handler appends
     * to it, and the per-type handler passes a copy of it to the listener.
     */
    public final ArrayList<CleanItem> results = new ArrayList<>();
    public final Function2<Integer, CleanState, Unit> stateHandler;
    public final app.cache.param.ScanCallback scanCallback;

    /**
     * Set true by start and false by the per-type handler on its first call; isRunning reports it.
     */
    public boolean active;

    /**
     * Elapsed-realtime timestamp taken in start.
     */
    public long startTime;

    /**
     * Makes the per-type handler act only once per start; start resets it.
     */
    public boolean started;

    /**
     * Set by stop, cleared by start and again after the listener call; it is passed to
     * controller.startScan and onFilesFound so they can tell that the run was stopped.
     */
    public boolean completed;

    /**
     * May be null, so every report first checks it.
     */
    public CleanCallback callback;

    public ScanSession() {
        final Function2<Integer, CleanState, Unit> function2 = new Function2<Integer, CleanState, Unit>() {
            @Override
            public Unit invoke(Integer o, CleanState o2) {
                // The integer is a scan type id, which CacheHelper turns into the ScanType passed
                // to onItemFound.
                int i = ((Number)o).intValue();
                CleanState it = ((CleanState)o2);
                Intrinsics.checkNotNullParameter(it, "displayedResult");
                ScanType scanType = CacheHelper.scanTypeFromId(i);
                // results with these codes are not reported as groups
                switch (it.getId()){
                    case 1008:
                    case 1009:
                    case 1010:
                    case 1015:
                    case 1018:
                    case 1014:
                    case 1011:
                        break;
                    // Example: a state with id 1001, total size 4096 and two children of sizes 0
                    // and 4096 becomes a level-101 group that keeps only the 4096 child, and that
                    // child gets the group as its parent.
                    default: {
                        CleanItem item = new CleanItem();
                        item.setLimit(it.getId());
                        item.setLevel(101);
                        item.setChildren(it.getItems());
                        item.setTotalSize(it.getTotalSize());
                        item.setSelectedSize(it.getSelectedSize());
                        int type = item.getLimit();
                        // The title is the string resource name of the type ("undefined" for an
                        // unknown one).
                        item.setTitle(ResourceNames.INSTANCE.getStringKey(type));
                        String title = item.getTitle();
                        Intrinsics.checkNotNull(title);
                        item.setDesc(title);
                        if (item.getChildren() != null) {
                            java.util.List<ScanItem> children = item.getChildren();
                            Intrinsics.checkNotNull(children);
                            if (!children.isEmpty()) {
                                // A group whose total is 0 is still kept if its type is 1024;
                                // otherwise a group with a zero total or no children is not
                                // stored, and the callback gets null instead of an item.
                                if (item.getTotalSize() != 0 || item.getLimit() == 1024) {
                                    java.util.List<ScanItem> children2 = item.getChildren();
                                    Intrinsics.checkNotNull(children2);
                                    Iterator<ScanItem> iterator = children2.iterator();
                                    Intrinsics.checkNotNullExpressionValue(iterator, "groupItem.children!!.iterator()");
                                    // empty children are dropped unless they are of type 1024
                                    while (iterator.hasNext()) {
                                        Object child = iterator.next();
                                        Intrinsics.checkNotNullExpressionValue(child, "childIterator.next()");
                                        ScanItem childItem = (ScanItem) child;
                                        if (childItem.getTotalSize() == 0 && childItem.getIdBase() != 1024) {
                                            iterator.remove();
                                        } else {
                                            childItem.setParent(item);
                                        }
                                    }
                                    // Only groups that pass the checks above reach results, so
                                    // results holds exactly the items sent to onItemFound as
                                    // non-null.
                                    ScanSession.this.results.add(item);
                                    CleanCallback cb = ScanSession.this.callback;
                                    if (cb != null) {
                                        cb.onItemFound(scanType, item.getLimit(), item);
                                        return Unit.INSTANCE;
                                    }
                                    return Unit.INSTANCE;
                                }
                            }
                        }
                        // Reached when the children are null or empty, or when the total is 0 and
                        // the type is not 1024; the callback still learns the type id.
                        CleanCallback cb = ScanSession.this.callback;
                        if (cb != null) {
                            cb.onItemFound(scanType, item.getLimit(), null);
                        }
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
        };
        this.stateHandler = function2;
        final Function1<ScanType, Unit> function1 = new Function1<ScanType, Unit>() {
            @Override
            public Unit invoke(ScanType o) {
                ScanType scanType = (ScanType)o;
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                // Later calls for the same run fall through without reporting.
                if (!ScanSession.this.started) {
                    ScanSession.this.started = true;
                    SystemClock.elapsedRealtime();
                    long startedAt = ScanSession.this.startTime;
                    CleanCallback cb = ScanSession.this.callback;
                    FileFoundListener fileFoundListener = null;
                    if (cb instanceof FileFoundListener) {
                        fileFoundListener = (FileFoundListener) cb;
                    }
                    // A copy: the next start (JunkScanManager starts the APK, duplicate and big-file
                    // runs of this session as soon as it hears of these) clears results.
                    if (fileFoundListener != null) {
                        fileFoundListener.onFilesFound(
                                scanType, new ArrayList<>(ScanSession.this.results), ScanSession.this.completed);
                    }
                    // Clearing active makes isRunning false; completed is reset only after it has
                    // been passed to the listener.
                    ScanSession.this.active = false;
                    ScanSession.this.completed = false;
                }
                return Unit.INSTANCE;
            }
        };

        // The controller is built after both handlers exist, so it can call them as soon as
        // scanCallback forwards results.
        this.controller = new ScanController(function2, function1);

        // The engine calls this object: onResult sends results to the controller along with the
        // current callback and completed flag, and onScanning sends progress straight to the
        // callback.
        this.scanCallback = new app.cache.param.ScanCallback() {
            @Override
            public void onResult(ScanType scanType, app.cache.param.ScanType internalScanType, TypedScanResult payload, Bundle streamState) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                TypedScanResult resultCopy =  payload;
                if (resultCopy != null) {
                    // Raises the payload level to at least the engine's cleaning level; for
                    // example, a payload at level 1 is forwarded at 3 when the cleaning level is
                    // 3, while a payload at level 5 stays at 5.
                    if (resultCopy.level < app.clean.ScanEngine.cleaning.level) {
                        resultCopy.level = app.clean.ScanEngine.cleaning.level;
                    }
                }
                ScanSession.this.controller.startScan(scanType, internalScanType,
                        resultCopy, ScanSession.this.callback, ScanSession.this.completed,
                        streamState);
            }

            @Override
            public void onScanning(ScanType scanType, app.cache.param.ScanType internalScanType, int labelKey,
                                    String filePath, long bytes, Bundle extraActions) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(filePath, "scanPath");
                CleanCallback cb = ScanSession.this.callback;
                if (cb != null) {
                    // Progress for each scanned path is forwarded as onDone with its byte count;
                    // nothing is sent when no callback is set.
                    cb.onDone(scanType, filePath, bytes, extraActions);
                }
            }
        };
    }

    @Override
    public void start(ScanType scanType, CleanCallback callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // All state is reset, results cleared and the controller reset before the engine is asked
        // to scan, so the engine's results for this run go into an empty list and a fresh
        // controller.
        this.callback = callback;
        this.active = true;
        this.completed = false;
        this.started = false;
        this.results.clear();
        this.controller.reset();
        this.startTime = SystemClock.elapsedRealtime();
        // Registers the scan type with ScanLog before the engine starts.
        ScanLog.registry.startScan(scanType);
        ((app.scan2.ScanEngine) BundleSender.deepCleanEngine.getValue())
                .scan(scanType, this.scanCallback);
    }

    @Override
    public void stop(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The completed flag is set before the engine is asked to cancel, so results and the
        // listener call that follow the cancel request see the stop.
        this.completed = true;
        ((app.scan2.ScanEngine) BundleSender.deepCleanEngine.getValue()).cancel(scanType);
    }

    @Override
    public void deliverResults(ArrayList<ScanItem> results, ScanListener listener) {
        // Only checks the session and listener through CacheHelper; the results argument is not
        // read here.
        CacheHelper.checkCallbackArgs(this, listener);
    }

    @Override
    public boolean isRunning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Returns the session-wide flag for any scanType.
        return this.active;
    }

}
