/*
 * Finds image, audio and video files through MediaStore and collects them for a cleanup scan, then
 * starts the log engine's scan. scan() first checks five ScanResultCache entries; if all are
 * present, it reports MEDIA and LOG as finished at once, and otherwise it starts a ScanTask
 * thread. That thread reads MediaStore in pages of 5000 rows and passes each row to processCursor,
 * which picks a handler and a pending queue by MIME prefix. When MEDIA finishes, the callback
 * wrapper built in scan() moves the pending queues into CacheRegistry. The static running and
 * cancelled flags are shared by scan(), cancel(), the worker thread and that wrapper.
 */
package app.scan;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.clean.junk.BundleArgsKt;

import app.param.BundleSender;

import app.cache5.CacheRegistry;
import app.cache5.FileItem;
import app.cache5.ScanResultCache;
import app.cache5.TypedScanResult;

import app.cache.rule.FileHandler;
import app.pending.PendingQueues;
import app.clean.scan.ScanType;
import app.clean.ScanEngine;
import app.cache.param.ScanCallback;

public final class MediaFileScanner implements app.scan2.ScanEngine {
    /**
     * Shared instance; ScanTask runs every row through this object.
     */
    public static final MediaFileScanner instance = new MediaFileScanner();
    /**
     * Set to true only inside ScanTask's synchronized block, and cleared by the wrapper's onResult
     * for either MEDIA or LOG.
     */
    public static volatile boolean running = false;
    /**
     * Cleared at the start of each scan(); checked after each row, after each page and before the
     * log scan starts.
     */
    public static volatile boolean cancelled = false;

    /**
     * Turns one cursor row into a FileItem. Non-media rows and rows the handler rejects are
     * dropped without any callback.
     */
    public final void processCursor(Cursor cursor, ScanType scanType, ScanCallback wrapper) {
        int columnIndex = cursor.getColumnIndex("_data");
        String s = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
        int columnIndex2 = cursor.getColumnIndex("mime_type");
        String string = columnIndex2 >= 0 ? cursor.getString(columnIndex2) : null;
        File file;
        try {
            // If the _data column is missing or null, the File constructor throws and the row is
            // skipped.
            file = new File(s);
        } catch (Exception exception) {
            return;
        }
        String absolutePath = file.getAbsolutePath();
        ConcurrentLinkedQueue<FileItem> linkedQueue = null;
        FileHandler handler = null;

        int pendingQueue;
        // Only the MIME prefix matters, ignoring case. For example, "video/mp4" goes to the video
        // queue and handler, and "application/pdf" matches no prefix, so handler stays null and
        // the row is dropped.
        if (string != null) {
            pendingQueue = kotlin.text.StringsKt.startsWith(string, "video", true) ? 1 : 0;
        } else {
            pendingQueue = 0;
        }

        // Video is tested first, then audio, then image, so each row lands in at most one queue.
        if (pendingQueue != 0) {
            PendingQueues unused = PendingQueues.instance;
            linkedQueue = PendingQueues.videoItems;
            handler = BundleSender.getVideoHandler();
        } else {
            if (string != null) {
                pendingQueue = kotlin.text.StringsKt.startsWith(string, "audio", true) ? 1 : 0;
            } else {
                pendingQueue = 0;
            }

            if (pendingQueue != 0) {
                PendingQueues unused = PendingQueues.instance;
                linkedQueue = PendingQueues.audioItems;
                handler = BundleSender.getAudioHandler();
            } else {
                if (string != null) {
                    pendingQueue = kotlin.text.StringsKt.startsWith(string, "image", true) ? 1 : 0;
                } else {
                    pendingQueue = 0;
                }

                if (pendingQueue != 0) {
                    PendingQueues unused2 = PendingQueues.instance;
                    linkedQueue = PendingQueues.imageItems;
                    handler = BundleSender.getImageHandler();
                } else {
                    handler = null;
                }
            }
        }

        FileItem scanned = null;
        if (handler != null) {
            // The handler reads the remaining columns from the row under the cursor. A null return
            // means the file is not collected.
            scanned = handler.readFile(cursor, absolutePath, app.cache.param.ScanType.MEDIA);
        }

        if (scanned == null) {
            return;
        }

        // These items wait in the pending queue until the MEDIA result merges them into
        // CacheRegistry.
        if (linkedQueue != null) {
            linkedQueue.add(scanned);
        }

        // Progress goes through the default-argument form with level, path and timestamp. The
        // wrapper built in scan() ignores it.
        ScanCallback.onScanning$default(wrapper,
                scanType,
                app.cache.param.ScanType.MEDIA,
                scanned.level, scanned.path,
                scanned.timestamp, null, 32, null);
    }

    @Override
    public void cancel(ScanType scanType) {
        // Stops ScanTask's row loop after the current row, stops the log scan from starting, and
        // also cancels the log engine if it is already running.
        cancelled = true;
        app.scan2.ScanEngine engine = (app.scan2.ScanEngine) BundleSender.logCacheEngine.getValue();
        engine.cancel(scanType);
    }

    @Override
    public void scan(ScanType scanType, ScanCallback callback) {
        // Returns without any callback when there is no app context, or when a scan is already
        // marked running.
        Context ctx = ScanEngine.instance.getAppContext();
        if (ctx == null) return;

        if (running) return;

        // Clears any earlier cancel so a new scan can run. running is not set here, so two calls
        // close together can each start a thread; ScanTask's synchronized check stops the second
        // one.
        cancelled = false;

        final ScanCallback wrappedCallback;
        final Context context = ctx;
        final ScanType fScanType = scanType;

        wrappedCallback = new ScanCallback() {
            @Override
            public void onScanning(ScanType scanType, app.cache.param.ScanType internalScanType, int count, String path, long size, Bundle data) {
                // Progress is not forwarded.
            }

            @Override
            public void onResult(ScanType scanType, app.cache.param.ScanType internalScanType, TypedScanResult result, Bundle bundle) {
                // Any completion, MEDIA or LOG, marks the scanner idle again.
                running = false;

                if (internalScanType == app.cache.param.ScanType.MEDIA) {
                    Iterator iter;
                    FileItem fileItem;

                    PendingQueues pending = PendingQueues.instance;
                    // Images, videos and audio are skipped when their path is already in
                    // knownPaths. Each queue is cleared after it is drained, so the next scan
                    // starts empty.
                    iter = PendingQueues.imageItems.iterator();
                    while (iter.hasNext()) {
                        fileItem = (FileItem)iter.next();
                        CacheRegistry reg = CacheRegistry.instance;
                        if (!CacheRegistry.knownPaths.containsKey(fileItem.path)) {
                            CacheRegistry reg2 = CacheRegistry.instance;
                            CacheRegistry.imageItems.add(fileItem);
                        }
                    }
                    PendingQueues.imageItems.clear();

                    iter = PendingQueues.videoItems.iterator();
                    while (iter.hasNext()) {
                        fileItem = (FileItem)iter.next();
                        CacheRegistry reg = CacheRegistry.instance;
                        if (!CacheRegistry.knownPaths.containsKey(fileItem.path)) {
                            CacheRegistry reg2 = CacheRegistry.instance;
                            CacheRegistry.videoItems.add(fileItem);
                        }
                    }
                    PendingQueues.videoItems.clear();

                    iter = PendingQueues.audioItems.iterator();
                    while (iter.hasNext()) {
                        fileItem = (FileItem)iter.next();
                        CacheRegistry reg = CacheRegistry.instance;
                        if (!CacheRegistry.knownPaths.containsKey(fileItem.path)) {
                            CacheRegistry reg2 = CacheRegistry.instance;
                            CacheRegistry.audioItems.add(fileItem);
                        }
                    }
                    PendingQueues.audioItems.clear();

                    // Every scanned item goes to staleItems, with no path check.
                    iter = PendingQueues.scannedItems.iterator();
                    while (iter.hasNext()) {
                        fileItem = (FileItem)iter.next();
                        CacheRegistry reg = CacheRegistry.instance;
                        CacheRegistry.staleItems.add(fileItem);
                    }
                    PendingQueues.scannedItems.clear();

                    iter = PendingQueues.otherItems.iterator();
                    while (iter.hasNext()) {
                        fileItem = (FileItem)iter.next();
                        CacheRegistry reg = CacheRegistry.instance;
                        // Other items are checked against countsByPath rather than knownPaths.
                        if (!CacheRegistry.countsByPath.containsKey(fileItem.path)) {
                            CacheRegistry reg2 = CacheRegistry.instance;
                            CacheRegistry.otherItems.add(fileItem);
                        }
                    }
                    PendingQueues.otherItems.clear();

                } else {
                    app.cache.param.ScanType logType = app.cache.param.ScanType.LOG;
                }

                // The caller gets each completion with a null result; the collected items are read
                // from CacheRegistry instead.
                callback.onResult(scanType, internalScanType, null, bundle);
            }
        };

        Context context2 = context;

        // All five cached results must be present to skip the MediaStore query; missing even one
        // starts a full thread scan.
        TypedScanResult existing103 = ScanResultCache.INSTANCE.get(103);
        TypedScanResult existing105 = ScanResultCache.INSTANCE.get(105);
        TypedScanResult existing111 = ScanResultCache.INSTANCE.get(111);
        TypedScanResult existing112 = ScanResultCache.INSTANCE.get(112);
        TypedScanResult existing118 = ScanResultCache.INSTANCE.get(118);

        SystemClock.elapsedRealtime();

        // All cached results present: finish both scan types without querying.
        if (existing103 != null && existing105 != null && existing111 != null && existing112 != null && existing118 != null) {
            wrappedCallback.onResult(fScanType, app.cache.param.ScanType.MEDIA, null,
                    BundleArgsKt.factory.createDataFromCacheBundle(true));
            wrappedCallback.onResult(fScanType, app.cache.param.ScanType.LOG, null,
                    BundleArgsKt.factory.createDataFromCacheBundle(true));
        } else {
            // Kotlin's thread helper starts a named non-daemon thread at once, with default
            // priority. Its completions arrive on that thread, not on the caller's.
            ThreadsKt.thread(true, false, null, "scan-sdcard-media", -1,
                    new ScanTask(context2, fScanType, wrappedCallback));
        }
    }

    /**
     * Worker body for the scan thread, written as a Kotlin Function0 so ThreadsKt.thread can run
     * it.
     */
    public static final class ScanTask extends Lambda<Unit> implements Function0<Unit> {
        public final Context context;
        public final ScanType scanType;
        public final ScanCallback callback;

        public ScanTask(Context context, ScanType scanType, ScanCallback callback) {
            super(0);
            this.context = context;
            this.scanType = scanType;
            this.callback = callback;
        }

        @Override
        public Unit invoke() {
            // Locks on the class so that only one thread at a time moves running from false to
            // true. A second task that finds it set returns without any callback.
            synchronized (MediaFileScanner.class) {
                if (running) return Unit.INSTANCE;

                running = true;
            }

            MediaFileScanner result;
            Context context = this.context;
            ScanType fScanType = this.scanType;
            ScanCallback wrapper = this.callback;

            result = MediaFileScanner.instance;
            String [] projection = new String[] {"_id", "_data", "_size", "mime_type", "date_modified", "date_added", "duration"};
            Uri uri = MediaStore.Files.getContentUri("external");

            // These are the MediaStore media_type values for image (1), video (3) and audio (2).
            // The same three values fill the three placeholders in the selection.
            String[] mediaTypes = new String[] {String.valueOf(1), String.valueOf(3), String.valueOf(2)};
            int totalProcessed = 0;
            int batchCount = 0;
            Cursor cursor = null;

            // Page through the matching MediaStore rows, 5000 at a time.
            while (true) {
                try {
                    // On API 30 and later, paging uses ContentResolver's Bundle query arguments.
                    // Older releases add the limit and offset to the sort-order string.
                    if (Build.VERSION.SDK_INT >= 30) {
                        Bundle queryArgs = new Bundle();
                        queryArgs.putString("android:query-arg-sql-selection", "media_type =? or media_type =? or media_type =?");
                        queryArgs.putStringArray("android:query-arg-sql-selection-args", mediaTypes);
                        queryArgs.putInt("android:query-arg-offset", totalProcessed);
                        queryArgs.putInt("android:query-arg-limit", 5000);
                        cursor = context.getContentResolver().query(uri, projection, queryArgs, null);
                    } else {
                        cursor = context.getContentResolver().query(uri, projection,
                                "media_type =? or media_type =? or media_type =?", mediaTypes,
                                "_id limit 5000 offset " + totalProcessed);
                    }
                    // totalProcessed is the next offset. For example, a first page of 5000 rows
                    // sets the offset to 5000; a second page of 1200 sets it to 6200; the third
                    // query then returns nothing and the loop ends.
                    int fetched = cursor == null ? 0 : cursor.getCount();
                    boolean paged = cursor != null && cursor.moveToFirst() && fetched > 0;
                    if (paged) {
                        totalProcessed = totalProcessed + fetched;
                        batchCount++;
                        do {
                            result.processCursor(cursor, fScanType, wrapper);
                        } while (cursor.moveToNext() && !MediaFileScanner.cancelled);
                    }
                    // An empty page is the normal way out of the loop; a missing cursor and a
                    // cancel end it too. Each reports MEDIA finished, which runs the pending-queue
                    // merge in the wrapper.
                    if (!paged || MediaFileScanner.cancelled) {
                        wrapper.onResult(fScanType, app.cache.param.ScanType.MEDIA, null, null);
                        break;
                    }
                } catch (Exception e) {
                    // A failed query or a handler exception still reports MEDIA finished. This
                    // clears running and merges whatever was already queued.
                    wrapper.onResult(fScanType, app.cache.param.ScanType.MEDIA, null, null);
                    break;
                } finally {
                    // The cursor is closed after every page, including the last one and any that
                    // failed. Errors on close are ignored so they cannot replace the break or the
                    // result already sent.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception ignored) {}
                    }
                }

                // Stops after 5000 pages, which is 25,000,000 rows at 5000 per page, and reports
                // MEDIA finished.
                if (batchCount >= 5000) {
                    wrapper.onResult(fScanType, app.cache.param.ScanType.MEDIA, null, null);
                    break;
                }
            }

            // The log scan starts only after the MEDIA pass ends and only if it was not cancelled.
            // It gets the same wrapped callback, so its LOG result also clears running and reaches
            // the caller.
            if (!MediaFileScanner.cancelled) {
                ((app.scan2.ScanEngine) BundleSender.logCacheEngine.getValue()).scan(this.scanType, this.callback);
            }
            return Unit.INSTANCE;
        }
    }
}
