/*
 * Finds duplicate files among groups of candidate files and keeps the outcome in a process-wide
 * cache. loadOrBuild first returns the cached CleanState if it is younger than the configured data
 * cache time, and prunes groups left with fewer than two children. Otherwise it hashes every file
 * in each candidate group of two or more with MD5 and regroups the files by digest. Each digest
 * group becomes a parent ScanItem with one child per file. buildResult then wraps each group's
 * children in a category item chosen by file extension and sorts them, and setCachedResult stores
 * the result and stamps cacheTime.
 */
package app.duplicate;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

import app.clean.ScanEngine;
import app.clean.junk.CleanState;
import app.clean.junk.ScanItem;

import app.cache.param.FileExtensions;
import app.storage.ApkUtils;
import app.storage.BundleSender;
import app.storage.FileCleaner;
import app.cache5.TypedScanResult;
import app.cache5.FileItem;

public final class DuplicateResultCache {

    /**
     * Wall-clock milliseconds of the last non-null store, compared against the configured timeout
     * in getCachedResultIfValid. It is static, so every caller shares it.
     */
    public static long cacheTime;
    /**
     * The last built result, or null once it has expired. loadOrBuild changes this object in place
     * when it prunes groups on a cache hit.
     */
    public static CleanState cachedResult;
    public static final DuplicateResultCache INSTANCE = new DuplicateResultCache();

    /**
     * 获取缓存结果（超过配置的缓存时长则清空并返回 null）
     */
    public final CleanState getCachedResultIfValid() {
        // Expiry is measured from cacheTime. While cacheTime is still 0, the difference is the
        // full current time, so the check clears the cache and returns null. Example: with a
        // timeout of 60000 and a store at 1000, a check at 62000 gives 61000 > 60000 and the cache
        // has expired. A check at 61000 gives exactly 60000, so the cache is still served.
        long timeout = ScanEngine.INSTANCE.getConfig().getDataCacheTime();
        long now = System.currentTimeMillis();
        if (now - cacheTime > timeout) {
            // Clearing goes through setCachedResult, which leaves cacheTime unchanged when the
            // value is null.
            setCachedResult(null);
            return null;
        }
        return cachedResult;
    }

    /**
     * 字节数组 -> 十六进制字符串
     */
    private static String bytes2HexString(byte[] bytes) {
        // A null digest gives an empty string, and loadOrBuild treats that as an unreadable file.
        if (bytes == null) return "";
        // Two characters per byte, high nibble first.
        char[] digits = new char[bytes.length << 1];
        int digit = 0;
        for (int i = 0; i < bytes.length; i++) {
            // The shift sign-extends negative bytes, so the mask is needed. For byte 0xA3 (-93),
            // >> 4 gives -6 and -6 & 0xf gives 10, then 0xA3 & 0xf gives 3, so the indices into
            // HEX_DIGITS are 10 and 3.
            digits[digit++] = ApkUtils.HEX_DIGITS[bytes[i] >> 4 & 0xf];
            digits[digit++] = ApkUtils.HEX_DIGITS[bytes[i] & 0xf];
        }
        return new String(digits);
    }

    /**
     * 加载缓存的扫描结果，如不存在则构建
     */
    public final synchronized CleanState loadOrBuild(Context context, TypedScanResult duplicateTypedResult) {
        // The method is synchronized, so two callers cannot both miss the cache and hash the same
        // files. On a hit, the cached object itself is pruned of groups with fewer than two
        // children and returned as is.
        CleanState cached = getCachedResultIfValid();
        if (cached != null) {
            removeSingleElementGroups(cached);
            return cached;
        }

        CleanState newResult = new CleanState();
        // 1019 marks this state so that removeSingleElementGroups will act on it. buildResult sets
        // the same value on its result.
        newResult.setLimit(1019);
        newResult.setItems(new ArrayList<>());
        newResult.setTotalSize(0L);
        // With no candidate groups, the empty state is returned without being cached, so the next
        // call builds again.
        if (duplicateTypedResult.itemsByKey.isEmpty()) {
            return newResult;
        }

        SystemClock.elapsedRealtime();
        // A copy, so removing short groups below leaves the caller's map untouched. The FileItem
        // lists themselves are still shared with the caller.
        Map<Object, ArrayList<FileItem>> sizeMap = new HashMap<>(duplicateTypedResult.itemsByKey);
        // One digest map serves all candidate groups. Files under different keys whose contents
        // hash the same therefore land in the same group.
        HashMap<String, ArrayList<FileItem>> md5Map = new HashMap<>();

        // 同组文件再按 MD5 分组
        Iterator<Map.Entry<Object, ArrayList<FileItem>>> iterator = sizeMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Object, ArrayList<FileItem>> entry = iterator.next();

            // A group with a single file cannot hold a duplicate, so it is dropped before any file
            // is read.
            if (entry.getValue().size() < 2) {
                iterator.remove();
            } else {
                for (FileItem fileItem : entry.getValue()) {
                    String md5Hash = "";
                    try {
                        // Files with a non-empty uri are read through the ContentResolver. All
                        // others are opened by treating displayName as a filesystem path.
                        byte[] hash = ApkUtils.encryptMD5File(!TextUtils.isEmpty(fileItem.uri)
                                ? context.getContentResolver()
                                .openInputStream(Uri.parse(fileItem.uri))
                                : new FileInputStream(fileItem.displayName));
                        md5Hash = bytes2HexString(hash);
                    } catch (IOException e) {
                        // 读取失败的文件不参与比对
                    }

                    // An IOException or a null digest leaves md5Hash empty, and the file is left
                    // out of every group.
                    if (!TextUtils.isEmpty(md5Hash)) {
                        ArrayList<FileItem> list = md5Map.get(md5Hash);
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        list.add(fileItem);
                        md5Map.put(md5Hash, list);
                    }
                }
            }
        }

        Iterator<Map.Entry<String, ArrayList<FileItem>>> md5Iterator = md5Map.entrySet().iterator();
        while (md5Iterator.hasNext()) {
            Map.Entry<String, ArrayList<FileItem>> entry = md5Iterator.next();
            // Digest groups with one file are removed. Two or more files with an equal MD5 are
            // reported as duplicates.
            if (entry.getValue().size() < 2) {
                md5Iterator.remove();
            } else {
                // The first file stands in as the group's parent. If it cannot be turned into a
                // ScanItem, the whole group is skipped and its sizes are not counted.
                ScanItem parentItem = ScanItem.COMPANION.buildItem(entry.getValue().get(0), null);
                if (parentItem == null) {
                    continue;
                }

                // Children, depth and size are reset because buildItem fills them for a single
                // file. The parent's size becomes the sum over every file in the group. Example:
                // three copies of 2048 bytes give a parent size of 6144 and add 6144 to the
                // state's total.
                parentItem.setChildren(new ArrayList<>());
                parentItem.setDepth(0);
                parentItem.setTotalSize(0L);

                for (FileItem fileItem : entry.getValue()) {
                    newResult.setTotalSize(newResult.getTotalSize() + fileItem.size);
                    parentItem.setTotalSize(parentItem.getTotalSize() + fileItem.size);

                    ScanItem childItem = ScanItem.COMPANION.buildItem(fileItem, null);
                    if (childItem == null) {
                        continue;
                    }
                    childItem.setDepth(1);
                    parentItem.getChildren().add(childItem);

                    // The extensions of every child and of the parent are gathered in the state's
                    // paths.
                    String ext = FileCleaner.INSTANCE.getFileExtension(childItem.getDisplayName());
                    if (!TextUtils.isEmpty(ext)) {
                        newResult.getPaths().add(ext);
                    }
                }

                newResult.getItems().add(parentItem);

                String parentExt = FileCleaner.INSTANCE.getFileExtension(parentItem.getDisplayName());
                if (!TextUtils.isEmpty(parentExt)) {
                    newResult.getPaths().add(parentExt);
                }
            }
        }

        // The first build is cached before any pruning. Pruning happens only on later cache hits.
        CleanState builtResult = buildResult(newResult);
        setCachedResult(builtResult);
        return builtResult;
    }

    /**
     * Produces a new state with one category item per source group, not one per category, so a
     * state with two video groups yields two video items. Only the total size is carried over from
     * the source, not its paths.
     */
    public final CleanState buildResult(CleanState sourceResult) {
        CleanState result = new CleanState();
        result.setLimit(1019);
        result.setItems(new ArrayList<>());
        result.setTotalSize(sourceResult.getTotalSize());

        for (ScanItem item : sourceResult.getItems()) {
            String path = item.getDisplayName();
            if (path == null) {
                path = "";
            }
            String lowerPath = path.toLowerCase(Locale.ROOT);
            // A dot inside a directory name is rejected too. For "/a.b/file" the last dot is at 2
            // and the last slash at 4, and 2 > 5 fails, so ext is null.
            int extIndex = lowerPath.lastIndexOf(".");

            String ext;
            // The extension runs from the last dot of the file name to the end, e.g. "clip.mp4"
            // gives ".mp4". A dot that starts the file name or no dot in it gives null.
            if (extIndex > lowerPath.lastIndexOf('/') + 1) {
                ext = lowerPath.substring(extIndex);
            } else {
                ext = null;
            }

            // The video, APK, audio and document lists are checked in that order, so an extension
            // in more than one list takes the first match. Anything else falls through to a MIME
            // lookup.
            ScanItem scanItem;

            // 按扩展名归入不同分类
            if (FileExtensions.VIDEO_EXTENSIONS.contains(ext)) {
                // Each wrapper is a depth-0 category item whose children are the source group's
                // files. The source parent itself is dropped, and the wrapper's size and count are
                // rebuilt from the children's totalSize and countA values.
                scanItem = new ScanItem();
                scanItem.setChildren(new ArrayList<>());
                scanItem.setKeyA("str_res_alis_duplicate_video");
                scanItem.setDescA("str_res_alis_duplicate_video");
                scanItem.setIdBase(1019);
                scanItem.setDepth(0);
                scanItem.setCategoryId(127);

                List<ScanItem> itemChildren = item.getChildren();
                if (itemChildren != null) {
                    for (ScanItem child : itemChildren) {
                        // Children take the wrapper's id base of 1019.
                        child.setIdBase(1019);
                        scanItem.setTotalSize(scanItem.getTotalSize() + child.getTotalSize());
                        scanItem.setCountA(scanItem.getCountA() + child.getCountA());
                        List<ScanItem> children = scanItem.getChildren();
                        if (children != null) {
                            children.add(child);
                        }
                    }
                }
            } else if (FileExtensions.APK_EXTENSIONS.contains(ext)) {
                scanItem = new ScanItem();
                scanItem.setChildren(new ArrayList<>());
                scanItem.setKeyA("str_res_alis_duplicate_apk");
                scanItem.setDescA("str_res_alis_duplicate_apk");
                scanItem.setIdBase(1019);
                scanItem.setDepth(0);
                scanItem.setCategoryId(127);

                List<ScanItem> itemChildren = item.getChildren();
                if (itemChildren != null) {
                    for (ScanItem child : itemChildren) {
                        child.setIdBase(1019);
                        scanItem.setTotalSize(scanItem.getTotalSize() + child.getTotalSize());
                        scanItem.setCountA(scanItem.getCountA() + child.getCountA());
                        List<ScanItem> children = scanItem.getChildren();
                        if (children != null) {
                            children.add(child);
                        }
                    }
                }
            } else if (FileExtensions.AUDIO_EXTENSIONS.contains(ext)) {
                scanItem = new ScanItem();
                scanItem.setChildren(new ArrayList<>());
                scanItem.setKeyA("str_res_alis_duplicate_audio");
                scanItem.setDescA("str_res_alis_duplicate_audio");
                scanItem.setIdBase(1019);
                scanItem.setDepth(0);
                scanItem.setCategoryId(127);

                List<ScanItem> itemChildren = item.getChildren();
                if (itemChildren != null) {
                    for (ScanItem child : itemChildren) {
                        child.setIdBase(1019);
                        scanItem.setTotalSize(scanItem.getTotalSize() + child.getTotalSize());
                        scanItem.setCountA(scanItem.getCountA() + child.getCountA());
                        List<ScanItem> children = scanItem.getChildren();
                        if (children != null) {
                            children.add(child);
                        }
                    }
                }
            } else if (FileExtensions.DOCUMENT_EXTENSIONS.contains(ext)) {
                scanItem = new ScanItem();
                scanItem.setChildren(new ArrayList<>());
                scanItem.setKeyA("str_res_alis_duplicate_document");
                scanItem.setDescA("str_res_alis_duplicate_document");
                scanItem.setIdBase(1019);
                scanItem.setDepth(0);
                scanItem.setCategoryId(127);

                List<ScanItem> itemChildren = item.getChildren();
                if (itemChildren != null) {
                    for (ScanItem child : itemChildren) {
                        child.setIdBase(1019);
                        scanItem.setTotalSize(scanItem.getTotalSize() + child.getTotalSize());
                        scanItem.setCountA(scanItem.getCountA() + child.getCountA());
                        List<ScanItem> children = scanItem.getChildren();
                        if (children != null) {
                            children.add(child);
                        }
                    }
                }
            } else {
                // The MIME lookup expects the extension without its leading dot, so ".jpg" becomes
                // "jpg". With no extension, null is passed.
                String extNoDot = null;
                if (ext != null) {
                    extNoDot = ext.substring(1);
                }
                String mimeType = BundleSender.resolver.getMimeType(extNoDot);

                // Image MIME types get the picture category, and every other type becomes a
                // generic duplicate-file item.
                if (BundleSender.resolver.isImage(mimeType)) {
                    scanItem = new ScanItem();
                    scanItem.setKeyA("str_res_alis_duplicate_picture");
                    scanItem.setDescA("str_res_alis_duplicate_picture");
                    scanItem.setChildren(new ArrayList<>());
                    scanItem.setIdBase(1019);
                    scanItem.setDepth(0);
                    scanItem.setCategoryId(127);

                    List<ScanItem> itemChildren = item.getChildren();
                    if (itemChildren != null) {
                        for (ScanItem child : itemChildren) {
                            child.setIdBase(1019);
                            scanItem.setTotalSize(scanItem.getTotalSize() + child.getTotalSize());
                            scanItem.setCountA(scanItem.getCountA() + child.getCountA());
                            List<ScanItem> children = scanItem.getChildren();
                            if (children != null) {
                                children.add(child);
                            }
                        }
                    }
                } else {
                    scanItem = new ScanItem();
                    scanItem.setKeyA("str_res_alis_duplicate_file");
                    scanItem.setDescA("str_res_alis_duplicate_file");
                    scanItem.setChildren(new ArrayList<>());
                    scanItem.setIdBase(1019);
                    scanItem.setDepth(0);
                    scanItem.setCategoryId(127);

                    List<ScanItem> itemChildren = item.getChildren();
                    if (itemChildren != null) {
                        for (ScanItem child : itemChildren) {
                            child.setIdBase(1019);
                            scanItem.setTotalSize(scanItem.getTotalSize() + child.getTotalSize());
                            scanItem.setCountA(scanItem.getCountA() + child.getCountA());
                            List<ScanItem> children = scanItem.getChildren();
                            if (children != null) {
                                children.add(child);
                            }
                        }
                    }
                }
            }

            result.getItems().add(scanItem);
        }

        List<ScanItem> items = result.getItems();
        // Sorting by keyA groups the wrappers by category, in string order of their resource keys.
        // compareValues orders null keys first, and Collections.sort is stable, so groups within
        // one category keep their source order.
        if (items.size() > 1) {
            Collections.sort(items, (a, b) -> ComparisonsKt.compareValues(a.getKeyA(), b.getKeyA()));
        }

        return result;
    }

    /**
     * 移除子项不足 2 个的分组
     */
    public final void removeSingleElementGroups(CleanState data) {
        // Only states marked with limit 1019 are pruned. Null states and states with any other
        // limit are left alone.
        if (data == null || data.getLimit() != 1019) return;

        Iterator<ScanItem> iterator = data.getItems().iterator();
        while (iterator.hasNext()) {
            ScanItem parent = iterator.next();
            // Items with at least two children are kept.
            if (parent.getChildren() != null && parent.getChildren().size() > 1) continue;

            List<ScanItem> children = parent.getChildren();
            // With exactly one child, that child's size and countA are taken back out of the
            // state's totals before the item is removed. An item with null or empty children is
            // removed without changing the totals.
            if (children != null && children.size() == 1) {
                data.setTotalSize(data.getTotalSize() - children.get(0).getTotalSize());
                data.setCount(data.getCount() - children.get(0).getCountA());
            }
            iterator.remove();
        }
    }

    public final void setCachedResult(CleanState cleanState) {
        // Only a non-null result refreshes the timestamp. Storing null just clears the result.
        if (cleanState != null) {
            cacheTime = System.currentTimeMillis();
        }
        cachedResult = cleanState;
    }
}
