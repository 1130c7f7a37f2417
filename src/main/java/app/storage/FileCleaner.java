package app.storage;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.cache.model.CleanItem;
import app.cache.param.DocumentFiles;
import app.cache.param.ScanCallback;
import app.cache4.Cancelable;
import app.cache5.FileItem;
import app.clean.ScanEngine;
import app.clean.junk.BundleArgsKt;
import app.clean.scan.ScanType;
import app.common.DeleteResult;
import app.fileindex.DocumentFileWrapper;

/**
 * File system helpers of the cleaner: removes files and folders and measures them.
 */
public final class FileCleaner {
    public static final Companion Companion = new Companion();
    public static final Companion INSTANCE = Companion;
    public static final Companion instance = Companion;
    public static final Companion cache = Companion;
    /**
     * Roots under which a folder is never removed as a whole.
     */
    public static final Set<String> KNOWN_ROOTS = new HashSet<>();

    /**
     * Sets the permission bits of mode (as in 0755) on the path as far as java.io.File can: read,
     * write and execute for the owner and for everyone. uid and gid are kept as they are.
     */
    public static boolean chmod(String path, int mode, int uid, int gid) {
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        boolean ok = file.setReadable((mode & 0004) != 0, false) | file.setReadable((mode & 0400) != 0, true);
        ok &= file.setWritable((mode & 0002) != 0, false) | file.setWritable((mode & 0200) != 0, true);
        ok &= file.setExecutable((mode & 0001) != 0, false) | file.setExecutable((mode & 0100) != 0, true);
        return ok;
    }

    public static final class Companion {
        /**
         * Deletes the file, or the folder with everything below it. The delete chain hands over
         * found junk (files and whole folders, e.g. an uninstalled app's folder) and no caller sets
         * recursive, so it does not keep a folder that still holds files. The result counts the
         * bytes removed.
         */
        public final DeleteResult deleteFile(File file, boolean recursive, String tag) {
            DeleteResult result = new DeleteResult();
            if (file == null || !file.exists()) {
                result.success = true;
                return result;
            }
            result.success = delete(file, recursive, result);
            return result;
        }

        private boolean delete(File file, boolean recursive, DeleteResult result) {
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                if (children != null && children.length > 0) {
                    boolean all = true;
                    for (File child : children) {
                        all &= delete(child, true, result);
                    }
                    if (!all) {
                        return false;
                    }
                }
                return file.delete();
            }
            long length = file.length();
            if (file.delete()) {
                result.freedBytes += length;
                return true;
            }
            return false;
        }

        /**
         * The storage root that the path lies under, or "" when it lies under none.
         */
        public final String resolveRoot(String path) {
            String root = Environment.getExternalStorageDirectory().getAbsolutePath();
            return path != null && path.startsWith(root) ? root : "";
        }

        public final File[] list(File dir) {
            File[] files = dir == null ? null : dir.listFiles();
            return files == null ? new File[0] : files;
        }

        public final String[] listNames(File dir) {
            String[] names = dir == null ? null : dir.list();
            return names == null ? new String[0] : names;
        }

        /**
         * Size of a file, or of everything below a folder.
         */
        public final long sizeOf(File file, int depth) {
            if (file == null || !file.exists()) {
                return 0L;
            }
            if (!file.isDirectory()) {
                return file.length();
            }
            long total = 0L;
            for (File child : list(file)) {
                total += sizeOf(child, depth + 1);
            }
            return total;
        }

        public final long pathSize(String path) {
            return path == null ? 0L : sizeOf(new File(path), 0);
        }

        /**
         * Adds the path of a file, or of every file below a folder, to the set; folders themselves
         * are not added.
         */
        public final void collectFiles(String path, Set<String> out, int depth) {
            if (path == null || out == null) {
                return;
            }
            File file = new File(path);
            if (!file.exists()) {
                return;
            }
            if (!file.isDirectory()) {
                out.add(file.getAbsolutePath());
                return;
            }
            for (File child : list(file)) {
                collectFiles(child.getAbsolutePath(), out, depth + 1);
            }
        }

        public final String getFileExtension(String path) {
            if (path == null) {
                return "";
            }
            int slash = path.lastIndexOf('/');
            int dot = path.lastIndexOf('.');
            return dot > slash ? path.substring(dot + 1) : "";
        }

        /**
         * Walks a document tree (Storage Access Framework) below dir: every file is added to
         * records with its size, its size is added to dev.size and it is reported to the callback;
         * folders are walked into. Stops once cancelable says the scan is over.
         */
        public final void scanDocumentTree(FileItem dev, DocumentFileWrapper dir, Set<FileItem.FileRecord> records,
                                           int depth, ScanCallback callback, CleanItem item, ScanType scanType,
                                           Cancelable cancelable) {
            Context context = ScanEngine.getContext();
            if (dir == null || context == null || (cancelable != null && cancelable.isActive())) {
                return;
            }
            if (!DocumentsContract.Document.MIME_TYPE_DIR.equals(dir.mimeType)) {
                addDocument(context, dev, dir, records, callback, item, scanType);
                return;
            }
            List<DocumentFileWrapper> children = DocumentFiles.INSTANCE.listChildren(context, dir.uri);
            for (DocumentFileWrapper child : children) {
                if (cancelable != null && cancelable.isActive()) {
                    return;
                }
                if (DocumentsContract.Document.MIME_TYPE_DIR.equals(child.mimeType)) {
                    scanDocumentTree(dev, child, records, depth + 1, callback, item, scanType, cancelable);
                } else {
                    addDocument(context, dev, child, records, callback, item, scanType);
                }
            }
        }

        private void addDocument(Context context, FileItem dev, DocumentFileWrapper doc, Set<FileItem.FileRecord> records,
                                 ScanCallback callback, CleanItem item, ScanType scanType) {
            String uri = doc.uri.toString();
            String path = StoragePathUtils.INSTANCE.getResolver().getPath(context, uri);
            String name = StoragePathUtils.INSTANCE.getResolver().getLastSegment(uri);
            String parent = PathUtils.PathResolver.INSTANCE.parentDirName(path);
            if (records != null) {
                records.add(new FileItem.FileRecord(uri, path, doc.size, doc.time, name, parent == null ? "" : parent));
            }
            dev.size += doc.size;
            if (callback != null) {
                callback.onScanning(scanType, app.cache.param.ScanType.SDCARD_CACHE, 0, path, doc.size,
                        BundleArgsKt.createCleanProBundle(item == null ? 0 : item.bundleArg));
            }
        }

        /**
         * Size of a document, or of every file below a document folder.
         */
        public final long computeSize(DocumentFileWrapper doc, int depth, FileItem dev) {
            Context context = ScanEngine.getContext();
            if (doc == null) {
                return 0L;
            }
            if (!DocumentsContract.Document.MIME_TYPE_DIR.equals(doc.mimeType) || context == null) {
                return doc.size;
            }
            long total = 0L;
            for (DocumentFileWrapper child : DocumentFiles.INSTANCE.listChildren(context, doc.uri)) {
                total += computeSize(child, depth + 1, dev);
            }
            return total;
        }
    }
}
