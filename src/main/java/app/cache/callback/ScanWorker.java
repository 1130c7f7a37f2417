/*
 * Walks a storage tree across threads. Each worker takes directory items from the manager's
 * dirQueue and lists their children. Subdirectories go back on dirQueue up to maxDepth, and files
 * go on fileQueue for QueueConsumer. Items with a uri are listed through the document-file API.
 * Items with only a path are listed through java.io.File, where names at the first two levels set
 * category flags and children inherit their parent's subtree flag. A directory with an empty
 * listing is handed to fileQueue itself, marked complete.
 */
package app.cache.callback;

import android.content.Context;
import android.os.Build;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import app.fileindex.DocumentFileWrapper;
import app.cache.param.DocumentFiles;
import app.cache.param.StoragePaths;

public final class ScanWorker implements Runnable {
    public final Context context;
    /**
     * This is the deepest level at which a child directory is still queued; files are queued at
     * any depth. With maxDepth 3, a folder at depth 4 is dropped and its contents are never
     * listed, while a file at depth 4 still reaches fileQueue.
     */
    public final int maxDepth;
    public final ScanManager scanManager;
    // The Android/data tree, built once for every worker (see processItem).
    public static DocumentFile indexer;

    public ScanWorker(Context context, int maxDepth, ScanManager scanManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(scanManager, "scanManager");
        this.context = context;
        this.maxDepth = maxDepth;
        this.scanManager = scanManager;
    }

    @Override
    public void run() {
        while (this.scanManager.running) {
            ScanItem item;
            try {
                // A worker ends after 500 ms with nothing to take, even while running stays true.
                item = this.scanManager.dirQueue.poll(500L, TimeUnit.MILLISECONDS);
                if (item == null) {
                    return;
                }
            } catch (InterruptedException interruptedException) {
                return;
            }
            try {
                // Any Throwable from one directory is swallowed, so that item is skipped and the
                // worker keeps going.
                processItem(item);
            } catch (Throwable unused) {
            }
        }
    }

    public final void processItem(ScanItem scanItem) {
        // Items with a uri take the document branch, and their path is not read.
        if (scanItem.uri != null) {
            ArrayList<DocumentFileWrapper> listDocuments = (ArrayList<DocumentFileWrapper>) DocumentFiles.INSTANCE.listChildren(this.context, scanItem.uri);
            if (listDocuments.isEmpty()) {
                scanItem.complete = true;
                scanItem.queued = true;
                this.scanManager.fileQueue.add(scanItem);
                return;
            }
            for (DocumentFileWrapper documentFileWrapper : listDocuments) {
                ScanItem scanItem2 = new ScanItem();
                scanItem2.depth = scanItem.depth + 1;
                scanItem2.uri = documentFileWrapper.uri;
                // Every child of a document-tree listing is marked restricted, like children of
                // the data folder in the File branch.
                scanItem2.restricted = true;
                scanItem2.volume = documentFileWrapper;
                LinkedBlockingQueue<ScanItem> linkedBlockingQueue = documentFileWrapper.isDirectory() ? this.scanManager.dirQueue : this.scanManager.fileQueue;
                // The same depth rule as in the File branch applies to directories; files are
                // always queued.
                if (!documentFileWrapper.isDirectory() || scanItem2.depth <= this.maxDepth) {
                    linkedBlockingQueue.add(scanItem2);
                }
            }
            return;
        }
        String str = scanItem.path;
        // A missing or empty path drops the item, and nothing is queued.
        if (str == null || str.length() == 0) {
            return;
        }
        File file = new File(scanItem.path);
        if (!file.exists()) {
            return;
        }
        File[] listFiles = file.listFiles();
        // A null listing means the path could not be listed as a directory. Such an item is
        // dropped, unlike an empty listing, which falls through to the code at the end.
        if (listFiles == null) {
            return;
        }
        if (!(listFiles.length == 0)) {
            for (File file2 : listFiles) {
                ScanItem scanItem3 = new ScanItem();
                scanItem3.depth = scanItem.depth + 1;
                scanItem3.path = file2.getAbsolutePath();
                String name = file2.getName();
                Intrinsics.checkNotNullExpressionValue(name, "childFile.name");
                // Lowercasing with Locale.ROOT makes the name checks case-insensitive regardless
                // of device locale, so "DCIM" and "Dcim" both match "dcim".
                String lowerCase = name.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                int depth = scanItem3.depth;
                // Depth 1 means children of the root item, matched by name. At depth 2, only the
                // flags the parent received at depth 1 decide what a child is checked for:
                // Android's children are checked for data and obb, and pictures' children for
                // camera and screenshots.
                if (depth != 1) {
                    if (depth == 2) {
                        if (scanItem.android) {
                            if (Intrinsics.areEqual("data", lowerCase)) {
                                scanItem3.data = true;
                                // On API 30+ the data folder is read through a document tree
                                if (Build.VERSION.SDK_INT > 29) {
                                    DocumentFiles.DocumentOps documentOps = DocumentFiles.INSTANCE;
                                    Context context = this.context;
                                    Intrinsics.checkNotNullParameter(context, "context");
                                    // The tree is built on first use and kept in the static field,
                                    // so later data folders reuse it.
                                    if (indexer == null) {
                                        indexer = DocumentFile.fromTreeUri(context, StoragePaths.DATA_URI);
                                    }
                                    DocumentFile index = indexer;
                                    if (index != null) {
                                        // Once this item holds a uri, it is listed through the
                                        // document branch when it is dequeued.
                                        scanItem3.uri = index.getUri();
                                    }
                                }
                            } else if (Intrinsics.areEqual("obb", lowerCase)) {
                                scanItem3.obb = true;
                            }
                        } else if (scanItem.pictures) {
                            if (Intrinsics.areEqual("camera", lowerCase)) {
                                scanItem3.camera = true;
                            } else if (Intrinsics.areEqual("screenshots", lowerCase)) {
                                scanItem3.screenshots = true;
                            }
                        }
                    }
                } else {
                    switch (lowerCase) {
                        case "tencent":
                        case "whatsapp":
                            scanItem3.messaging = true;
                            break;
                        case "android":
                            scanItem3.android = true;
                            break;
                        case "ucdownloads":
                        case "download":
                        case "downloads":
                            scanItem3.downloads = true;
                            // A ucdownloads folder gets both downloads and ucDownloads.
                            if (Intrinsics.areEqual("ucdownloads", lowerCase)) {
                                scanItem3.ucDownloads = true;
                                break;
                            } else {
                                break;
                            }
                        case "pictures":
                        case "dcim":
                            scanItem3.pictures = true;
                            break;
                    }
                }
                // Children inherit the category of their parent's subtree
                if (scanItem.data || scanItem.restricted) {
                    scanItem3.restricted = true;
                } else if (scanItem.obb || scanItem.obbSubtree) {
                    scanItem3.obbSubtree = true;
                } else if (scanItem.downloads || scanItem.downloadSubtree) {
                    scanItem3.downloadSubtree = true;
                } else if (scanItem.camera || scanItem.inCamera) {
                    scanItem3.inCamera = true;
                } else if (scanItem.screenshots || scanItem.inScreenshots) {
                    scanItem3.inScreenshots = true;
                }
                LinkedBlockingQueue<ScanItem> linkedBlockingQueue2 = file2.isDirectory() ? this.scanManager.dirQueue : this.scanManager.fileQueue;
                if (!file2.isDirectory() || scanItem3.depth <= this.maxDepth) {
                    linkedBlockingQueue2.add(scanItem3);
                }
            }
            return;
        }
        // Nothing to expand: hand the item itself to the file queue
        scanItem.complete = true;
        // The item is marked complete and queued before it is added, so the file consumer receives
        // the empty directory itself.
        scanItem.queued = true;
        this.scanManager.fileQueue.add(scanItem);
    }
}
