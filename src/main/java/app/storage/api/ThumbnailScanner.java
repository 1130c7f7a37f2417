/*
 * Turns a TypedScanResult into a CleanState tree of ScanItem groups and file items, under the
 * SharedLocks.LOCK monitor. lookup creates the state and hands it to processEntries.
 * processEntries walks the children of each top-level item, merges children that share a mime type
 * and collapsed priority into one group, and passes each child with its group to
 * addFilesFromEntries (for URI records) or addFiles (for plain paths). Those two methods skip
 * files that DeleteTracker reports as scanned or deleted, or whose path contains .nomedia. They
 * attach the rest to the group or to a shared thumbnail group and add their sizes to the group and
 * state totals, looking groups up in a map that lives for one top-level item.
 */
package app.storage.api;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import app.clean.ScanEngine;
import app.clean.junk.CleanState;
import app.clean.junk.ScanItem;
import app.cache5.FileItem;
import app.cache5.TypedScanResult;
import app.cleanup.DeleteTracker;
import app.cache.param.SharedLocks;
import app.storage.FileCleaner;
import app.storage.PathUtils;
import app.storage.StoragePathUtils;

/**
 * Implements ListingFilter through lookup and declares no fields, so every call works only on the
 * maps and state passed in.
 */
public final class ThumbnailScanner implements ListingFilter {

    /**
     * Adds one file item per record of fileEntry. Each record's URI is resolved to an absolute
     * path for the DeleteTracker checks, while the .nomedia check uses the record's own path. A
     * null records set makes the call a no-op. parent must already have a child list, which
     * processEntries creates before calling.
     */
    public final void addFilesFromEntries(CleanState state, ConcurrentHashMap<String,ScanItem> directoryMap, FileItem fileEntry, boolean thumbs, ScanItem parent) {
        Set<FileItem.FileRecord> actions = fileEntry.records;
        if (actions == null) return;
        for (FileItem.FileRecord record : actions) {
            if (record == null) continue;
            // Any exception while building one record's item drops only that record; items and
            // sizes already added for earlier records stay in place.
            try {
                String storagePathAbsolute = StoragePathUtils.INSTANCE.getResolver().getPath(
                        ScanEngine.getContext(), record.uri);
                if (DeleteTracker.INSTANCE.isScanned(storagePathAbsolute)) continue;
                if (DeleteTracker.INSTANCE.isDeleted(storagePathAbsolute)) continue;
                if (StringsKt.contains(record.path, ".nomedia", false)) continue;

                ScanItem item = new ScanItem();
                // The record's creation time serves as the item id, and its access time is stored
                // as sizeB further down.
                item.id = record.createdAt;
                item.setNameB(fileEntry.description);
                item.setCategoryId(parent.getCategoryId());
                item.setDepth(fileEntry.depth);
                item.setTagB(fileEntry.extraTag);
                item.setKeyB(fileEntry.secondaryKey);
                item.setLevelA(23);
                item.setPathB(fileEntry.path);
                item.setNameA(fileEntry.title);
                item.setKeyA(record.title);
                item.setDescA(record.title);
                item.setFlagG(true);
                item.setUri(record.uri);
                item.setFilePath(record.path);
                item.setNameC(record.parent);
                long fileSize = record.size;
                item.setSizeB(record.accessTime);
                item.setTotalSize(fileSize);

                // Visible entries report the full size in sizeA; hidden ones report zero there but
                // still carry it in totalSize.
                if (fileEntry.visible) {
                    item.setSizeA(fileSize);
                } else {
                    item.setSizeA(0);
                }

                // Thumbnails that are not .jpg files go into one shared group instead of the parent
                if (thumbs) {
                    String itemPath = item.getKeyA();
                    Intrinsics.checkNotNull(itemPath);
                    // The suffix test is case-sensitive, so a title such as photo.JPG counts as
                    // non-jpg and goes to the shared group.
                    if (!StringsKt.endsWith(itemPath, ".jpg", false)) {
                        String folder = "";
                        // The key is the same constant on every call, so within one folderIndex
                        // all such files, from every child and every priority group, land in one
                        // group with group id 145.
                        String groupKey = folder + '_' + 145;
                        ScanItem group = directoryMap.get(groupKey);
                        if (group == null) {
                            group = new ScanItem();
                            group.id = record.createdAt;
                            group.setCategoryId(parent.getCategoryId());
                            group.setNameB(fileEntry.description);
                            group.setDepth(fileEntry.depth);
                            group.setTagB(fileEntry.extraTag);
                            group.setKeyB(fileEntry.secondaryKey);
                            group.setLevelA(23);
                            group.setFlagG(fileEntry.checked);
                            group.setPathB(fileEntry.path);
                            group.setNameA(fileEntry.title);
                            if (fileEntry.visible) {
                                group.setSizeA(fileEntry.size);
                            } else {
                                group.setSizeA(0);
                            }
                            group.setGroupId(145);
                            if (group.getChildren() == null) {
                                group.setChildren(new ArrayList<>());
                            }
                            directoryMap.put(groupKey, group);
                            // The shared group joins state items as soon as it is created. This
                            // places it ahead of the group whose file created it, since
                            // processEntries adds a new group only after filling it.
                            state.getItems().add(group);
                        }
                        ArrayList<ScanItem> groupChildren = group.getChildren();
                        Intrinsics.checkNotNull(groupChildren);
                        groupChildren.add(item);
                        item.setParent(group);
                        // The file's size goes into the shared group's total but into the original
                        // parent's visible size, and the state totals grow just as for a normal
                        // file.
                        group.setTotalSize(group.getTotalSize() + fileSize);
                        state.setTotalSize(state.getTotalSize() + fileSize);
                        if (fileEntry.visible) {
                            parent.setSizeA(parent.getSizeA() + fileSize);
                            state.setScanTime(state.getScanTime() + fileSize);
                        }
                        // Skipping the normal attach below keeps the file from being listed under
                        // both groups.
                        continue;
                    }
                }

                ArrayList<ScanItem> children = parent.getChildren();
                Intrinsics.checkNotNull(children);
                children.add(item);
                item.setParent(parent);
                if (fileEntry.visible) {
                    parent.setSizeA(parent.getSizeA() + fileSize);
                    state.setScanTime(state.getScanTime() + fileSize);
                }
                // Example: a visible 4096-byte file adds 4096 to parent sizeA, state scan time,
                // parent totalSize and state totalSize; a hidden one adds 4096 only to the two
                // totals.
                parent.setTotalSize(parent.getTotalSize() + fileSize);
                state.setTotalSize(state.getTotalSize() + fileSize);
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Does the same job as addFilesFromEntries, but for plain file paths. The name comes from the
     * last path segment, the size from FileCleaner.sizeOf and the timestamp from
     * File.lastModified, and the DeleteTracker and .nomedia checks use the raw path. paths must be
     * non-null, which processEntries checks before calling.
     */
    public final void addFiles(CleanState state, ConcurrentHashMap<String,ScanItem> directoryMap, FileItem fileEntry, boolean thumbs, ScanItem parent) {
        Set<String> paths = fileEntry.paths;
        Intrinsics.checkNotNull(paths);
        for (String file : paths) {
            if (file == null) continue;
            try {
                if (DeleteTracker.INSTANCE.isScanned(file)) continue;
                if (DeleteTracker.INSTANCE.isDeleted(file)) continue;
                if (StringsKt.contains(file, ".nomedia", false)) continue;

                // Items built from paths are not given an id, unlike record items, which take the
                // record's creation time.
                ScanItem item = new ScanItem();
                item.setNameB(fileEntry.description);
                item.setCategoryId(parent.getCategoryId());
                item.setDepth(fileEntry.depth);
                item.setTagB(fileEntry.extraTag);
                item.setKeyB(fileEntry.secondaryKey);
                item.setLevelA(23);
                item.setPathB(fileEntry.path);
                item.setNameA(fileEntry.title);
                item.setKeyA(PathUtils.PathResolver.INSTANCE.lastSegment(file));
                String path = item.getKeyA();
                // Only descA falls back to an empty string; keyA itself stays null. With thumbs
                // set, the not-null check below then throws and the catch drops that file.
                if (path == null) {
                    path = "";
                }
                item.setDescA(path);
                item.setFlagG(true);
                item.setFilePath(file);
                File fileHandle = new File(file);
                item.setNameC(PathUtils.PathResolver.INSTANCE.fileParentDirName(fileHandle));

                // The result is used both as the item's size and for every total below.
                long size = FileCleaner.INSTANCE.sizeOf(fileHandle, 0);
                item.setSizeB(fileHandle.lastModified());
                item.setTotalSize(size);

                if (fileEntry.visible) {
                    item.setSizeA(size);
                } else {
                    item.setSizeA(0);
                }

                // Thumbnails that are not .jpg files go into one shared group instead of the parent
                if (thumbs) {
                    String itemPath = item.getKeyA();
                    Intrinsics.checkNotNull(itemPath);
                    if (!StringsKt.endsWith(itemPath, ".jpg", false)) {
                        String folder = "";
                        String groupKey = folder + '_' + 145;
                        ScanItem group = directoryMap.get(groupKey);
                        if (group == null) {
                            group = new ScanItem();
                            group.setNameB(fileEntry.description);
                            group.setCategoryId(parent.getCategoryId());
                            group.setDepth(fileEntry.depth);
                            group.setTagB(fileEntry.extraTag);
                            group.setKeyB(fileEntry.secondaryKey);
                            group.setLevelA(23);
                            group.setFlagG(fileEntry.checked);
                            group.setPathB(fileEntry.path);
                            group.setNameA(fileEntry.title);
                            if (fileEntry.visible) {
                                group.setSizeA(fileEntry.size);
                            } else {
                                group.setSizeA(0);
                            }
                            group.setGroupId(145);
                            if (group.getChildren() == null) {
                                group.setChildren(new ArrayList<>());
                            }
                            directoryMap.put(groupKey, group);
                            state.getItems().add(group);
                        }
                        ArrayList<ScanItem> groupChildren = group.getChildren();
                        Intrinsics.checkNotNull(groupChildren);
                        groupChildren.add(item);
                        item.setParent(group);
                        group.setTotalSize(group.getTotalSize() + size);
                        state.setTotalSize(state.getTotalSize() + size);
                        if (fileEntry.visible) {
                            parent.setSizeA(parent.getSizeA() + size);
                            state.setScanTime(state.getScanTime() + size);
                        }
                        continue;
                    }
                }

                ArrayList<ScanItem> children = parent.getChildren();
                Intrinsics.checkNotNull(children);
                children.add(item);
                item.setParent(parent);
                parent.setTotalSize(parent.getTotalSize() + size);
                state.setTotalSize(state.getTotalSize() + size);
                if (fileEntry.visible) {
                    parent.setSizeA(parent.getSizeA() + size);
                    state.setScanTime(state.getScanTime() + size);
                }
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Each top-level item gets its own folderIndex, so groups never merge across top-level items.
     * Top-level items without children add nothing.
     */
    public final void processEntries(TypedScanResult typedScanResult, CleanState state) {
        for (FileItem fileEntry : typedScanResult.items) {
            if (fileEntry.children != null) {
                ConcurrentHashMap<String, ScanItem> folderIndex = new ConcurrentHashMap<>();
                ArrayList<FileItem> entries = fileEntry.children;
                Intrinsics.checkNotNull(entries);
                for (FileItem fileEntry2 : entries) {
                    String mimeType = fileEntry2.mimeType;
                    if (mimeType == null) {
                        mimeType = "";
                    }
                    int priority = fileEntry2.priority;
                    // Priorities 0, 1 and 2 share one group
                    if (priority == 0 || priority == 1 || priority == 2) {
                        priority = 0;
                    }
                    String folder = mimeType;
                    // The key uses the collapsed priority. For example, children with mime type
                    // video and priorities 1 and 2 both map to video_0 and share one group.
                    String groupKey = folder + '_' + priority;
                    try {
                        // This rewrites the input entry's priority after the key is built. A
                        // priority-0 child still keys on 0, but the group it creates takes group
                        // id 1 at setGroupId.
                        if (fileEntry2.priority == 0) {
                            fileEntry2.priority = 1;
                        }
                        // Entries of type 131 under the WeChat image2 folder hold thumbnails
                        boolean thumbs = fileEntry2.priority == 131 && fileEntry2.path != null && StringsKt.endsWith(fileEntry2.path, "/image2/", false) && StringsKt.endsWith(fileEntry2.path, "Android/data/com.tencent.mm/MicroMsg/", false);
                        // An existing group only gains files; its id, names and group id stay
                        // those of the first child that created it.
                        ScanItem group = folderIndex.get(groupKey);
                        if (group == null) {
                            group = new ScanItem();
                            group.id = fileEntry2.getId();
                            group.setNameB(fileEntry2.description);
                            group.setCategoryId(typedScanResult.type);
                            group.setKeyA(fileEntry2.mimeType);
                            String mimeType2 = fileEntry2.mimeType;
                            group.setDescA(mimeType2 == null ? "" : mimeType2);
                            group.setDepth(fileEntry2.depth);
                            group.setTagB(fileEntry2.extraTag);
                            group.setKeyB(fileEntry2.secondaryKey);
                            group.setLevelA(23);
                            group.setFlagG(fileEntry2.checked);
                            group.setPathB(fileEntry2.path);
                            group.setNameA(fileEntry2.title);
                            if (group.getChildren() == null) {
                                group.setChildren(new ArrayList<>());
                            }
                            // records take precedence and paths are used only when records is
                            // null; a child with neither still gets an empty group.
                            if (fileEntry2.records != null) {
                                addFilesFromEntries(state, folderIndex, fileEntry2, thumbs, group);
                            } else if (fileEntry2.paths != null) {
                                addFiles(state, folderIndex, fileEntry2, thumbs, group);
                            }
                            // The group is registered and added to state items only after its
                            // files are attached. If anything above throws, the catch skips this
                            // child and no group is registered for its key.
                            group.setGroupId(fileEntry2.priority);
                            folderIndex.put(groupKey, group);
                            state.getItems().add(group);
                        } else {
                            if (fileEntry2.records != null) {
                                addFilesFromEntries(state, folderIndex, fileEntry2, thumbs, group);
                            } else if (fileEntry2.paths != null) {
                                addFiles(state, folderIndex, fileEntry2, thumbs, group);
                            }
                        }
                    } catch (Throwable unused) {
                    }
                }
                // A fresh map is created for the next top-level item anyway; clearing only empties
                // this one, whose groups stay reachable through state items.
                folderIndex.clear();
            }
        }
    }

    @Override // app.storage.api.ListingFilter
    public CleanState lookup(TypedScanResult typedScanResult) {
        int type = typedScanResult.type;
        // resolveIdBase maps the scan type to the value stored as the state's limit. The state is
        // built before the lock is taken.
        int kind = ScanItem.COMPANION.resolveIdBase(type);
        CleanState cleanState = new CleanState();
        cleanState.setLimit(kind);
        // The whole pass runs under the shared lock, so other holders of SharedLocks.LOCK wait
        // until every entry is processed.
        synchronized (SharedLocks.LOCK) {
            processEntries(typedScanResult, cleanState);
        }
        // The returned state lists groups in the order they were added, with file items reached
        // through each group's children.
        return cleanState;
    }
}
