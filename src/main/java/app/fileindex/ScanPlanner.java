package app.fileindex;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9a8u9beu9a6.u995u995u9cdu9b0u987u9c1u9a1_2;
import u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9a8u9cdu9cd.u987u9cdu9cdu9b0u9cdu989u9a4u9c1_2;
import u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9a8u9cdu9cd.u995u9c1u987u9b7u9b0u9b0u9aau989_2;

import app.cache.param.FileExtensions;
import app.cache.param.RegistryKt;
import app.cache.param.ScanType;
import app.cache.rule.FileHandler;
import app.cache5.FileItem;
import app.cache.callback.ScanItem;
import app.storage.StorageHelper;
import app.storage.StoragePathUtils;

public final class ScanPlanner {

    public final FileItem plan(final ScanItem scanDirInfo) {
        long len = 0;
        long lastMod = 0;
        final String lowerPath;
        if (scanDirInfo.uri != null) {
            final String path = scanDirInfo.uri.toString();
            StoragePathUtils.INSTANCE.record(path);
            // For a URI the whole lowercased URI string is kept, but for a file only its name, so
            // the "temp" and "log" checks below match a bare file name only.
            lowerPath = path.toLowerCase(Locale.US);
            len = (scanDirInfo.volume == null) ? 0L : scanDirInfo.volume.size;
            lastMod = (scanDirInfo.volume == null) ? 0L : scanDirInfo.volume.lastModified;
        }
        else {
            // A null or empty path gives no file, so len stays 0 and the item takes the full-scan
            // branch.
            final File ff = (scanDirInfo.path == null || scanDirInfo.path.length() == 0) ? null : new File(scanDirInfo.path);
            if (ff != null) {
                len = ff.length();
            }
            String string;
            if (ff == null) {
                string = "";
                lastMod = 0L;
            }
            else {
                final String name;
                string = ((name = ff.getName()) == null) ? null : name.toLowerCase(Locale.ROOT);
                lastMod = ff.lastModified();
            }
            lowerPath = ((string == null) ? "" : string);
        }
        final int index = u987u9cdu9cdu9b0u9cdu989u9a4u9c1_2.রষ্ডর(lowerPath, ".", 0, false, 6, null);
        String ext;
        if (index > 0) {
            ext = lowerPath.substring(index);
        }
        else {
            ext = null;
        }
        // A zero length, or an item both complete and already scanned, goes to the full-scan
        // planner; a complete but unscanned item with data yields no plan.
        if (len > 0L && (!scanDirInfo.complete || !scanDirInfo.scanned)) {
            if (scanDirInfo.complete) {
                return null;
            }
            return resolve(scanDirInfo, len, lowerPath, lastMod, ext);
        }
        else {
            // Marked scanned before the full-scan planner runs, so the item does not take the
            // full-scan branch for that reason again.
            scanDirInfo.scanned = true;
            return RegistryKt.fullScanPlanner.getValue().plan(scanDirInfo, len, lastMod, ScanType.FULL_SCAN);
        }
    }

    public final FileItem resolve(final ScanItem si, final long fileSize, final String lowerPath, final long lastModified, final String ext) {
        final boolean bl = u995u995u9cdu9b0u987u9c1u9a1_2.রসডি(FileExtensions.DOCUMENT_EXTENSIONS, ext);
        FileHandler planner2;
        // Checks run in a fixed order and the first match wins, so a document extension takes
        // precedence over every later category.
        if (bl || "temp".equals(lowerPath)) {
            planner2 = RegistryKt.tempPlanner.getValue();
        }
        else if (u995u995u9cdu9b0u987u9c1u9a1_2.রসডি(FileExtensions.LOG_EXTENSIONS, ext) || "log".equals(lowerPath)) {
            planner2 = RegistryKt.createLogPlanner();
        }
        else if (u995u995u9cdu9b0u987u9c1u9a1_2.রসডি(FileExtensions.VIDEO_EXTENSIONS, ext)) {
            planner2 = RegistryKt.createVideoPlanner();
        }
        else if (u995u995u9cdu9b0u987u9c1u9a1_2.রসডি(FileExtensions.IMAGE_EXTENSIONS, ext)) {
            planner2 = RegistryKt.createImagePlanner();
        }
        else if (u995u995u9cdu9b0u987u9c1u9a1_2.রসডি(FileExtensions.ARCHIVE_EXTENSIONS, ext)) {
            planner2 = RegistryKt.createDefaultPlanner();
        }
        else {
            final ArrayList<String> archive_EXTENSIONS = FileExtensions.ARCHIVE_EXTENSIONS;
            int n = 0;
            // An empty archive list leaves n at 0, so nothing matches here.
            if (!(archive_EXTENSIONS instanceof Collection) || !archive_EXTENSIONS.isEmpty()) {
                final Iterator<String> iterator = archive_EXTENSIONS.iterator();
                while (iterator.hasNext()) {
                    if (u995u9c1u987u9b7u9b0u9b0u9aau989_2.সউ্সদপসদ(lowerPath, iterator.next(), false, 2, null)) {
                        n = 1;
                        break;
                    }
                }
            }
            if (n != 0) {
                planner2 = RegistryKt.createDefaultPlanner();
            }
            else if (u995u995u9cdu9b0u987u9c1u9a1_2.রসডি(FileExtensions.AUDIO_EXTENSIONS, ext)) {
                planner2 = RegistryKt.audioPlanner.getValue();
            }
            else {
                boolean inCache = false;
                if (si.uri != null) {
                    final String lowerCase = si.uri.toString().toLowerCase(Locale.US);
                    // inside a content URI the path separators are percent-encoded
                    if (u987u9cdu9cdu9b0u9cdu989u9a4u9c1_2.ইইইউু(lowerCase, "%2fcache%2f", false, 2, null)) {
                        inCache = true;
                    }
                }
                if (!inCache && si.path != null
                        && u987u9cdu9cdu9b0u9cdu989u9a4u9c1_2.ইইইউু(si.path, "/cache/", false, 2, null)) {
                    inCache = true;
                }
                if (inCache) {
                    planner2 = RegistryKt.cachePlanner.getValue();
                }
                else if (!si.cacheSubtree && !si.dataSubtree && !si.restricted && !si.mediaSubtree && !si.obbSubtree && ext != null && ext.length() > 2) {
                    // This drops the first character of ext before normalizing it.
                    final String substring = ext.substring(1);
                    final String normalize = StorageHelper.INSTANCE.normalize(substring);
                    if (StorageHelper.INSTANCE.isValid(normalize)) {
                        planner2 = RegistryKt.createDataPlanner();
                    }
                    else {
                        planner2 = null;
                    }
                }
                else {
                    planner2 = null;
                }
            }
        }
        FileItem plan;
        if (planner2 != null) {
            plan = planner2.findFile(si, fileSize, lastModified, ScanType.FULL_SCAN);
        }
        else {
            plan = null;
        }
        // Runs in addition to the chosen planner, and its result is discarded.
        if (si.forceScan || si.downloadSubtree) {
            RegistryKt.downloadPlanner.getValue().plan(si, fileSize, lastModified, ScanType.FULL_SCAN);
        }
        // Runs only when no category matched, so null is still returned.
        if (planner2 == null) {
            RegistryKt.fallbackPlanner.getValue().plan(si, fileSize, lastModified, ScanType.FULL_SCAN);
        }
        // 204800 bytes is 200 × 1024, so this applies only to files over 200 KiB outside the
        // special subtrees.
        if (fileSize > 204800L && !si.cacheSubtree && !si.dataSubtree && !si.restricted && !si.mediaSubtree && !si.obbSubtree) {
            RegistryKt.largeFilePlanner.getValue().plan(si, fileSize, lastModified, ScanType.FULL_SCAN);
        }
        return plan;
    }
}
