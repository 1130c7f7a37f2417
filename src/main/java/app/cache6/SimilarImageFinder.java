/*
 * Finds groups of near-identical images among scanned cache items and returns them as a
 * three-level FileItem tree: a root, one node per group, and one leaf per image. group filters the
 * items with matchesPath and loads a histogram for each path through ImageUtils. It pairs images
 * whose dimensions match and whose histogram correlation is at least 0.99, merges overlapping
 * pairs into groups, and then builds the tree. cancel sets the static ImageUtils.cancelled flag,
 * which the histogram loop checks, so a cancel during loading ends that loop early and the
 * histograms loaded so far are still grouped.
 */
package app.cache6;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import app.fileinfo.Correlation;
import app.fileinfo.ImageHistogram;
import app.fileinfo.ImageItem;
import app.fileinfo.ImageUtils;
import app.pathlist.PathItemList;
import app.storage.DateUtils;
import app.cache5.FileItem;
import kotlin.jvm.internal.Intrinsics;
import app.clean.ScanEngine;

public final class SimilarImageFinder extends CacheItemBase {

    @Override // app.cache6.CacheItemBase
    public void cancel() {
        // group resets ImageUtils.cancelled just before loading histograms, so this call stops
        // that loop only when it arrives after that reset.
        cancelled = true;
        ImageUtils.cancelled = true;
    }

    @Override // app.cache6.CacheItemBase
    public FileItem group(ArrayList<FileItem> arrayList) {
        ArrayList<PathItemList> arrayList3;
        Intrinsics.checkNotNullParameter(arrayList, "cacheItems");
        // Cleared at the start of each run so that a cancel from an earlier run does not carry
        // over.
        cancelled = false;
        // Without a scan context nothing is examined and the caller gets null, the same result as
        // finding no groups.
        if (ScanEngine.getContext() == null) {
            return null;
        }
        // Only items whose displayName passes the inherited matchesPath filter are considered, and
        // from here on displayName is used as the file path.
        ArrayList arrayList4 = new ArrayList();
        for (Object obj : arrayList) {
            if (matchesPath(((FileItem) obj).displayName)) {
                arrayList4.add(obj);
            }
        }
        ArrayList arrayList5 = new ArrayList();
        Iterator it = arrayList4.iterator();
        while (it.hasNext()) {
            FileItem fileItem = (FileItem) it.next();
            ImageItem imageItem = new ImageItem();
            imageItem.dateModified = fileItem.timestamp;
            imageItem.filePath = fileItem.displayName;
            imageItem.size = fileItem.size;
            arrayList5.add(imageItem);
        }
        ImageUtils.cancelled = false;
        ArrayList<PathItemList> arrayList6 = new ArrayList<>();
        // hashSet holds paths that have already seeded a group, map maps each path to its
        // histogram, and map2 maps each path to its ImageItem.
        HashSet hashSet = new HashSet();
        HashMap map = new HashMap();
        HashMap map2 = new HashMap();
        for (int i2 = 0; i2 < arrayList5.size() && !ImageUtils.cancelled; i2++) {
            ImageItem imageItem2 = (ImageItem) arrayList5.get(i2);
            if (!TextUtils.isEmpty(imageItem2.filePath)) {
                try {
                    // A null histogram leaves the path out of comparison, though its ImageItem is
                    // still recorded in map2. An exception skips the path entirely and is
                    // swallowed, so one unreadable file does not end the scan.
                    ImageHistogram imageHistogram4 = ImageUtils.loadHistogram(imageItem2.filePath);
                    if (imageHistogram4 != null) {
                        map.put(imageItem2.filePath, imageHistogram4);
                    }
                    map2.put(imageItem2.filePath, imageItem2);
                } catch (Exception unused) {
                }
            }
        }
        // Comparison needs at least two histograms; otherwise arrayList6 stays empty, the else
        // branch passes it on, and the method returns null.
        if (map.size() > 1) {
            ArrayList arrayList7 = new ArrayList();
            arrayList7.addAll(map.keySet());
            // Each path not yet used as a seed starts a candidate group and is compared only with
            // the paths after it. Matches join the group but are not added to hashSet, so a
            // matched path can later seed its own group. For example, if A matches B, B matches C
            // and A does not match C, this loop yields {A,B} and {B,C}, which the merge step below
            // joins.
            for (int i3 = 0; i3 < arrayList7.size(); i3++) {
                String str = (String) arrayList7.get(i3);
                if (!TextUtils.isEmpty(str) && !hashSet.contains(str)) {
                    PathItemList pathItemList = new PathItemList();
                    pathItemList.items.add((ImageItem) map2.get(str));
                    hashSet.add(str);
                    ImageHistogram imageHistogram5 = (ImageHistogram) map.get(str);
                    for (int i5 = i3 + 1; i5 < arrayList7.size(); i5++) {
                        String str2 = (String) arrayList7.get(i5);
                        if (!TextUtils.isEmpty(str2) && !hashSet.contains(str2)) {
                            ImageHistogram imageHistogram = (ImageHistogram) map.get(str2);
                            // Images with different pixel dimensions are never grouped, however
                            // close their histograms are. Histograms of unequal length are also
                            // rejected before a Correlation is built.
                            if (imageHistogram5.width == imageHistogram.width && imageHistogram5.height == imageHistogram.height) {
                                int[] histogram = imageHistogram5.bins;
                                int[] histogram2 = imageHistogram.bins;
                                boolean z = histogram != null && histogram2 != null && histogram.length == histogram2.length
                                        && new Correlation(histogram, histogram2).correlation >= 0.99d;
                                if (z) {
                                    pathItemList.items.add((ImageItem) map2.get(str2));
                                }
                            }
                        }
                    }
                    // A seed with no matches is dropped, so every kept group has at least two
                    // images.
                    if (pathItemList.items.size() > 1) {
                        arrayList6.add(pathItemList);
                    }
                }
            }
            // arrayList8 collects the merged groups that are returned, and map3 maps each path to
            // the group that currently owns it.
            ArrayList arrayList8 = new ArrayList();
            HashMap map3 = new HashMap();
            if (arrayList6.size() > 0) {
                for (int i6 = 0; i6 < arrayList6.size(); i6++) {
                    PathItemList pathItemList2 = (PathItemList) arrayList6.get(i6);
                    // Looks for the first member of this group that an earlier group already owns;
                    // if one is found, this whole group is folded into that owner.
                    Iterator<ImageItem> it2 = pathItemList2.items.iterator();
                    PathItemList pathItemList3 = null;
                    boolean z2 = false;
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        PathItemList pathItemList4 = (PathItemList) map3.get(it2.next().filePath);
                        if (pathItemList4 != null) {
                            z2 = true;
                            pathItemList3 = pathItemList4;
                            break;
                        }
                    }
                    if (z2) {
                        if (pathItemList3 != null) {
                            // Merge into the group that already holds one of these paths
                            for (ImageItem imageItem3 : pathItemList2.items) {
                                Iterator<ImageItem> it3 = pathItemList3.items.iterator();
                                boolean z3 = false;
                                while (true) {
                                    if (!it3.hasNext()) {
                                        break;
                                    }
                                    ImageItem next = it3.next();
                                    // Paths are compared by string equality so that a shared image
                                    // is listed once. In the example above, {B,C} is folded into
                                    // {A,B}, giving {A,B,C}.
                                    if (imageItem3.filePath.equals(next.filePath)) {
                                        z3 = true;
                                        break;
                                    }
                                }
                                if (!z3) {
                                    pathItemList3.items.add(imageItem3);
                                }
                            }
                            // Every path of the folded group is pointed at the surviving group, so
                            // a later group sharing any of these paths joins it as well.
                            Iterator<ImageItem> it5 = pathItemList2.items.iterator();
                            while (it5.hasNext()) {
                                map3.put(it5.next().filePath, pathItemList3);
                            }
                        }
                    } else {
                        // A group that shares no path with an earlier group becomes a new result
                        // group and claims all of its paths.
                        arrayList8.add(pathItemList2);
                        Iterator<ImageItem> it6 = pathItemList2.items.iterator();
                        while (it6.hasNext()) {
                            map3.put(it6.next().filePath, pathItemList2);
                        }
                    }
                }
            }
            // For each grouped image whose file still exists, size and modification time are read
            // again from the file, replacing the values copied from the cache item. Images whose
            // files are missing keep the cached values.
            if (arrayList8.size() > 0) {
                Iterator it7 = arrayList8.iterator();
                while (it7.hasNext()) {
                    for (ImageItem imageItem4 : ((PathItemList) it7.next()).items) {
                        File file = new File(imageItem4.filePath);
                        if (file.exists()) {
                            imageItem4.size = file.length();
                            imageItem4.dateModified = file.lastModified();
                        }
                    }
                }
            }
            arrayList3 = arrayList8;
        } else {
            arrayList3 = arrayList6;
        }
        Intrinsics.checkNotNullExpressionValue(arrayList3, "listResult");
        if (arrayList3.isEmpty()) {
            return null;
        }
        // The root carries a string-resource label key and level 34, starts unchecked, and its
        // size becomes the sum of its group sizes.
        FileItem fileItem2 = new FileItem();
        fileItem2.children = new ArrayList<>();
        fileItem2.label = "str_res_alis_similar_image";
        fileItem2.level = 34;
        fileItem2.checked = false;
        fileItem2.size = 0L;
        fileItem2.visible = false;
        fileItem2.enabled = false;
        for (PathItemList pathItemList5 : arrayList3) {
            // Each group node is level 37, and its size accumulates the sizes of its image leaves.
            FileItem fileItem3 = new FileItem();
            fileItem3.visible = false;
            fileItem3.enabled = false;
            fileItem3.level = 37;
            fileItem3.size = 0L;
            fileItem2.checked = false;
            fileItem3.children = new ArrayList<>();
            Iterable<ImageItem> itemList = pathItemList5.items;
            Intrinsics.checkNotNullExpressionValue(itemList, "it.items");
            for (ImageItem imageItem5 : itemList) {
                // Each image leaf is level 35 and starts checked, so every image in a group begins
                // selected.
                FileItem fileItem4 = new FileItem();
                fileItem4.visible = false;
                fileItem4.enabled = false;
                String path = imageItem5.filePath;
                Intrinsics.checkNotNullExpressionValue(path, "imageItem.filePath");
                fileItem4.displayName = path;
                fileItem4.checked = true;
                long size = fileItem4.size = imageItem5.size;
                fileItem4.level = 35;
                fileItem4.timestamp = imageItem5.dateModified;
                fileItem3.size += size;
                ArrayList<FileItem> arrayList9 = fileItem3.children;
                Intrinsics.checkNotNull(arrayList9);
                arrayList9.add(fileItem4);
            }
            Collection collection = fileItem3.children;
            Intrinsics.checkNotNull(collection);
            if (!collection.isEmpty()) {
                Intrinsics.checkNotNullParameter(fileItem3, "item");
                ArrayList<FileItem> arrayList11 = fileItem3.children;
                if (arrayList11 != null) {
                    Intrinsics.checkNotNull(arrayList11);
                    if (!arrayList11.isEmpty()) {
                        Iterable<FileItem> children = fileItem3.children;
                        Intrinsics.checkNotNull(children);
                        // Group timestamp: the oldest child timestamp, skipping zero values at the start
                        long earliest = 0L;
                        // For child timestamps 500, 300 and 800, the loop keeps 500, then 300, and
                        // the group gets 300.
                        for (FileItem child : children) {
                            if (earliest == 0L) {
                                earliest = child.timestamp;
                                continue;
                            }
                            long childTimestamp = child.timestamp;
                            if (earliest > childTimestamp) {
                                earliest = childTimestamp;
                            }
                        }
                        fileItem3.timestamp = earliest;
                    }
                }
                Intrinsics.checkNotNullParameter(fileItem3, "item");
                // The group label is its chosen timestamp, formatted with the shared DateUtils
                // formatter.
                fileItem3.label = DateUtils.INSTANCE.getFormatter().format(fileItem3.timestamp);
                fileItem2.size += fileItem3.size;
                ArrayList<FileItem> arrayList10 = fileItem2.children;
                Intrinsics.checkNotNull(arrayList10);
                arrayList10.add(fileItem3);
            }
        }
        // The group list is passed to the inherited sortByTimestamp before the root is returned.
        sortByTimestamp(fileItem2.children);
        return fileItem2;
    }
}
