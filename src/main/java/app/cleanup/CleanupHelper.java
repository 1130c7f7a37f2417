/*
 * Turns a tree of scan items into a flat list of DeleteInfo requests, one per visited item, with
 * the parent first and then each child's list in order. Each request gets its type, tag and mode
 * flags from the item's level, plus one file path, directory path or uri when the item has no
 * children. While collecting, leaf ids and paths are already registered in DeleteTracker as
 * deleted, before any deletion runs. Without a ScanEngine context nothing is built and null is
 * returned.
 */
package app.cleanup;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;

import app.clean.ScanEngine;

import app.storage.StoragePathUtils;

public final class CleanupHelper {
    /**
     * Shared Collector used by callers; it holds no state of its own.
     */
    public static final Collector INSTANCE = new Collector();

    public static final class Collector {
        /**
         * Recursive: each call adds its own record and then appends every child's records, so a
         * two-level tree with three leaves yields four records. A child call that returns null is
         * skipped rather than failing the whole list.
         */
        public final ArrayList<DeleteInfo> collect(app.clean.junk.ScanItem rubbish) {
            Context context = ScanEngine.INSTANCE.getContext();
            if (context == null) {
                return null;
            }
            ArrayList<DeleteInfo> list = new ArrayList<>();
            DeleteInfo info = new DeleteInfo();
            ArrayList<app.clean.junk.ScanItem> subItems = rubbish.getChildren();
            info.type = rubbish.getCategoryId();
            rubbish.getKeyA();
            // The item's category decides whether files or directories are removed
            // and whether their media store entries are cleared as well.
            switch (rubbish.getLevelA()) {
                // Level 2 takes both media clearing and file-versus-directory mode from the item
                // itself rather than fixing them.
                case 2:
                    info.clearMedia = rubbish.isClearMedia();
                    info.useFiles = rubbish.isFile();
                    rubbish.getSummary();
                    info.recursive = rubbish.isRecursive();
                    info.tag = rubbish.getTagA();
                    break;
                // Only an item with a directory path gets directory mode here; without one, the
                // DeleteInfo defaults stay (files, no media clearing, not recursive, null tag).
                case 5:
                    if (!TextUtils.isEmpty(rubbish.getDirPath())) {
                        info.clearMedia = false;
                        info.useFiles = false;
                        info.recursive = rubbish.isRecursive();
                        info.tag = rubbish.getTagA();
                    }
                    break;
                case 7:
                case 13:
                case 16:
                case 17:
                case 18:
                case 20:
                case 21:
                case 22:
                case 30:
                case 40:
                    // These levels delete files and also clear their media store rows.
                    info.clearMedia = true;
                    info.useFiles = true;
                    info.recursive = rubbish.isRecursive();
                    info.tag = rubbish.getTagA();
                    break;
                case 8:
                    rubbish.getDescB();
                    // fall through
                case 12:
                case 23:
                case 47:
                    // These levels delete files but leave media store rows alone.
                    info.clearMedia = false;
                    info.useFiles = true;
                    info.recursive = rubbish.isRecursive();
                    info.tag = rubbish.getTagA();
                    break;
                // Without a source, level 14 keeps the DeleteInfo defaults instead of directory
                // mode.
                case 14:
                    if (rubbish.getSource() == null) {
                        break;
                    }
                    // fall through
                case 11:
                case 43:
                case 46:
                    info.useFiles = false;
                    info.clearMedia = false;
                    info.recursive = rubbish.isRecursive();
                    info.tag = rubbish.getTagA();
                    break;
                // Unlisted levels keep the defaults: useFiles true, clearMedia false, recursive
                // false, tag null.
                default:
                    break;
            }
            // The record is added before any early return below, so even an item that ends up with
            // no path still contributes a record carrying only type and flags.
            list.add(info);
            if (subItems != null) {
                // Sub-items inherit the parent's recursive flag and tag.
                for (app.clean.junk.ScanItem subItem : subItems) {
                    subItem.setRecursive(rubbish.isRecursive());
                    subItem.setTagA(rubbish.getTagA());
                    // The flags are set on the child before this call, so the child's own switch
                    // reads the parent's recursive flag and tag.
                    ArrayList<DeleteInfo> subList = collect(subItem);
                    if (subList != null) {
                        list.addAll(subList);
                    }
                }
            } else if (!TextUtils.isEmpty(rubbish.getUri())) {
                (info.uriStrings = new HashSet<>()).add(rubbish.getUri());
                StoragePathUtils.DataPathResolver resolver = StoragePathUtils.INSTANCE.getResolver();
                String uri = rubbish.getUri();
                String resolvedPath = resolver.getPath(context, uri);
                info.localIds.put(rubbish.getId(), resolvedPath);
                DeleteTracker.INSTANCE.markDeletedId(rubbish.getId());
                info.size = rubbish.getTotalSize();
                DeleteTracker.INSTANCE.markDeleted(resolvedPath);
            } else {
                String path;
                // A found file (the category lists' leaves) carries its path only as its display path.
                if (TextUtils.isEmpty(rubbish.getFilePath()) && TextUtils.isEmpty(rubbish.getDirPath())) {
                    rubbish.setFilePath(rubbish.getDisplayName());
                }
                // Directory mode applies to a non-file item with no file path or with a directory
                // path; e.g. isFile false, dir "/x" goes here, while isFile true always takes the
                // file branch.
                if (!rubbish.isFile() && (TextUtils.isEmpty(rubbish.getFilePath())
                        || !TextUtils.isEmpty(rubbish.getDirPath()))) {
                    if (TextUtils.isEmpty(rubbish.getDirPath())) {
                        // Nothing is tracked for a directory item without a directory path; its
                        // record keeps no paths.
                        return list;
                    }
                    (info.dirPaths = new HashSet<>()).add(rubbish.getDirPath());
                    info.localIds.put(rubbish.getId(), rubbish.getDirPath());
                    info.size = rubbish.getTotalSize();
                    DeleteTracker.INSTANCE.markDeletedId(rubbish.getId());
                    path = rubbish.getDirPath();
                    if (path == null) {
                        return list;
                    }
                } else {
                    (info.filePaths = new HashSet<>()).add(rubbish.getFilePath());
                    info.localIds.put(rubbish.getId(), rubbish.getFilePath());
                    info.size = rubbish.getTotalSize();
                    DeleteTracker.INSTANCE.markDeletedId(rubbish.getId());
                    path = rubbish.getFilePath();
                    // A null file path returns before marking, although the record's filePaths and
                    // localIds already hold it.
                    if (path == null) {
                        return list;
                    }
                }
                // Reached from either path branch; the chosen file or directory path is added to
                // the deleted set.
                DeleteTracker.INSTANCE.markDeleted(path);
            }
            return list;
        }
    }
}
