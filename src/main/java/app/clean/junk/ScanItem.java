/*
 * Turns the scanner's FileItem records into a tree of ScanItem nodes that carry labels, sizes,
 * flags and file references for a junk-cleaning result list. Companion.buildItem first copies the
 * fields every level shares. It then switches on item.level to pick a category id and fill labels
 * and sizes, either recursing into the item's children (adding each kept child's totals to the
 * node and linking its parent) or handing the node to CacheHelper.mergeScanResult to produce
 * children. After the switch it gives leaves a uri and path, drops items without a category, maps
 * the category to a group id through resolveIdBase and the lazily built static idMap, and sorts
 * children largest first with compare. Items rejected by DeleteTracker, by item.skip or by an
 * empty merge come back as null, so they are left out of their parent's list and sums.
 */
package app.clean.junk;

import android.text.TextUtils;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.clean.ScanEngine;
import app.clean.scan.FileType;
import app.cache5.FileItem;
import app.cleanup.DeleteTracker;
import app.storage.PathUtils;
import app.storage.StorageSizeHelper;
import app.scan6.CacheHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * A node is also the comparator for its own children: buildItem passes the node itself to
 * Collections.sort, and compare reads only its two arguments, so every instance orders the same
 * way.
 */
public final class ScanItem implements Comparator<ScanItem>, Cloneable {
    /**
     * Shared instance through which the recursive buildItem calls run; resolveIdBase is
     * synchronized on the Companion it is called on, so calls through this one instance build
     * idMap one at a time.
     */
    public static final Companion COMPANION = new Companion();

    /**
     * Each array holds a single category id, and idsFor ties each array to a group id between 1001
     * and 1038, which resolveIdBase walks in ascending order to fill idMap.
     */
    public static final int[] ID_101 = {101};
    public static final int[] ID_102 = {102};
    public static final int[] ID_103 = {103};
    public static final int[] ID_104 = {104};
    /**
     * Holds the same value as ID_104; idsFor returns it for group 1027, which resolveIdBase visits
     * after 1005, so category 104 ends up mapped to 1027 rather than 1005.
     */
    public static final int[] ID_104_B = {104};
    public static final int[] ID_105 = {105};
    public static final int[] ID_106 = {106};
    public static final int[] ID_107 = {107};
    public static final int[] ID_108 = {108};
    public static final int[] ID_109 = {109};
    public static final int[] ID_110 = {110};
    public static final int[] ID_111 = {111};
    public static final int[] ID_112 = {112};
    public static final int[] ID_113 = {113};
    public static final int[] ID_115 = {115};
    public static final int[] ID_116 = {116};
    public static final int[] ID_117 = {117};
    public static final int[] ID_118 = {118};
    public static final int[] ID_119 = {119};
    public static final int[] ID_120 = {120};
    public static final int[] ID_121 = {121};
    public static final int[] ID_122 = {122};
    public static final int[] ID_123 = {123};
    public static final int[] ID_124 = {124};
    public static final int[] ID_125 = {125};
    public static final int[] ID_126 = {126};
    public static final int[] ID_127 = {127};
    public static final int[] ID_128 = {128};
    public static final int[] ID_129 = {129};
    public static final int[] ID_130 = {130};
    public static final int[] ID_131 = {131};
    public static final int[] ID_132 = {132};
    public static final int[] ID_133 = {133};
    public static final int[] ID_134 = {134};
    public static final int[] ID_135 = {135};
    public static final int[] ID_136 = {136};
    /**
     * Maps a category id to its group id; it stays null until the first resolveIdBase call fills
     * it, and a lookup that yields 0 is treated as no entry.
     */
    public static SparseIntArray idMap;
    /**
     * Stays -1 unless a level case in buildItem sets it (or a reused itemToFill already had one);
     * buildItem returns null for any item still at -1 after the switch.
     */
    public int categoryId = -1;
    public int typeCode;
    public String labelKey;
    /**
     * Never null: the setter rejects null through Kotlin's parameter check, so a new node reads
     * UN_KNOW until buildItem copies the scanner's type into it.
     */
    public FileType fileType = FileType.UN_KNOW;
    public JunkFileType junkType;
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    public boolean selected;
    public boolean flagD;
    public boolean flagE;
    /**
     * Null marks a leaf: buildItem only gives uri and filePath to nodes whose children is null,
     * and the merged levels treat a null or empty list after the merge as nothing to keep.
     */
    public ArrayList<ScanItem> children;
    public boolean flagF;
    public boolean flagG;
    public String summary;
    public String keyA;
    public String keyB;
    public String descA;
    public String descB;
    public String descC;
    public String tagA;
    public String tagB;
    public String pathB;
    public String nameA;
    public String nameB;
    public String nameC;
    public String nameD;
    public int countA;
    /**
     * In most level cases sizeA takes the item's size only when item.visible is set and is 0
     * otherwise, while totalSize always takes the size; buildItem then sets flagE from whether the
     * two are equal.
     */
    public long sizeA;
    public long sizeB;
    public long sizeC;
    public long sizeD;
    public long sizeE;
    /**
     * Grows as children are attached. Levels 11, 12, 43 and 46 start it from the item's own size,
     * so it ends as that size plus every kept child's total, while levels 3, 4 and 33 start from
     * the node's current value, 0 on a new node.
     */
    public long totalSize;
    public int depth;
    public int levelA;
    /**
     * Starts at 1000, the same value resolveIdBase returns for a category without a group;
     * buildItem overwrites it with the resolved group on every node it returns.
     */
    public int idBase;
    /**
     * buildItem stores the scanner's own set here without copying, so the node and its FileItem
     * share one set object.
     */
    public Set<FileItem.FileRecord> records;
    public Set<String> names;
    public Set<String> keys;
    public int groupId;
    public boolean visibleFlag;
    /**
     * Points at the node whose children list holds this one, except in level 33, where files
     * inside the two synthetic groups point at the level-33 node instead; the group field is set
     * through the other setParent overload.
     */
    public ScanItem parent;
    // What the delete code reads of a leaf (CleanupHelper.collect): set by the merge from the
    // records (uri) and the path and file sets (filePath).
    public long id;
    public String uri;
    public String filePath;
    public String dirPath;
    public String source;
    public boolean file;
    public boolean recursive;
    public boolean clearMedia;
    // Carried from a parent to the children the merge makes (CacheHelper.mergeScanResult).
    public String icon;
    public String iconUrl;
    public String descriptionText;
    public String displayPath;
    public int paddingTop;
    public int paddingBottom;

    /**
     * descA, descB and descC start as "" because their setters refuse null. sizeE starts at -1
     * until buildItem copies item.offset into it, and visibleFlag starts true until a level case
     * clears it.
     */
    public ScanItem() {
        idBase = 1000;
        descA = "";
        groupId = -1;
        descB = "";
        visibleFlag = true;
        sizeE = -1L;
        descC = "";
    }

    public static final class Companion {
        /**
         * These accessors hand back the shared static arrays themselves; idsFor picks among them
         * by group id when resolveIdBase fills idMap.
         */
        public final int[] ids101() {
            return ID_101;
        }

        public final int[] ids102() {
            return ID_102;
        }

        public final int[] ids103() {
            return ID_103;
        }

        public final int[] ids104() {
            return ID_104;
        }

        public final int[] ids104B() {
            return ID_104_B;
        }

        public final int[] ids105() {
            return ID_105;
        }

        public final int[] ids106() {
            return ID_106;
        }

        public final int[] ids107() {
            return ID_107;
        }

        public final int[] ids108() {
            return ID_108;
        }

        public final int[] ids109() {
            return ID_109;
        }

        public final int[] ids110() {
            return ID_110;
        }

        public final int[] ids111() {
            return ID_111;
        }

        public final int[] ids112() {
            return ID_112;
        }

        public final int[] ids113() {
            return ID_113;
        }

        public final int[] ids115() {
            return ID_115;
        }

        public final int[] ids116() {
            return ID_116;
        }

        public final int[] ids117() {
            return ID_117;
        }

        public final int[] ids118() {
            return ID_118;
        }

        public final int[] ids119() {
            return ID_119;
        }

        public final int[] ids120() {
            return ID_120;
        }

        public final int[] ids121() {
            return ID_121;
        }

        public final int[] ids122() {
            return ID_122;
        }

        public final int[] ids123() {
            return ID_123;
        }

        public final int[] ids124() {
            return ID_124;
        }

        public final int[] ids125() {
            return ID_125;
        }

        public final int[] ids126() {
            return ID_126;
        }

        public final int[] ids127() {
            return ID_127;
        }

        public final int[] ids128() {
            return ID_128;
        }

        public final int[] ids129() {
            return ID_129;
        }

        public final int[] ids130() {
            return ID_130;
        }

        public final int[] ids131() {
            return ID_131;
        }

        public final int[] ids132() {
            return ID_132;
        }

        public final int[] ids133() {
            return ID_133;
        }

        public final int[] ids134() {
            return ID_134;
        }

        public final int[] ids135() {
            return ID_135;
        }

        public final int[] ids136() {
            return ID_136;
        }

        /**
         * Builds one node from a scanner FileItem, or fills itemToFill when that is non-null, and
         * recurses into child FileItems for the grouping levels. It returns null when the display
         * name is tracked as deleted or scanned, when item.skip is set, when a merged level ends
         * without children, or when no case set a category. Fields that a level case does not
         * touch keep whatever values itemToFill already had.
         */
        public final ScanItem buildItem(FileItem item, ScanItem itemToFill) {
            Intrinsics.checkNotNullParameter(item, "item");
            ScanEngine.companion.ensureLoaded();
            // Checked before anything is written, so an excluded item leaves itemToFill untouched
            // and, inside a recursive call, is simply not added to its parent or to the parent's
            // sums.
            if (DeleteTracker.INSTANCE.isDeleted(item.displayName) || DeleteTracker.INSTANCE.isScanned(item.displayName)) {
                return null;
            }
            // A passed itemToFill is mutated in place and returned; a later null return (skip,
            // empty merge or unset category) still leaves it partly written.
            ScanItem newItem = itemToFill == null ? new ScanItem() : itemToFill;
            // These copies run for every level; the level cases below then set the category,
            // labels and sizes on top of them.
            newItem.setFileType(item.fileType);
            newItem.setSizeD(item.size);
            newItem.setCountA(item.count);
            newItem.setLevelA(item.level);
            newItem.setFlagD(item.grouped);
            newItem.setNameB(item.description);
            ScanItem newItem2 = newItem;
            newItem2.setSizeE(item.offset);
            newItem2.setKeyB(item.secondaryKey);
            ScanItem newItem3 = newItem2;
            // Overwritten after the switch by sizeA == totalSize, but setFlagE(true) here already
            // sets flagG, which the later setFlagE(false) cannot clear: a selected item whose
            // sizes differ keeps flagG true.
            newItem3.setFlagE(item.selected);
            newItem3.setFlagC(item.dirty);
            newItem3.setTagB(item.extraTag);
            newItem3.setFlagF(item.skip);
            newItem3.setDepth(item.depth);
            // Picks the summary: the scanner's summary when it is non-empty, otherwise the
            // recycle-bin advice key when depth is above 2 (depth 3 gets it, depth 2 gets "").
            // descB then mirrors it with null turned into "", because setDescB rejects null.
            if (TextUtils.isEmpty(item.summary)) {
                if (newItem3.getDepth() > 2) {
                    newItem3.setSummary("str_res_alis_recycle_bin_advice");
                } else {
                    newItem3.setSummary("");
                }
            } else {
                newItem3.setSummary(item.summary);
            }
            String summary = newItem3.getSummary();
            if (summary == null) {
                summary = "";
            }
            newItem3.setDescB(summary);
            // skip is tested only after the shared fields and summary have been written, which
            // matters only when itemToFill is being reused.
            if (item.skip) {
                return null;
            }
            // Levels without a case here (8, 15 and 19, for example) fall to default and leave
            // categoryId at -1, so a new node for them is dropped after the switch.
            switch (item.level) {
                case 1:
                    newItem3.setCategoryId(109);
                    newItem3.setKeyA(item.label);
                    newItem3.setDescA(item.label);
                    // A visible item counts its size in sizeA; a hidden one keeps it only in
                    // totalSize, so a hidden item with a non-zero size ends with flagE false.
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                        newItem3.setTotalSize(item.size);
                        newItem3.setTypeCode(1);
                        break;
                    } else {
                        newItem3.setSizeA(0L);
                        newItem3.setTotalSize(item.size);
                        newItem3.setTypeCode(1);
                        break;
                    }
                case 2:
                case 48:
                    // Level 48 gets category 123, which resolves to group 1020, and level 2 gets
                    // 102, which resolves to group 1001.
                    newItem3.setCategoryId(item.level == 48 ? 123 : 102);
                    newItem3.setKeyA(item.mimeType);
                    String mimeType = item.mimeType;
                    if (mimeType == null) {
                        mimeType = "";
                    }
                    newItem3.setDescA(mimeType);
                    // Counts from 1 to 65534 swap the summary for the expired key and refresh
                    // descB; a count of 0, a negative count or 65535 and above keep the summary
                    // chosen earlier. Example: count 30 becomes expired, count 0 does not.
                    if (1 <= item.count && item.count <= 65534) {
                        newItem3.setKeyA(item.mimeType);
                        String keyA = newItem3.getKeyA();
                        newItem3.setDescA(keyA == null ? "" : keyA);
                        newItem3.setSummary("str_res_alis_expired");
                        String summary2 = newItem3.getSummary();
                        if (summary2 == null) {
                            summary2 = "";
                        }
                        newItem3.setDescB(summary2);
                    }
                    newItem3.setTypeCode(1);
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                    } else {
                        newItem3.setSizeA(0L);
                    }
                    newItem3.setTotalSize(item.size);
                    newItem3.setVisibleFlag(true);
                    // flagD was copied from item.grouped; records are stored either way, while the
                    // paths go into keys when it is set and into names when it is not.
                    if (newItem3.isFlagD()) {
                        Set<FileItem.FileRecord> set = item.records;
                        if (set != null) {
                            newItem3.setRecords(set);
                        }
                        Set<String> set2 = item.paths;
                        if (set2 != null) {
                            newItem3.setKeys(set2);
                        }
                    } else {
                        Set<FileItem.FileRecord> set3 = item.records;
                        if (set3 != null) {
                            newItem3.setRecords(set3);
                        }
                        Set<String> set4 = item.paths;
                        if (set4 != null) {
                            newItem3.setNames(set4);
                        }
                    }
                    // Runs after the records, path sets and sizes are on the node, because the
                    // node itself is the merge's only argument.
                    CacheHelper.mergeScanResult(newItem3);
                    // Only kept when the merge produced at least one child.
                    if (newItem3.getChildren() != null) {
                        ArrayList<ScanItem> children = newItem3.getChildren();
                        // A null list and an empty list both fall through to return null; only a
                        // list holding at least one child reaches the break.
                        if (children == null || children.size() != 0) {
                            break;
                        }
                    }
                    return null;
                case 3:
                    // Same category as level 1 (109, group 1021). totalSize is not set from
                    // item.size here, so on a new node it is only the sum of the kept children.
                    newItem3.setCategoryId(109);
                    newItem3.setKeyA("str_res_alis_system_cache");
                    newItem3.setDescA("str_res_alis_system_cache");
                    newItem3.setTypeCode(0);
                    // Each child is built recursively and its totalSize is added, but sizeA is not
                    // summed, so on a new node sizeA stays 0. Example: kept children of 10 and 20
                    // give totalSize 30 with sizeA 0, so flagE ends false.
                    if (item.children != null) {
                        ArrayList<ScanItem> children2 = newItem3.getChildren();
                        newItem3.setChildren(children2 == null ? new ArrayList<>() : children2);
                        List<FileItem> list = item.children;
                        Intrinsics.checkNotNull(list);
                        // The walk holds the list's monitor, so another thread that also locks
                        // this list cannot change it mid-walk; the other grouping levels iterate
                        // without taking the lock.
                        synchronized (list) {
                            for (FileItem subItem : list) {
                                Companion child = COMPANION;
                                ScanItem build = child.buildItem(subItem, null);
                                if (build != null) {
                                    ScanItem subItem2 = newItem3;
                                    ArrayList<ScanItem> children3 = subItem2.getChildren();
                                    Intrinsics.checkNotNull(children3);
                                    children3.add(build);
                                    build.setParent(subItem2);
                                    subItem2.setTotalSize(subItem2.getTotalSize() + build.getTotalSize());
                                }
                            }
                        }
                        break;
                    } else {
                        break;
                    }
                case 4:
                    newItem3.setCategoryId(102);
                    // The label comes from StorageSizeHelper.getLabel only when the scanner gave
                    // no label but did give a description; otherwise the scanner's label is used
                    // as it is, and a null result from getLabel leaves descA as "".
                    if (TextUtils.isEmpty(item.label) && !TextUtils.isEmpty(item.description)) {
                        newItem3.setKeyA(StorageSizeHelper.INSTANCE.getLabel(ScanEngine.companion.ensureLoaded(), item.description));
                        String keyA2 = newItem3.getKeyA();
                        if (keyA2 == null) {
                            keyA2 = "";
                        }
                        newItem3.setDescA(keyA2);
                    } else {
                        newItem3.setKeyA(item.label);
                        newItem3.setDescA(item.label);
                    }
                    newItem3.setTypeCode(0);
                    if (!TextUtils.isEmpty(item.summary)) {
                        newItem3.setSummary(item.summary);
                    }
                    // Both totalSize and sizeA are summed from the kept children, starting from
                    // the node's current values (0 on a new node), and item.size itself is not
                    // added. Example: a visible child of 100 and a hidden child of 50 give total
                    // 150 and sizeA 100.
                    if (item.children != null) {
                        ArrayList<ScanItem> children4 = newItem3.getChildren();
                        newItem3.setChildren(children4 == null ? new ArrayList<>() : children4);
                        ArrayList<FileItem> list2 = item.children;
                        Intrinsics.checkNotNull(list2);
                        for (FileItem subItem3 : list2) {
                            // Kotlin's check throws if the list holds a null entry; levels 11, 43
                            // and 46 skip null entries instead.
                            Intrinsics.checkNotNullExpressionValue(subItem3, "subItem");
                            ScanItem build2 = buildItem(subItem3, null);
                            if (build2 != null) {
                                ScanItem nextItem = newItem3;
                                ArrayList<ScanItem> children5 = nextItem.getChildren();
                                Intrinsics.checkNotNull(children5);
                                children5.add(build2);
                                build2.setParent(nextItem);
                                nextItem.setTotalSize(nextItem.getTotalSize() + build2.getTotalSize());
                                nextItem.setSizeA(nextItem.getSizeA() + build2.getSizeA());
                            }
                        }
                        break;
                    } else {
                        break;
                    }
                case 5:
                    newItem3.setCategoryId(107);
                    // The title is wrapped in parentheses as the summary: "Foo" becomes "(Foo)",
                    // and an empty or null title gives "".
                    String str = TextUtils.isEmpty(item.title) ? "" : "(" + item.title + ')';
                    newItem3.setKeyA(item.mimeType);
                    String mimeType2 = item.mimeType;
                    newItem3.setDescA(mimeType2 == null ? "" : mimeType2);
                    newItem3.setSummary(str);
                    String summary3 = newItem3.getSummary();
                    if (summary3 == null) {
                        summary3 = "";
                    }
                    newItem3.setDescB(summary3);
                    newItem3.setNameA(item.title);
                    newItem3.setVisibleFlag(false);
                    newItem3.setTotalSize(item.size);
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                    } else {
                        newItem3.setSizeA(0L);
                    }
                    // sizeA ends equal to totalSize whatever item.visible was, so flagE, and with
                    // it flagG, ends true for every level-5 node.
                    newItem3.setSizeA(newItem3.getTotalSize());
                    break;
                case 6:
                    newItem3.setCategoryId(103);
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                    } else {
                        newItem3.setSizeA(0L);
                    }
                    newItem3.setTotalSize(item.size);
                    newItem3.setTypeCode(1);
                    newItem3.setVisibleFlag(false);
                    newItem3.setNameD(item.displayName);
                    newItem3.setLabelKey(item.key);
                    newItem3.setNameA(item.title);
                    // sizeB takes the scanner's timestamp here, as in most leaf levels below.
                    newItem3.setSizeB(item.timestamp);
                    newItem3.setTotalSize(item.size);
                    break;
                case 7:
                case 40:
                    // Level 7 gets category 124 (group 1023) and level 40 gets 101 (group 1003).
                    newItem3.setCategoryId(item.level == 7 ? 124 : 101);
                    newItem3.setKeyA(item.path);
                    newItem3.setDescA(item.path);
                    newItem3.setNameD(item.displayName);
                    newItem3.setVisibleFlag(false);
                    newItem3.setTotalSize(item.size);
                    newItem3.setFlagB(item.isDirectory());
                    // sizeA is fixed at 0 for these levels, so flagE ends true only for an item
                    // whose size is also 0.
                    newItem3.setSizeA(0L);
                    if (TextUtils.isEmpty(newItem3.getKeyA())) {
                        // The fallback uses the last segment of getDisplayName, which is the nameD
                        // just set from displayName, or nameA when that is empty.
                        newItem3.setKeyA(PathUtils.PathResolver.INSTANCE.lastSegment(newItem3.getDisplayName()));
                        String keyA4 = newItem3.getKeyA();
                        newItem3.setDescA(keyA4 == null ? "" : keyA4);
                    }
                    // A directory always gets the broken key whatever isChecked says; otherwise
                    // isChecked picks installed or not installed. Example: a checked directory is
                    // labelled broken.
                    String str2 = item.isChecked() ? "str_res_alis_apk_installed" : "str_res_alis_apk_not_installed";
                    if (item.isDirectory()) {
                        str2 = "str_res_alis_apk_broken";
                    }
                    newItem3.setPathB(item.name);
                    newItem3.setFlagA(item.isChecked());
                    newItem3.setSizeB(item.timestamp);
                    newItem3.setSummary(str2);
                    String summary4 = newItem3.getSummary();
                    if (summary4 == null) {
                        summary4 = "";
                    }
                    newItem3.setDescB(summary4);
                    newItem3.setLabelKey(item.key);
                    break;
                case 9:
                    newItem3.setCategoryId(106);
                    // keyA and descA are set only when description is empty; otherwise keyA keeps
                    // its earlier value (null on a new node) and descA stays "". This level sets
                    // no typeCode.
                    if (TextUtils.isEmpty(item.description)) {
                        newItem3.setKeyA("str_res_alis_memory_junk");
                        newItem3.setDescA("str_res_alis_memory_junk");
                    }
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                        newItem3.setTotalSize(item.size);
                        break;
                    } else {
                        newItem3.setSizeA(0L);
                        newItem3.setTotalSize(item.size);
                        break;
                    }
                case 10:
                    newItem3.setCategoryId(110);
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                    } else {
                        newItem3.setSizeA(0L);
                    }
                    newItem3.setTotalSize(item.size);
                    newItem3.setTypeCode(1);
                    newItem3.setVisibleFlag(false);
                    newItem3.setNameD(item.displayName);
                    newItem3.setLabelKey(item.key);
                    newItem3.setNameA(item.title);
                    newItem3.setSizeB(item.timestamp);
                    newItem3.setTotalSize(item.size);
                    newItem3.setKeyA(item.label);
                    newItem3.setDescA(item.label);
                    break;
                case 11:
                    newItem3.setCategoryId(110);
                    newItem3.setKeyA("str_res_alis_empty_folder");
                    newItem3.setDescA("str_res_alis_empty_folder");
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                    } else {
                        newItem3.setSizeA(0L);
                    }
                    newItem3.setTypeCode(0);
                    // Unlike levels 3 and 4, the item's own size seeds the total before children
                    // are added. Example: size 4096 with kept children of 100 and 200 gives 4396,
                    // and sizeA follows the same sum when the item is visible.
                    newItem3.setTotalSize(item.size);
                    // A fresh list replaces any list a reused itemToFill had, so earlier children
                    // are discarded, not appended to.
                    newItem3.setChildren(new ArrayList<>());
                    ArrayList<FileItem> list3 = item.children;
                    if (list3 != null) {
                        Intrinsics.checkNotNull(list3);
                        for (FileItem subItem4 : list3) {
                            // Null entries are skipped, and children that buildItem rejects add
                            // nothing to either sum.
                            if (subItem4 != null) {
                                ScanItem nextItem2 = newItem3;
                                ScanItem build3 = buildItem(subItem4, null);
                                if (build3 != null) {
                                    ArrayList<ScanItem> children6 = nextItem2.getChildren();
                                    Intrinsics.checkNotNull(children6);
                                    children6.add(build3);
                                    build3.setParent(nextItem2);
                                    nextItem2.setTotalSize(nextItem2.getTotalSize() + build3.getTotalSize());
                                    nextItem2.setSizeA(nextItem2.getSizeA() + build3.getSizeA());
                                }
                            }
                        }
                        break;
                    } else {
                        break;
                    }
                case 12:
                    newItem3.setCategoryId(103);
                    newItem3.setKeyA("str_res_alis_temp_files");
                    newItem3.setDescA("str_res_alis_temp_files");
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                    } else {
                        newItem3.setSizeA(0L);
                    }
                    newItem3.setTypeCode(0);
                    newItem3.setTotalSize(item.size);
                    newItem3.setChildren(new ArrayList<>());
                    ArrayList<FileItem> list4 = item.children;
                    if (list4 != null) {
                        Intrinsics.checkNotNull(list4);
                        for (FileItem subItem5 : list4) {
                            Intrinsics.checkNotNullExpressionValue(subItem5, "subItem");
                            ScanItem nextItem3 = newItem3;
                            ScanItem build4 = buildItem(subItem5, null);
                            if (build4 != null) {
                                ArrayList<ScanItem> children7 = nextItem3.getChildren();
                                Intrinsics.checkNotNull(children7);
                                children7.add(build4);
                                build4.setParent(nextItem3);
                                nextItem3.setTotalSize(nextItem3.getTotalSize() + build4.getTotalSize());
                                nextItem3.setSizeA(nextItem3.getSizeA() + build4.getSizeA());
                            }
                        }
                        break;
                    } else {
                        break;
                    }
                case 13:
                    newItem3.setCategoryId(105);
                    // Category 105 resolves to group 1006, the same group as level 33 and the
                    // synthetic groups it creates.
                    newItem3.setKeyA(PathUtils.PathResolver.INSTANCE.lastSegment(item.displayName));
                    String keyA5 = newItem3.getKeyA();
                    newItem3.setDescA(keyA5 == null ? "" : keyA5);
                    newItem3.setVisibleFlag(false);
                    newItem3.setTotalSize(item.size);
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                    } else {
                        newItem3.setSizeA(0L);
                    }
                    newItem3.setNameD(item.displayName);
                    newItem3.setSizeB(item.timestamp);
                    newItem3.setSummary(item.summary);
                    String summary5 = newItem3.getSummary();
                    if (summary5 == null) {
                        summary5 = "";
                    }
                    newItem3.setDescB(summary5);
                    newItem3.setFlagA(item.isChecked());
                    newItem3.setLabelKey(item.key);
                    break;
                case 14:
                    newItem3.setCategoryId(108);
                    newItem3.setKeyA(item.mimeType);
                    String mimeType3 = item.mimeType;
                    newItem3.setDescA(mimeType3 == null ? "" : mimeType3);
                    newItem3.setNameA(item.title);
                    // Records win when present; only without records do the paths go into names
                    // (level 44 puts them in keys instead).
                    if (item.records != null) {
                        newItem3.setRecords(item.records);
                    } else {
                        newItem3.setNames(item.paths);
                    }
                    newItem3.setVisibleFlag(true);
                    newItem3.setTotalSize(item.size);
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                    } else {
                        newItem3.setSizeA(0L);
                    }
                    // sizeA is set to totalSize before the merge, so whatever the merge sees
                    // already has equal sizes.
                    newItem3.setSizeA(newItem3.getTotalSize());
                    CacheHelper.mergeScanResult(newItem3);
                    if (newItem3.getChildren() != null) {
                        ArrayList<ScanItem> children8 = newItem3.getChildren();
                        if (children8 == null || children8.size() != 0) {
                            break;
                        }
                    }
                    return null;
                case 16:
                    newItem3.setCategoryId(111);
                    // tagA is set only for level 16; sizeC takes secondaryTime in levels 16 and
                    // 17.
                    newItem3.setTagA(item.tag);
                    newItem3.setKeyA(PathUtils.PathResolver.INSTANCE.lastSegment(item.displayName));
                    String keyA6 = newItem3.getKeyA();
                    newItem3.setDescA(keyA6 == null ? "" : keyA6);
                    newItem3.setVisibleFlag(false);
                    newItem3.setTotalSize(item.size);
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                    } else {
                        newItem3.setSizeA(0L);
                    }
                    newItem3.setNameD(item.displayName);
                    newItem3.setSummary(item.summary);
                    String summary6 = newItem3.getSummary();
                    if (summary6 == null) {
                        summary6 = "";
                    }
                    newItem3.setDescB(summary6);
                    newItem3.setSizeB(item.timestamp);
                    newItem3.setSizeC(item.secondaryTime);
                    newItem3.setLabelKey(item.key);
                    break;
                case 17:
                    newItem3.setCategoryId(112);
                    newItem3.setKeyA(PathUtils.PathResolver.INSTANCE.lastSegment(item.displayName));
                    String keyA7 = newItem3.getKeyA();
                    newItem3.setDescA(keyA7 == null ? "" : keyA7);
                    newItem3.setVisibleFlag(false);
                    newItem3.setTotalSize(item.size);
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                    } else {
                        newItem3.setSizeA(0L);
                    }
                    newItem3.setNameD(item.displayName);
                    newItem3.setSummary(item.summary);
                    String summary7 = newItem3.getSummary();
                    if (summary7 == null) {
                        summary7 = "";
                    }
                    newItem3.setDescB(summary7);
                    newItem3.setSizeB(item.timestamp);
                    newItem3.setSizeC(item.secondaryTime);
                    newItem3.setLabelKey(item.key);
                    break;
                case 18:
                    newItem3.setCategoryId(113);
                    newItem3.setKeyA(PathUtils.PathResolver.INSTANCE.lastSegment(item.displayName));
                    String keyA8 = newItem3.getKeyA();
                    newItem3.setDescA(keyA8 == null ? "" : keyA8);
                    newItem3.setVisibleFlag(false);
                    newItem3.setTotalSize(item.size);
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                    } else {
                        newItem3.setSizeA(0L);
                    }
                    newItem3.setSizeB(item.timestamp);
                    newItem3.setNameD(item.displayName);
                    // flagA takes isChecked here and in levels 7, 13, 30 and 40.
                    newItem3.setFlagA(item.isChecked());
                    newItem3.setLabelKey(item.key);
                    break;
                case 20:
                    newItem3.setCategoryId(115);
                    newItem3.setKeyA(PathUtils.PathResolver.INSTANCE.lastSegment(item.displayName));
                    String keyA9 = newItem3.getKeyA();
                    newItem3.setDescA(keyA9 == null ? "" : keyA9);
                    newItem3.setVisibleFlag(false);
                    newItem3.setNameB(item.description);
                    newItem3.setTotalSize(item.size);
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                    } else {
                        newItem3.setSizeA(0L);
                    }
                    newItem3.setSizeB(item.timestamp);
                    newItem3.setNameD(item.displayName);
                    newItem3.setLabelKey(item.key);
                    break;
                case 21:
                    newItem3.setCategoryId(118);
                    newItem3.setKeyA(PathUtils.PathResolver.INSTANCE.lastSegment(item.displayName));
                    String keyA10 = newItem3.getKeyA();
                    newItem3.setDescA(keyA10 == null ? "" : keyA10);
                    newItem3.setVisibleFlag(false);
                    newItem3.setNameB(item.description);
                    newItem3.setTotalSize(item.size);
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                    } else {
                        newItem3.setSizeA(0L);
                    }
                    newItem3.setSizeB(item.timestamp);
                    newItem3.setNameD(item.displayName);
                    newItem3.setLabelKey(item.key);
                    break;
                case 22:
                    newItem3.setCategoryId(119);
                    newItem3.setKeyA(PathUtils.PathResolver.INSTANCE.lastSegment(item.displayName));
                    String keyA11 = newItem3.getKeyA();
                    newItem3.setDescA(keyA11 == null ? "" : keyA11);
                    newItem3.setVisibleFlag(false);
                    newItem3.setTotalSize(item.size);
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                    } else {
                        newItem3.setSizeA(0L);
                    }
                    newItem3.setSizeB(item.timestamp);
                    newItem3.setNameD(item.displayName);
                    newItem3.setLabelKey(item.key);
                    break;
                case 30:
                    newItem3.setCategoryId(122);
                    newItem3.setKeyA(PathUtils.PathResolver.INSTANCE.lastSegment(item.displayName));
                    String keyA12 = newItem3.getKeyA();
                    newItem3.setDescA(keyA12 == null ? "" : keyA12);
                    newItem3.setVisibleFlag(false);
                    newItem3.setTotalSize(item.size);
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                    } else {
                        newItem3.setSizeA(0L);
                    }
                    newItem3.setSizeB(item.timestamp);
                    newItem3.setNameD(item.displayName);
                    newItem3.setFlagA(item.isChecked());
                    newItem3.setLabelKey(item.key);
                    break;
                case 33:
                    newItem3.setCategoryId(105);
                    // Splits the files into a camera album group and an other group, both built
                    // here rather than through buildItem, so they keep categoryId -1 and idBase
                    // 1006 and never pass through resolveIdBase.
                    if (item.children != null) {
                        ArrayList<FileItem> list5 = item.children;
                        Intrinsics.checkNotNull(list5);
                        ArrayList<FileItem> list6 = new ArrayList<>(list5);
                        ArrayList<FileItem> arrayList = new ArrayList<>();
                        ArrayList<FileItem> arrayList2 = new ArrayList<>();
                        ScanItem scanItem = new ScanItem();
                        scanItem.setKeyA("str_res_alis_bigfile_album");
                        scanItem.setDescA("str_res_alis_bigfile_album");
                        scanItem.setDescC("str_res_alis_bigfile_album");
                        scanItem.setSummary("str_res_alis_bigfile_from_album");
                        String summary8 = scanItem.getSummary();
                        scanItem.setDescB(summary8 == null ? "" : summary8);
                        scanItem.setIdBase(1006);
                        ScanItem scanItem2 = new ScanItem();
                        scanItem2.setKeyA("str_res_alis_bigfile_other");
                        scanItem2.setDescA("str_res_alis_bigfile_other");
                        scanItem2.setIdBase(1006);
                        // Split the files into camera album files and all others.
                        for (FileItem subItem6 : list6) {
                            // Both strings are lower-cased with Locale.ROOT, so the match ignores
                            // case and can fall anywhere in the path. Example: a path under
                            // DCIM/Camera/ or DCIM/CameraRoll/ goes to the album group, and one
                            // under Pictures/ to other. Each displayName must be non-null.
                            String lowerCase = subItem6.displayName.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                            String lowerCase2 = "/DCIM/Camera".toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                            if (StringsKt.contains(lowerCase, lowerCase2, false)) {
                                arrayList.add(subItem6);
                            } else {
                                arrayList2.add(subItem6);
                            }
                        }
                        ArrayList<ScanItem> children9 = scanItem.getChildren();
                        scanItem.setChildren(children9 == null ? new ArrayList<>() : children9);
                        for (FileItem fileItem : arrayList) {
                            ScanItem build5 = COMPANION.buildItem(fileItem, null);
                            if (build5 != null) {
                                ScanItem nextItem4 = scanItem;
                                ArrayList<ScanItem> children10 = nextItem4.getChildren();
                                Intrinsics.checkNotNull(children10);
                                children10.add(build5);
                                // typeCode is forced to 1 after the child is built, whatever its
                                // own level case set.
                                build5.setTypeCode(1);
                                ScanItem parentItem = newItem3;
                                // The file's parent is the level-33 node itself, not the album or
                                // other group that lists it, and the two synthetic groups get no
                                // parent.
                                build5.setParent(parentItem);
                                nextItem4.setTotalSize(nextItem4.getTotalSize() + build5.getTotalSize());
                                nextItem4.setSizeA(nextItem4.getSizeA() + build5.getSizeA());
                                // Each kept file's total goes both to its group and to the
                                // level-33 node. Example: album files of 300 and other files of
                                // 200 give a node total of 500 on a new node, while the node's
                                // sizeA is not summed.
                                parentItem.setTotalSize(parentItem.getTotalSize() + build5.getTotalSize());
                            }
                        }
                        ArrayList<ScanItem> children11 = scanItem2.getChildren();
                        scanItem2.setChildren(children11 == null ? new ArrayList<>() : children11);
                        for (FileItem fileItem2 : arrayList2) {
                            ScanItem build6 = COMPANION.buildItem(fileItem2, null);
                            if (build6 != null) {
                                ScanItem nextItem5 = scanItem2;
                                ArrayList<ScanItem> children12 = nextItem5.getChildren();
                                Intrinsics.checkNotNull(children12);
                                children12.add(build6);
                                build6.setTypeCode(1);
                                ScanItem parentItem3 = newItem3;
                                build6.setParent(parentItem3);
                                nextItem5.setTotalSize(nextItem5.getTotalSize() + build6.getTotalSize());
                                nextItem5.setSizeA(nextItem5.getSizeA() + build6.getSizeA());
                                parentItem3.setTotalSize(parentItem3.getTotalSize() + build6.getTotalSize());
                            }
                        }
                        ArrayList<ScanItem> children13 = newItem3.getChildren();
                        newItem3.setChildren(children13 == null ? new ArrayList<>() : children13);
                        ArrayList<ScanItem> children14 = newItem3.getChildren();
                        Intrinsics.checkNotNull(children14);
                        // Any earlier children are cleared and the two groups are installed as
                        // other and then album; the sort after the switch, which is stable, puts
                        // the larger group first and keeps other first on a tie.
                        children14.clear();
                        ArrayList<ScanItem> children15 = newItem3.getChildren();
                        Intrinsics.checkNotNull(children15);
                        children15.add(scanItem2);
                        ArrayList<ScanItem> children16 = newItem3.getChildren();
                        Intrinsics.checkNotNull(children16);
                        children16.add(scanItem);
                        break;
                    } else {
                        break;
                    }
                case 34:
                    newItem3.setCategoryId(134);
                    // Replaced after the switch by resolveIdBase(134), which is also 1036; levels
                    // 37, 38, 39 and 49 likewise set the value the lookup gives.
                    newItem3.setIdBase(1036);
                    newItem3.setKeyA(item.label);
                    newItem3.setDescA(item.label);
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                    } else {
                        newItem3.setSizeA(0L);
                    }
                    newItem3.setTotalSize(item.size);
                    newItem3.setTypeCode(0);
                    break;
                case 35:
                    newItem3.setCategoryId(134);
                    newItem3.setKeyA(PathUtils.PathResolver.INSTANCE.lastSegment(item.displayName));
                    String keyA13 = newItem3.getKeyA();
                    newItem3.setDescA(keyA13 == null ? "" : keyA13);
                    newItem3.setVisibleFlag(false);
                    newItem3.setNameB(item.description);
                    newItem3.setTotalSize(item.size);
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                    } else {
                        newItem3.setSizeA(0L);
                    }
                    newItem3.setSizeB(item.timestamp);
                    newItem3.setNameD(item.displayName);
                    newItem3.setLabelKey(item.key);
                    break;
                case 36:
                    newItem3.setCategoryId(133);
                    newItem3.setKeyA(PathUtils.PathResolver.INSTANCE.lastSegment(item.displayName));
                    String keyA14 = newItem3.getKeyA();
                    newItem3.setDescA(keyA14 == null ? "" : keyA14);
                    newItem3.setVisibleFlag(false);
                    newItem3.setNameB(item.description);
                    newItem3.setTotalSize(item.size);
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                    } else {
                        newItem3.setSizeA(0L);
                    }
                    newItem3.setSizeB(item.timestamp);
                    newItem3.setNameD(item.displayName);
                    newItem3.setLabelKey(item.key);
                    break;
                case 37:
                    newItem3.setCategoryId(134);
                    newItem3.setIdBase(1036);
                    newItem3.setKeyA(item.label);
                    newItem3.setDescA(item.label);
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                    } else {
                        newItem3.setSizeA(0L);
                    }
                    newItem3.setTotalSize(item.size);
                    newItem3.setTypeCode(1);
                    break;
                case 38:
                    newItem3.setCategoryId(133);
                    newItem3.setIdBase(1035);
                    newItem3.setKeyA(item.label);
                    newItem3.setDescA(item.label);
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                    } else {
                        newItem3.setSizeA(0L);
                    }
                    newItem3.setTotalSize(item.size);
                    newItem3.setTypeCode(0);
                    break;
                case 39:
                    newItem3.setCategoryId(111);
                    newItem3.setIdBase(1008);
                    newItem3.setKeyA(item.label);
                    newItem3.setDescA(item.label);
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                    } else {
                        newItem3.setSizeA(0L);
                    }
                    newItem3.setTotalSize(item.size);
                    newItem3.setTypeCode(0);
                    break;
                case 42:
                    newItem3.setCategoryId(125);
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                    } else {
                        newItem3.setSizeA(0L);
                    }
                    newItem3.setTotalSize(item.size);
                    newItem3.setTypeCode(1);
                    newItem3.setVisibleFlag(false);
                    newItem3.setNameD(item.displayName);
                    newItem3.setLabelKey(item.key);
                    newItem3.setNameA(item.title);
                    newItem3.setSizeB(item.timestamp);
                    newItem3.setTotalSize(item.size);
                    break;
                case 43:
                    newItem3.setCategoryId(125);
                    newItem3.setKeyA("str_res_alis_log");
                    newItem3.setDescA("str_res_alis_log");
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                    } else {
                        newItem3.setSizeA(0L);
                    }
                    newItem3.setTypeCode(0);
                    newItem3.setTotalSize(item.size);
                    newItem3.setChildren(new ArrayList<>());
                    ArrayList<FileItem> list7 = item.children;
                    if (list7 != null) {
                        Intrinsics.checkNotNull(list7);
                        for (FileItem subItem7 : list7) {
                            if (subItem7 != null) {
                                ScanItem nextItem6 = newItem3;
                                ScanItem build7 = buildItem(subItem7, null);
                                if (build7 != null) {
                                    ArrayList<ScanItem> children17 = nextItem6.getChildren();
                                    Intrinsics.checkNotNull(children17);
                                    children17.add(build7);
                                    build7.setParent(nextItem6);
                                    nextItem6.setTotalSize(nextItem6.getTotalSize() + build7.getTotalSize());
                                    nextItem6.setSizeA(nextItem6.getSizeA() + build7.getSizeA());
                                }
                            }
                        }
                        break;
                    } else {
                        break;
                    }
                case 44:
                    newItem3.setCategoryId(104);
                    newItem3.setKeyA(item.label);
                    newItem3.setDescA(item.label);
                    newItem3.setVisibleFlag(true);
                    newItem3.setTotalSize(item.size);
                    if (!TextUtils.isEmpty(item.summary)) {
                        newItem3.setSummary(item.summary);
                        String summary9 = newItem3.getSummary();
                        if (summary9 == null) {
                            summary9 = "";
                        }
                        newItem3.setDescB(summary9);
                    }
                    if (!item.visible) {
                        newItem3.setSizeA(0L);
                    } else {
                        newItem3.setSizeA(item.size);
                    }
                    // Records win when present; otherwise the paths go into keys, not into names
                    // as in level 14.
                    if (item.records != null) {
                        newItem3.setRecords(item.records);
                    } else {
                        newItem3.setKeys(item.paths);
                    }
                    newItem3.setLabelKey(item.key);
                    CacheHelper.mergeScanResult(newItem3);
                    if (newItem3.getChildren() != null) {
                        ArrayList<ScanItem> children18 = newItem3.getChildren();
                        if (children18 == null || children18.size() != 0) {
                            break;
                        }
                    }
                    return null;
                case 45:
                    newItem3.setCategoryId(126);
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                    } else {
                        newItem3.setSizeA(0L);
                    }
                    newItem3.setTotalSize(item.size);
                    newItem3.setTypeCode(1);
                    newItem3.setVisibleFlag(false);
                    newItem3.setNameD(item.displayName);
                    newItem3.setLabelKey(item.key);
                    newItem3.setNameA(item.title);
                    newItem3.setSizeB(item.timestamp);
                    newItem3.setTotalSize(item.size);
                    break;
                case 46:
                    newItem3.setCategoryId(126);
                    newItem3.setKeyA("str_res_alis_cache_file");
                    newItem3.setDescA("str_res_alis_cache_file");
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                    } else {
                        newItem3.setSizeA(0L);
                    }
                    newItem3.setTypeCode(0);
                    newItem3.setTotalSize(item.size);
                    newItem3.setChildren(new ArrayList<>());
                    ArrayList<FileItem> list8 = item.children;
                    if (list8 != null) {
                        Intrinsics.checkNotNull(list8);
                        for (FileItem subItem8 : list8) {
                            if (subItem8 != null) {
                                ScanItem nextItem7 = newItem3;
                                ScanItem build8 = buildItem(subItem8, null);
                                if (build8 != null) {
                                    ArrayList<ScanItem> children19 = nextItem7.getChildren();
                                    Intrinsics.checkNotNull(children19);
                                    children19.add(build8);
                                    build8.setParent(nextItem7);
                                    nextItem7.setTotalSize(nextItem7.getTotalSize() + build8.getTotalSize());
                                    nextItem7.setSizeA(nextItem7.getSizeA() + build8.getSizeA());
                                }
                            }
                        }
                        break;
                    } else {
                        break;
                    }
                case 47:
                    newItem3.setCategoryId(127);
                    newItem3.setKeyA(PathUtils.PathResolver.INSTANCE.lastSegment(item.displayName));
                    String keyA15 = newItem3.getKeyA();
                    newItem3.setDescA(keyA15 == null ? "" : keyA15);
                    newItem3.setVisibleFlag(false);
                    newItem3.setTotalSize(item.size);
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                    } else {
                        newItem3.setSizeA(0L);
                    }
                    newItem3.setSizeB(item.timestamp);
                    newItem3.setNameD(item.displayName);
                    newItem3.setLabelKey(item.key);
                    break;
                case 49:
                    newItem3.setCategoryId(135);
                    newItem3.setIdBase(1037);
                    newItem3.setKeyA(item.label);
                    newItem3.setDescA(item.label);
                    if (item.visible) {
                        newItem3.setSizeA(item.size);
                    } else {
                        newItem3.setSizeA(0L);
                    }
                    newItem3.setTotalSize(item.size);
                    newItem3.setTypeCode(0);
                    break;
                default:
                    break;
            }
            // A leaf found on the storage (a log, temp or cache file, an empty folder) is deleted
            // by its document uri or its path, which the delete code reads (CleanupHelper.collect).
            if (newItem3.getChildren() == null && TextUtils.isEmpty(newItem3.getFilePath())
                    && TextUtils.isEmpty(newItem3.getDirPath()) && TextUtils.isEmpty(newItem3.getUri())) {
                // The displayName serves as the file path; a reused itemToFill that already
                // carries a path, directory or uri keeps what it had.
                newItem3.setUri(item.uri);
                newItem3.setFilePath(item.displayName);
            }
            // Reached by default-level items on a new node; the uri and path fill above has
            // already run, but nothing is returned.
            if (newItem3.getCategoryId() == -1) {
                return null;
            }
            // Example: category 102 resolves to 1001, and a category with no array, such as 114,
            // gets 1000.
            newItem3.setIdBase(resolveIdBase(newItem3.getCategoryId()));
            // Example: a visible item of 4096 has sizeA equal to totalSize, so flagE and flagG
            // become true; a hidden item of 4096 has 0 against 4096, so flagE is false; a hidden
            // item of 0 gives 0 == 0, so flagE is true.
            newItem3.setFlagE(newItem3.getSizeA() == newItem3.getTotalSize());
            if (newItem3.getChildren() != null) {
                Collection<ScanItem> collection = newItem3.getChildren();
                Intrinsics.checkNotNull(collection);
                if (!collection.isEmpty()) {
                    // Each recursive call has already sorted its own node's children; the files
                    // inside the two level-33 groups are not sorted by this call.
                    Collections.sort(newItem3.getChildren(), newItem3);
                }
            }
            return newItem3;
        }

        /**
         * Returns the group id for a category, or 1000 when the category belongs to no group. The
         * method is synchronized, so the one-time fill of the shared map does not run twice on the
         * same Companion.
         */
        public final synchronized int resolveIdBase(int categoryId) {
            SparseIntArray map;
            int i = 1000;
            // Built once: maps every category id to its group id (1001..1038).
            if (ScanItem.idMap == null) {
                ScanItem.idMap = new SparseIntArray();
                // Walks 1000 through 1038 inclusive, and the break comes only after 1038 is
                // handled; idsFor gives null for 1000, 1022 and 1029, so those add nothing.
                int i2 = 1000;
                while (true) {
                    int i3 = i2 + 1;
                    int[] idsFor = idsFor(i2);
                    // The inner loop puts every element of a non-empty array; with the one-element
                    // arrays here, each group adds exactly one entry.
                    if (idsFor != null && idsFor.length - 1 >= 0) {
                        int index = 0;
                        while (true) {
                            int index2 = index + 1;
                            SparseIntArray sparseIntArray = ScanItem.idMap;
                            Intrinsics.checkNotNull(sparseIntArray);
                            // A later put for the same category replaces an earlier one, which is
                            // how 104 ends mapped to 1027.
                            sparseIntArray.put(idsFor[index], i2);
                            if (index2 > idsFor.length - 1) {
                                break;
                            }
                            index = index2;
                        }
                    }
                    if (i3 > 1038) {
                        break;
                    }
                    i2 = i3;
                }
            }
            SparseIntArray sparseIntArray2 = ScanItem.idMap;
            Intrinsics.checkNotNull(sparseIntArray2);
            // 0 doubles as no entry, so an unmapped category keeps the default 1000. Example: 109
            // gives 1021, and 999 gives 1000.
            if (sparseIntArray2.get(categoryId) != 0) {
                map = ScanItem.idMap;
                Intrinsics.checkNotNull(map);
                i = map.get(categoryId);
            }
            return i;
        }

        /**
         * Maps a group id to its category array; 1022, 1029 and anything outside 1001 to 1038
         * return null. Example: 1021 gives {109}.
         */
        public final int[] idsFor(int idBase) {
            switch (idBase) {
                case 1001:
                    return ids102();
                case 1002:
                    return ids107();
                case 1003:
                    return ids101();
                case 1004:
                    return ids106();
                case 1005:
                    return ids104();
                case 1006:
                    return ids105();
                case 1007:
                    return ids108();
                case 1008:
                    return ids111();
                case 1009:
                    return ids112();
                case 1010:
                    return ids113();
                case 1011:
                    return ids115();
                case 1012:
                    return ids116();
                case 1013:
                    return ids117();
                case 1014:
                    return ids118();
                case 1015:
                    return ids119();
                case 1016:
                    return ids120();
                case 1017:
                    return ids121();
                case 1018:
                    return ids122();
                case 1019:
                    return ids127();
                case 1020:
                    return ids123();
                case 1021:
                    return ids109();
                case 1023:
                    return ids124();
                case 1024:
                    return ids110();
                case 1025:
                    return ids125();
                case 1026:
                    return ids103();
                case 1027:
                    return ids104B();
                case 1028:
                    return ids126();
                case 1030:
                    return ids128();
                case 1031:
                    return ids129();
                case 1032:
                    return ids130();
                case 1033:
                    return ids131();
                case 1034:
                    return ids132();
                case 1035:
                    return ids133();
                case 1036:
                    return ids134();
                case 1037:
                    return ids135();
                case 1038:
                    return ids136();
                default:
                    return null;
            }
        }
    }

    @Override
    public int compare(ScanItem lhs, ScanItem rhs) {
        // A null on either side or equal totals compare as 0; otherwise the larger total sorts
        // first. Example: totals 500 and 200 give -1, so the 500 node comes first.
        if (lhs == null || rhs == null) {
            return 0;
        }
        if (lhs.totalSize == rhs.totalSize) {
            return 0;
        }
        return lhs.totalSize > rhs.totalSize ? -1 : 1;
    }

    public final int getCategoryId() {
        return this.categoryId;
    }

    public final void setCategoryId(int i) {
        this.categoryId = i;
    }

    public final int getTypeCode() {
        return this.typeCode;
    }

    public final void setTypeCode(int i) {
        this.typeCode = i;
    }

    public final FileType getFileType() {
        return this.fileType;
    }

    public final void setFileType(FileType fileType) {
        Intrinsics.checkNotNullParameter(fileType, "<set-?>");
        this.fileType = fileType;
    }

    public final JunkFileType getJunkType() {
        return this.junkType;
    }

    public final void setJunkType(JunkFileType junkType) {
        this.junkType = junkType;
    }

    public final boolean isFlagA() {
        return this.flagA;
    }

    public final void setFlagA(boolean z) {
        this.flagA = z;
    }

    public final boolean isFlagB() {
        return this.flagB;
    }

    public final void setFlagB(boolean z) {
        this.flagB = z;
    }

    public final boolean isFlagC() {
        return this.flagC;
    }

    public final void setFlagC(boolean z) {
        this.flagC = z;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean z) {
        this.selected = z;
    }

    public final boolean isFlagD() {
        return this.flagD;
    }

    public final void setFlagD(boolean z) {
        this.flagD = z;
    }

    public final boolean isFlagE() {
        return this.flagE;
    }

    /**
     * true also sets flagG, and false leaves flagG alone, so flagG stays true once flagE has been
     * true, until setFlagG(false) is called.
     */
    public final void setFlagE(boolean z) {
        this.flagE = z;
        if (this.flagE) {
            this.flagG = true;
        }
    }

    public final ArrayList<ScanItem> getChildren() {
        return this.children;
    }

    public final void setChildren(ArrayList<ScanItem> arrayList) {
        this.children = arrayList;
    }

    public final boolean isFlagF() {
        return this.flagF;
    }

    public final void setFlagF(boolean z) {
        this.flagF = z;
    }

    public final boolean isFlagG() {
        return this.flagG;
    }

    public final void setFlagG(boolean z) {
        this.flagG = z;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final void setSummary(String str) {
        this.summary = str;
    }

    public final String getKeyA() {
        return this.keyA;
    }

    public final void setKeyA(String str) {
        this.keyA = str;
    }

    public final String getKeyB() {
        return this.keyB;
    }

    public final void setKeyB(String str) {
        this.keyB = str;
    }

    public final String getDescA() {
        return this.descA;
    }

    public final void setDescA(String str) {
        // Kotlin's check throws on null, which is why buildItem turns null strings into "" before
        // every setDescA and setDescB call.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.descA = str;
    }

    public final String getDescB() {
        return this.descB;
    }

    public final void setDescB(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.descB = str;
    }

    public final String getDescC() {
        return this.descC;
    }

    public final void setDescC(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.descC = str;
    }

    public final String getTagA() {
        return this.tagA;
    }

    public final void setTagA(String str) {
        this.tagA = str;
    }

    public final String getTagB() {
        return this.tagB;
    }

    public final void setTagB(String str) {
        this.tagB = str;
    }

    public final String getPathB() {
        return this.pathB;
    }

    public final void setPathB(String str) {
        this.pathB = str;
    }

    public final String getNameA() {
        return this.nameA;
    }

    public final void setNameA(String str) {
        this.nameA = str;
    }

    public final String getNameB() {
        return this.nameB;
    }

    public final void setNameB(String str) {
        this.nameB = str;
    }

    public final String getNameC() {
        return this.nameC;
    }

    public final void setNameC(String str) {
        this.nameC = str;
    }

    public final void setNameD(String str) {
        this.nameD = str;
    }

    /**
     * Returns nameD unless it is null or empty, then nameA, which may itself be null. Example:
     * nameD "" with nameA "x" gives "x".
     */
    public final String getDisplayName() {
        return TextUtils.isEmpty(this.nameD) ? this.nameA : this.nameD;
    }

    public final int getCountA() {
        return this.countA;
    }

    public final void setCountA(int i) {
        this.countA = i;
    }

    public final long getSizeA() {
        return this.sizeA;
    }

    public final void setSizeA(long j) {
        this.sizeA = j;
    }

    public final long getSizeB() {
        return this.sizeB;
    }

    public final void setSizeB(long j) {
        this.sizeB = j;
    }

    public final long getSizeC() {
        return this.sizeC;
    }

    public final void setSizeC(long j) {
        this.sizeC = j;
    }

    public final long getSizeD() {
        return this.sizeD;
    }

    public final void setSizeD(long j) {
        this.sizeD = j;
    }

    public final long getSizeE() {
        return this.sizeE;
    }

    public final void setSizeE(long j) {
        this.sizeE = j;
    }

    public final long getTotalSize() {
        return this.totalSize;
    }

    public final void setTotalSize(long j) {
        this.totalSize = j;
    }

    public final int getDepth() {
        return this.depth;
    }

    public final void setDepth(int i) {
        this.depth = i;
    }

    public final int getLevelA() {
        return this.levelA;
    }

    public final void setLevelA(int i) {
        this.levelA = i;
    }

    public final String getLabelKey() {
        return this.labelKey;
    }

    public final void setLabelKey(String str) {
        this.labelKey = str;
    }

    public final int getIdBase() {
        return this.idBase;
    }

    public final void setIdBase(int i) {
        this.idBase = i;
    }

    public final Set<FileItem.FileRecord> getRecords() {
        return this.records;
    }

    public final void setRecords(Set<FileItem.FileRecord> set) {
        this.records = set;
    }

    public final Set<String> getNames() {
        return this.names;
    }

    public final void setNames(Set<String> set) {
        this.names = set;
    }

    public final Set<String> getKeys() {
        return this.keys;
    }

    public final void setKeys(Set<String> set) {
        this.keys = set;
    }

    public final int getGroupId() {
        return this.groupId;
    }

    public final void setGroupId(int i) {
        this.groupId = i;
    }

    public final boolean isVisibleFlag() {
        return this.visibleFlag;
    }

    public final void setVisibleFlag(boolean z) {
        this.visibleFlag = z;
    }

    public final ScanItem getParent() {
        return this.parent;
    }

    /**
     * Overloaded with setParent(CleanItem), so a bare setParent(null) does not compile without a
     * cast that picks the overload.
     */
    public final void setParent(ScanItem scanItem) {
        this.parent = scanItem;
    }

    /**
     * The result group a top-level item is listed under (the providers link each child they keep
     * to its group). Transient: the items are passed to screens as JSON, and the group is not.
     */
    public transient CleanItem group;

    /**
     * This overload fills the group field, not parent.
     */
    public final void setParent(CleanItem cleanItem) {
        this.group = cleanItem;
    }

    /**
     * True when flagG is set, sizeA is above 0, or any descendant has content, and the search
     * stops at the first hit. Example: a hidden item of size 0 gets flagE true and so flagG true,
     * so it counts as having content; a hidden item of size 10 does not.
     */
    public final boolean hasContent() {
        if (this.flagG) {
            return true;
        }
        if (this.sizeA > 0L) {
            return true;
        }
        ArrayList<ScanItem> list = this.children;
        if (list != null) {
            Intrinsics.checkNotNull(list);
            if (!list.isEmpty()) {
                ArrayList<ScanItem> arrayList = this.children;
                Intrinsics.checkNotNull(arrayList);
                for (ScanItem child : arrayList) {
                    if (child.hasContent()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public final long getId() {
        return this.id;
    }

    public final String getUri() {
        return this.uri;
    }

    public final void setUri(String uri) {
        this.uri = uri;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final String getDirPath() {
        return this.dirPath;
    }

    public final void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public final String getSource() {
        return this.source;
    }

    public final boolean isFile() {
        return this.file;
    }

    public final boolean isRecursive() {
        return this.recursive;
    }

    public final void setRecursive(boolean recursive) {
        this.recursive = recursive;
    }

    public final boolean isClearMedia() {
        return this.clearMedia;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final String getDescriptionText() {
        return this.descriptionText;
    }

    public final void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public final int getPaddingTop() {
        return this.paddingTop;
    }

    public final void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public final int getPaddingBottom() {
        return this.paddingBottom;
    }

    public final void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public final String getDisplayPath() {
        return this.displayPath;
    }
}
