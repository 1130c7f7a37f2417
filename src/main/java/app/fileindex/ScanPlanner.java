package app.fileindex;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import app.cache.param.FileExtensions;
import app.param.BundleSender;
import app.cache.param.ScanType;
import app.cache.rule.FileHandler;
import app.cache5.FileItem;
import app.cache.callback.ScanItem;
import app.storage.StoragePathUtils;

/**
 * Chooses which planners a scanned item is handed to, based on its size, lowercased name or URI,
 * extension and subtree flags.
 */
public final class ScanPlanner {

    /**
     * Returns null when a complete item is skipped; otherwise returns the chosen planner's result,
     * which may also be null.
     */
    public final FileItem analyze(final ScanItem scanDirInfo) {
        long len = 0;
        long lastMod = 0;
        final String lowerPath;
        // With a URI, the whole URI string is matched later, and size and time come from volume (0
        // when absent); without a URI, only the lowercased file name is used.
        if (scanDirInfo.uri != null) {
            final String path = scanDirInfo.uri.toString();
            StoragePathUtils.INSTANCE.getResolver().getPath(app.clean.ScanEngine.getContext(), path);
            lowerPath = path.toLowerCase(Locale.US);
            len = (scanDirInfo.volume == null) ? 0L : scanDirInfo.volume.size;
            lastMod = (scanDirInfo.volume == null) ? 0L : scanDirInfo.volume.time;
        }
        else {
            // A null or empty path yields no File, so size and time stay 0 and lowerPath becomes
            // "", which later sends the item down the full-scan branch.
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
        // ext keeps the leading dot, e.g. "clip.mp4" gives ".mp4"; index > 0 rejects a dot in
        // first position, so ".nomedia" and names without a dot get a null ext.
        final int index = StringsKt.lastIndexOf(lowerPath, ".", StringsKt.getLastIndex(lowerPath), false);
        String ext;
        if (index > 0) {
            ext = lowerPath.substring(index);
        }
        else {
            ext = null;
        }
        // Size zero, or an item both complete and queued, goes to the full-scan planner; a
        // complete but unqueued item with a size is skipped; anything else is categorised.
        if (len > 0L && (!scanDirInfo.complete || !scanDirInfo.queued)) {
            if (scanDirInfo.complete) {
                return null;
            }
            return resolve(scanDirInfo, len, lowerPath, lastMod, ext);
        }
        else {
            // queued is set before the full-scan call, so a later complete pass of the same item
            // with a size also lands here rather than being skipped.
            scanDirInfo.queued = true;
            return BundleSender.fullScanPlanner.getValue().findFile(scanDirInfo, len, lastMod, ScanType.FULL_SCAN);
        }
    }

    public final FileItem resolve(final ScanItem si, final long fileSize, final String lowerPath, final long lastModified, final String ext) {
        // A null ext matches no list here, so only the exact name checks below can still pick the
        // temp or log planner.
        final boolean bl = CollectionsKt.contains(FileExtensions.TEMP_EXTENSIONS, ext);
        FileHandler planner2;
        // Checks run in a fixed order and the first match wins, so a temp extension takes
        // precedence over every later category.
        if (bl || "temp".equals(lowerPath)) {
            planner2 = BundleSender.tempPlanner.getValue();
        }
        else if (CollectionsKt.contains(FileExtensions.LOG_EXTENSIONS, ext) || "log".equals(lowerPath)) {
            planner2 = BundleSender.createLogPlanner();
        }
        else if (CollectionsKt.contains(FileExtensions.VIDEO_EXTENSIONS, ext)) {
            planner2 = BundleSender.createVideoPlanner();
        }
        else if (CollectionsKt.contains(FileExtensions.DOCUMENT_EXTENSIONS, ext)) {
            planner2 = BundleSender.createImagePlanner();
        }
        else if (CollectionsKt.contains(FileExtensions.APK_EXTENSIONS, ext)) {
            planner2 = BundleSender.createDefaultPlanner();
        }
        else {
            // This second APK pass compares the ending of the whole lowered path instead of ext,
            // so it can still match where the derived ext did not, such as when ext is null.
            final ArrayList<String> archive_EXTENSIONS = FileExtensions.APK_EXTENSIONS;
            int n = 0;
            if (!(archive_EXTENSIONS instanceof Collection) || !archive_EXTENSIONS.isEmpty()) {
                final Iterator<String> iterator = archive_EXTENSIONS.iterator();
                while (iterator.hasNext()) {
                    if (StringsKt.endsWith(lowerPath, iterator.next(), false)) {
                        n = 1;
                        break;
                    }
                }
            }
            if (n != 0) {
                planner2 = BundleSender.createDefaultPlanner();
            }
            else if (CollectionsKt.contains(FileExtensions.AUDIO_EXTENSIONS, ext)) {
                planner2 = BundleSender.audioPlanner.getValue();
            }
            else {
                boolean inCache = false;
                if (si.uri != null) {
                    final String lowerCase = si.uri.toString().toLowerCase(Locale.US);
                    // inside a content URI the path separators are percent-encoded
                    if (StringsKt.contains(lowerCase, "%2fcache%2f", false)) {
                        inCache = true;
                    }
                }
                // The plain-path check runs only when the URI check found nothing.
                if (!inCache && si.path != null
                        && StringsKt.contains(si.path, "/cache/", false)) {
                    inCache = true;
                }
                if (inCache) {
                    planner2 = BundleSender.cachePlanner.getValue();
                }
                else if (!si.cacheSubtree && !si.dataSubtree && !si.restricted && !si.mediaSubtree && !si.obbSubtree && ext != null && ext.length() > 2) {
                    // This drops the first character of ext before looking up its MIME type: an
                    // image by MIME type (as the duplicate groups tell pictures).
                    final String substring = ext.substring(1);
                    final String normalize = app.storage.BundleSender.resolver.getMimeType(substring);
                    if (app.storage.BundleSender.resolver.isImage(normalize)) {
                        planner2 = BundleSender.createDataPlanner();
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
        // These extra planners run in addition to the category planner, and their results are
        // discarded; only the call's side effects count.
        if (si.forceScan || si.downloadSubtree) {
            BundleSender.downloadPlanner.getValue().findFile(si, fileSize, lastModified, ScanType.FULL_SCAN);
        }
        // The fallback runs only when no category matched, so every item reaching resolve gets at
        // least one planner call.
        if (planner2 == null) {
            BundleSender.fallbackPlanner.getValue().findFile(si, fileSize, lastModified, ScanType.FULL_SCAN);
        }
        // The limit is strict, so a size of exactly 204800 is not passed to the large-file
        // planner, while 204801 outside the listed subtrees is.
        if (fileSize > 204800L && !si.cacheSubtree && !si.dataSubtree && !si.restricted && !si.mediaSubtree && !si.obbSubtree) {
            BundleSender.largeFilePlanner.getValue().findFile(si, fileSize, lastModified, ScanType.FULL_SCAN);
        }
        // Only the category planner's result is returned, so the result is null whenever no
        // category matched, even if other planners ran.
        return plan;
    }
}
