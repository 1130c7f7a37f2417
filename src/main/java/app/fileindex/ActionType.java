/*
 * Builds a file index of every external storage volume and writes it through a content provider.
 * scan() guards one run under StorageLock.LOCK and calls scanAll(), which clears the "dup_indexer"
 * table, adds one "root_indexer" row per volume, and passes that row's id to scanVolume().
 * scanVolume() walks the volume depth-first with a stack. It gives each entry a type code from its
 * extension, size and place, and queues rows through batchInsert(), which sends them in groups of
 * 250. When every volume succeeds, the provider is asked to "merge" with the shared read time.
 * setScanEnabled() can pause or stop the walk through the shared ScanLock, which the walk checks
 * before each child entry.
 */
package app.fileindex;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import app.cache5.ExternalStorageItem;
import app.cache5.StorageLock;
import app.cache5.StorageVolumes;
import app.cache.uri.IndexUris;
import app.storage.FileCleaner;
import app.storage.PathUtils;
import app.storage.StoragePathUtils;
import app.cache.param.BooleanCallback;
import app.cache.param.DocumentFiles;
import app.cache.param.FileExtensions;
import app.cache.param.StoragePaths;
import app.clean.ScanEngine;
import androidx.documentfile.provider.DocumentFile;

public class ActionType {

    /**
     * Shared pause gate. The walk threads wait on it before each child entry, and setScanEnabled()
     * toggles it.
     */
    public static ScanLock scanLock = new ScanLock();
    /**
     * Set only while scanAll() runs inside scan(), under StorageLock.LOCK, so a caller that finds
     * it true gets false without a scan.
     */
    public static boolean scanning = false;
    public static boolean done = false;

    public static boolean scanEnabled = true;
    /**
     * Enabling calls release(), which wakes one waiting walk thread and clears active, so later
     * awaits return at once. Disabling sets active again and clears waiting. A walk thread then
     * blocks at its next await, and if scanning is still disabled when the wait ends, the walk
     * throws.
     */
    public static void setScanEnabled(boolean enabled) {
        scanEnabled = enabled;
        synchronized (scanLock) {
            if (enabled) {
                scanLock.release();
            } else {
                scanLock.active = true;
                scanLock.waiting = false;
            }
        }
    }

    /**
     * wait() and notify() need this object's monitor, so every call must sit inside synchronized
     * (scanLock), as the callers here do. A fresh lock starts active, so awaits block until
     * release() is first called.
     */
    public static class ScanLock {
        public boolean active = true;
        public boolean waiting = false;
        public void release() {
            notify();
            active = false;
        }
        /**
         * Blocks only while active. A timeout of 0 waits without limit, as Object.wait(0) does,
         * and an interrupt just ends the wait. waiting stays true afterwards, so a caller that
         * sees !scanEnabled && waiting knows it blocked since the last disable. For example, if
         * the scan is disabled and nobody enables it within the 20 minutes, the await returns with
         * waiting true and the walk throws.
         */
        public void await(long timeout) {
            if (active) {
                try {
                    waiting = true;
                    if (timeout == 0) {
                        super.wait();
                    } else {
                        super.wait(timeout);
                    }
                } catch (InterruptedException e) {

                }
            }
        }
    }

    /**
     * One index row. A single scratch instance is reused for every child entry, so anything that
     * must outlive the current iteration, such as a stack entry, has to be a copy().
     */
    public static class ActionItem {
        public ExternalStorageItem volume;
        public String path;
        public String uriPath;
        // 101 audio, 102 picture, 103 log, 104 unknown, 105 blank folder, 106 big file
        public int type = 104;
        public boolean isFile = false;
        // scan start time
        public long ctime = -1;
        public int level = 0;
        // row id of the root directory entry
        public long readTime = -1;

        public boolean underRoot = false;
        public boolean isRoot = false;

        public void reset() {
            volume = null;
            path = null;
            uriPath = null;
            type = 104;
            isFile = false;
            ctime = -1;
            level = 0;
            readTime = -1;

            underRoot = false;
            isRoot = false;
        }

        /**
         * Maps the fields to provider columns. ctime goes into both "ct" and "st", readTime (the
         * root row id) into "rd", and "ut" is always -1. volume, underRoot and isRoot are not
         * written, because they only steer the walk.
         */
        public ContentValues toValues() {
            ContentValues values = new ContentValues();
            values.put("is_file", isFile ? 1 : 0);
            values.put("ct", ctime);
            values.put("path", path);
            values.put("rd", readTime);
            values.put("type", type);
            values.put("st", ctime);
            values.put("level", level);
            values.put("ut", -1);
            values.put("uri_path", uriPath);
            return values;
        }

        /**
         * Field-by-field copy. The volume reference is shared, not duplicated. Needed because
         * pushing the scratch item itself would let the next reset() change the stacked entry.
         */
        public ActionItem copy() {
            ActionItem item = new ActionItem();
            item.volume = volume;
            item.path = path;
            item.uriPath = uriPath;
            item.type = type;
            item.isFile = isFile;
            item.ctime = ctime;
            item.level = level;
            item.readTime = readTime;

            item.underRoot = underRoot;
            item.isRoot = isRoot;
            return item;
        }
    }

    /**
     * An empty volume list counts as success with nothing written. All rows of the whole table are
     * deleted first, so the merge sees only this run's rows. Every volume shares the one readTime
     * taken below.
     */
    public static boolean scanAll(Context context) {
        List<ExternalStorageItem> volumes = StorageVolumes.INSTANCE.getVolumes(context);
        if (volumes.isEmpty()) {
            return true;
        }
        Uri indexerUri = IndexUris.tableUris.getTableUri("dup_indexer");
        Uri rootUri = IndexUris.tableUris.getTableUri("root_indexer");

        long readTime;
        boolean success = true;
        context.getContentResolver().delete(indexerUri, null, null);
        readTime = System.currentTimeMillis();
        for (ExternalStorageItem storageItem : volumes) {
            long id = -1;
            ContentValues values = new ContentValues();
            // The root row keeps the volume's absolute root path in "rd". Its generated id links
            // all of this volume's rows through their own "rd" column.
            values.put("rd", storageItem.rootPath);
            Uri insertUri = context.getContentResolver().insert(rootUri, values);
            if (insertUri != null) {
                List<String> pathSegments = insertUri.getPathSegments();
                // The id is read from the second path segment of the returned URI. For example,
                // segments "root_indexer" and "7" give id 7. An unparsable or missing id leaves
                // -1, and that volume is skipped without counting as a failure.
                if (pathSegments.size() >= 2) {
                    String value = pathSegments.get(1);
                    try {
                        id = Integer.parseInt(value);
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }

            if (id <= 0) {
                continue;
            }
            // The first volume that throws, including a stop from the pause gate, ends the loop
            // and leaves later volumes unscanned.
            try {
                scanVolume(context, storageItem, readTime, id);
            } catch (Exception e) {
                success = false;
                break;
            }
        }
        // The merge only happens after a full run. The read time is passed as the call argument,
        // so the provider can tell which rows belong to this scan.
        if (success) {
            context.getContentResolver().call(indexerUri, "merge", String.valueOf(readTime), null);
        }
        return success;
    }

    /**
     * Holds StorageLock.LOCK for the whole scan, so other callers block until it ends. A Throwable
     * from scanAll() becomes a false result, and scanning is reset in both cases before the
     * callback runs.
     */
    public static void scan(Context context, BooleanCallback callback) {
        synchronized (StorageLock.LOCK) {
            if (done) {
                return;
            }
            if (scanning) {
                callback.onChanged(false);
                return;
            }
            scanning = true;
            boolean success = true;
            try {
                success = scanAll(context);
            } catch (Throwable e) {
                success = false;
            }
            scanning = false;
            if (callback != null) {
                callback.onChanged(success);
            }
        }
    }

    /**
     * Depth-first walk using a stack. volume.rootPath must end with a separator, because the fixed
     * folder paths below are appended to it directly. Stored paths are relative to the volume
     * root, e.g. "/storage/x/" plus "Music/a.mp3" is stored as "Music/a.mp3".
     */
    public static void scanVolume(Context context, ExternalStorageItem volume, long readTime, long id) {
        File rootFile = new File(volume.rootPath);
        if (!rootFile.exists()) {
            return;
        }
        long start = SystemClock.elapsedRealtime();
        // maxLevel limits how deep unknown-type files and directory rows are stored. Entries under
        // Android/data get three extra levels. For example, a level of 5 gives 8 there.
        int maxLevel = ScanEngine.scanConfig.getFileStatLevel();
        int levelForAndroid = maxLevel + 3;
        ArrayList<String> audioEnd = FileExtensions.AUDIO_EXTENSIONS;
        ArrayList<String> logEnd = FileExtensions.LOG_EXTENSIONS;
        ArrayList<String> pictureEnd = FileExtensions.IMAGE_EXTENSIONS;
        Stack<ActionItem> stack = new Stack<>();
        ActionItem volumeItem = new ActionItem();
        volumeItem.volume = volume;
        volumeItem.path = volume.rootPath;
        stack.push(volumeItem);
        // Every stored path is the absolute path with these rootLen characters removed. Entries
        // whose path is no longer than the root are skipped.
        int rootLen = volume.rootPath.length();

        // These are matched with startsWith against absolute child paths. The thumbnails prefix
        // has no trailing separator, so it also matches names that only begin with ".thumbnails".
        String androidDataPath = volume.rootPath + "Android/data/";
        String dcimPath = volume.rootPath + "DCIM/";
        String picturePath = volume.rootPath + "Pictures/Screenshots/";
        String thumbnailPath = volume.rootPath + ".thumbnails";
        List<ContentValues> cache = new ArrayList<>();
        ActionItem item = new ActionItem();
        ContentResolver resolver = context.getContentResolver();
        Uri insertUri = IndexUris.tableUris.getTableUri("dup_indexer");
        // The stack starts with the volume item, so the first pop cannot fail.
        do {
            ActionItem current = stack.pop();
            // directories at level 12 and deeper are not walked
            if (current.level < 12) {
                // On Android 11 (R) and later, Android/data and everything under it are listed
                // through document tree URIs instead of File. An entry in that branch without a
                // uriPath cannot be listed, so it is dropped. Below R these flags are ignored and
                // the File listing below is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && (current.isRoot || current.underRoot)) {
                    if (TextUtils.isEmpty(current.uriPath)) {
                        continue;
                    }
                    Uri parsedUri = null;
                    // The Android/data root always uses the fixed DATA_URI. Deeper entries reuse
                    // the child document URI saved when they were pushed.
                    if (current.isRoot) {
                        parsedUri = StoragePaths.DATA_URI;
                    } else {
                        parsedUri = Uri.parse(current.uriPath);
                    }
                    List<DocumentFileWrapper> list = DocumentFiles.INSTANCE.listChildren(context, parsedUri);
                    DocumentFile.fromTreeUri(context, Uri.parse(current.uriPath));
                    // An empty listing marks the directory as a blank folder (105) at its own
                    // level. The Android/data root itself is never recorded this way.
                    if (list.isEmpty()) {
                        if (!current.isRoot) {
                            item.reset();
                            item.isFile = false;
                            item.path = PathUtils.PathResolver.INSTANCE.normalizePath(current.path);
                            item.type = 105;
                            item.volume = volume;
                            item.ctime = readTime;
                            item.level = current.level;
                            item.readTime = id;
                            item.uriPath = current.uriPath;
                            if (current.path.length() > rootLen) {
                                item.path = current.path.substring(rootLen);
                                batchInsert(resolver, insertUri, cache, item.toValues());
                            }
                        }
                    } else {
                        for (int index = 0; index < list.size(); ++index) {
                            boolean handleContinue = true;
                            DocumentFileWrapper fileWrapper = list.get(index);

                            // Pause gate, checked before each child. It returns at once while the
                            // lock is released.
                            synchronized (scanLock) {
                                // wait for 20min
                                scanLock.await(20 * 60 * 1000L);
                            }
                            if (!scanEnabled && scanLock.waiting) {
                                throw new RuntimeException("Background scan failed due to timeout");
                            }

                            String uriPath = fileWrapper.uri.toString();
                            // Turns the document URI back into an absolute file path, so the same
                            // prefix, level and relative-path rules apply as in the File branch.
                            String fp = StoragePathUtils.INSTANCE.getResolver().getPath(context, uriPath);
                            item.reset();
                            item.volume = volume;
                            item.ctime = readTime;
                            if (fp.length() <= rootLen) {
                                continue;
                            }
                            item.path = fp.substring(rootLen);
                            item.readTime = id;
                            item.uriPath = fileWrapper.uri.toString();

                            boolean isAndroidDataPath = fp.startsWith(androidDataPath);
                            int usedLevel = isAndroidDataPath ? levelForAndroid : maxLevel;

                            // Marks the child as under Android/data, so a pushed directory copy
                            // keeps using the document branch.
                            item.underRoot = isAndroidDataPath;
                            if (!fileWrapper.isDirectory()) {
                                // .jpg files under DCIM, Pictures/Screenshots or the thumbnails
                                // prefix get no row at all. The check ignores case.
                                if (fp.toLowerCase(Locale.US).endsWith(".jpg")) {
                                    if (fp.startsWith(dcimPath)) {
                                        continue;
                                    }
                                    if (fp.startsWith(picturePath)) {
                                        continue;
                                    }
                                    if (fp.startsWith(thumbnailPath)) {
                                        continue;
                                    }
                                }

                                String extension = null;
                                // The extension comes from the URI's last segment. dotPos > 0
                                // means a name that starts with its only dot has no extension. For
                                // example, "Song.MP3" gives ".mp3", while ".nomedia" gives none.
                                String lowerCaseName = StoragePathUtils.INSTANCE.getResolver().getLastSegment(fileWrapper.uri.toString()).toLowerCase(Locale.US);
                                int dotPos = lowerCaseName.lastIndexOf(".");
                                if (dotPos > 0) {
                                    extension = lowerCaseName.substring(dotPos);
                                }
                                item.isFile = true;
                                // The lists are tried in the order picture, log, audio. An
                                // extension found in none of them stays unknown (104) and is not
                                // size-checked. Only files with no extension can become big files
                                // (106).
                                if (!TextUtils.isEmpty(extension)) {
                                    if (pictureEnd.contains(extension)) {
                                        item.type = 102;
                                    } else if (logEnd.contains(extension)) {
                                        item.type = 103;
                                    } else if (audioEnd.contains(extension)) {
                                        item.type = 101;
                                    }
                                } else {
                                    long size = fileWrapper.size;
                                    // largeFileSize is kept in megabytes (ScanConfig.Builder.setLargeFileSize).
                                    if (size > ScanEngine.scanConfig.getLargeFileSize() * 1024L * 1024L) {
                                        item.type = 106;
                                    }
                                }
                                item.level = current.level + 1;
                                ContentValues values = null;
                                // Classified files are stored at any depth. Unknown files are
                                // stored only within usedLevel, and deeper ones get no row.
                                if (item.type != 104) {
                                    values = item.toValues();
                                } else {
                                    if (item.level <= usedLevel) {
                                        values = item.toValues();
                                    } else {
                                        handleContinue = false;
                                    }
                                }
                                if (handleContinue) {
                                    batchInsert(resolver, insertUri, cache, values);
                                }
                            } else {
                                // Directories are always pushed, so the walk continues below
                                // usedLevel, down to the fixed limit of 12. A row is written only
                                // within usedLevel.
                                item.isFile = false;
                                item.path = PathUtils.PathResolver.INSTANCE.normalizePath(fp);
                                item.level = current.level + 1;
                                item.readTime = id;
                                // The pushed copy keeps the absolute path and document URI that
                                // listing its children needs. Only the scratch item then gets the
                                // relative path for its row.
                                stack.push(item.copy());
                                if (item.level <= usedLevel) {
                                    item.path = item.path.substring(rootLen);
                                    batchInsert(resolver, insertUri, cache, item.toValues());
                                }
                            }
                        }
                    }
                    // The document branch has handled this entry, so the File listing below must
                    // not run for it.
                    continue;
                }
                File curFile = new File(current.path);
                // A null or empty listing takes the blank-folder branch at the end.
                String[] children = FileCleaner.instance.listNames(curFile);
                if (children != null && children.length > 0) {
                    for (int index = 0; index < children.length; ++index) {
                        boolean handleContinue = true;
                        String name = children[index];

                        synchronized (scanLock) {
                            // wait for 20min
                            scanLock.await(20 * 60 * 1000L);
                        }
                        if (!scanEnabled && scanLock.waiting) {
                            throw new RuntimeException("Background scan failed due to timeout");
                        }

                        File childFile = new File(curFile, name);
                        String childPath = childFile.getAbsolutePath();

                        item.reset();
                        item.volume = volume;
                        item.ctime = readTime;
                        if (childPath.length() <= rootLen) {
                            continue;
                        }
                        item.path = childPath.substring(rootLen);
                        item.readTime = id;

                        // True only for the Android/data directory itself, compared after
                        // normalizePath.
                        boolean isRoot = androidDataPath.equals(PathUtils.PathResolver.INSTANCE.normalizePath(childPath));

                        boolean isAndroidDataPath = childPath.startsWith(androidDataPath);
                        int usedLevel = isAndroidDataPath ? levelForAndroid : maxLevel;

                        // Anything that is not a regular file, such as a directory, goes to the
                        // directory branch.
                        if (childFile.isFile()) {
                            if (childPath.toLowerCase(Locale.US).endsWith(".jpg")) {
                                if (childPath.startsWith(dcimPath)) {
                                    continue;
                                }
                                if (childPath.startsWith(picturePath)) {
                                    continue;
                                }
                                if (childPath.startsWith(thumbnailPath)) {
                                    continue;
                                }
                            }
                            String extension = null;
                            String lowerCaseName = name.toLowerCase(Locale.US);
                            int dotPos = lowerCaseName.lastIndexOf(".");
                            if (dotPos > 0) {
                                extension = lowerCaseName.substring(dotPos);
                            }
                            item.isFile = true;
                            if (!TextUtils.isEmpty(extension)) {
                                if (pictureEnd.contains(extension)) {
                                    item.type = 102;
                                } else if (logEnd.contains(extension)) {
                                    item.type = 103;
                                } else if (audioEnd.contains(extension)) {
                                    item.type = 101;
                                }
                            } else {
                                // Only extension-less files reach this size check, using
                                // File.length().
                                long size = childFile.length();
                                if (size > ScanEngine.scanConfig.getLargeFileSize() * 1024L * 1024L) {
                                    item.type = 106;
                                }
                            }
                            item.level = current.level + 1;
                            if (item.type != 104) {
                                batchInsert(resolver, insertUri, cache, item.toValues());
                            } else {
                                if (item.level <= usedLevel) {
                                    batchInsert(resolver, insertUri, cache, item.toValues());
                                }
                            }
                        } else {
                            item.isFile = false;
                            item.path = PathUtils.PathResolver.INSTANCE.normalizePath(childPath);
                            item.level = current.level + 1;
                            item.readTime = id;
                            // On R and later, these flags send the pushed directory to the
                            // document branch. The Android/data root gets DATA_URI as its uriPath,
                            // and other entries under it are listed through that branch only when
                            // they carry a uriPath.
                            item.underRoot = isAndroidDataPath;
                            item.isRoot = isRoot;
                            if (isRoot) {
                                item.uriPath = StoragePaths.DATA_URI.toString();
                            }
                            // Copied before the path is cut, so the stack entry keeps the absolute
                            // path that the next File listing needs.
                            stack.push(item.copy());
                            if (item.level <= usedLevel) {
                                item.path = item.path.substring(rootLen);
                                batchInsert(resolver, insertUri, cache, item.toValues());
                            }
                        }
                    }
                } else {
                    // A directory with no listed children is stored as a blank folder (105) at its
                    // own level. The volume root, whose path is not longer than rootLen, is not
                    // recorded.
                    item.reset();
                    item.isFile = false;
                    item.path = PathUtils.PathResolver.INSTANCE.normalizePath(current.path);
                    item.type = 105;
                    item.volume = volume;
                    item.ctime = readTime;
                    item.level = current.level;
                    item.readTime = id;
                    if (current.path.length() > rootLen) {
                        item.path = current.path.substring(rootLen);
                        batchInsert(resolver, insertUri, cache, item.toValues());
                    }
                }
            }
        } while (!stack.isEmpty());
        // Final flush of the rows below 250. As in batchInsert, an exception here propagates and
        // fails the volume.
        if (!cache.isEmpty()) {
            resolver.bulkInsert(insertUri, cache.toArray(new ContentValues[cache.size()]));
            cache.clear();
        }
        long used = SystemClock.elapsedRealtime() - start;
    }

    /**
     * Rows are sent to the provider in groups of this size. The last, smaller group is sent at the
     * end of scanVolume().
     */
    private static final int MAX_ITEMS = 250;
    /**
     * Queues one row and sends the whole group once it reaches MAX_ITEMS. The group is cleared in
     * finally, so if bulkInsert throws, those rows are dropped. The exception still reaches
     * scanAll(), which then stops and skips the merge.
     */
    public static void batchInsert(ContentResolver resolver, Uri insertUri, List<ContentValues> cache, ContentValues values) {
        cache.add(values);
        if (cache.size() >= MAX_ITEMS) {
            ContentValues[] arr = cache.toArray(new ContentValues[cache.size()]);
            try {
                resolver.bulkInsert(insertUri, arr);
            } finally {
                cache.clear();
            }
        }
    }

}
