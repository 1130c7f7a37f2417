package app.file;

import android.content.Context;

import app.media.scan.MediaItemBuilder;
import app.cache5.CacheRegistry;
import app.cache5.FileItem;
import app.fileindex.ScanQueues;
import app.cache.callback.ScanItem;
import app.storage.StoragePathUtils;
import app.storage.PathUtils;
import app.clean.scan.FileType;

/**
 * Builds EMPTY_FILE items for scanned directories, skipping `.nomedia` and hidden entries.
 */
public final class NoMediaFileFilter extends MediaItemBuilder {

    /**
     * Returns null unless the directory is scanned; a complete one must have none of the excluded,
     * no-media, root, Android/data or temp flags, and an incomplete one passes only with size 0.
     */
    @Override
    public FileItem createItem(Context context, ScanItem leveledDir, long size, long timeStamp) {
        // skip directories that are not fully scanned, and complete ones that are excluded or special
        if (size > 0L && (!leveledDir.queued || !leveledDir.complete) || !leveledDir.queued
                || leveledDir.complete && (leveledDir.excluded || leveledDir.hasNoMedia
                || leveledDir.root
                || leveledDir.data
                || leveledDir.temp))
            return null;
       FileItem item = new FileItem();
        item.level = 10;
        item.fileType = FileType.EMPTY_FILE;
        // Only incomplete directories are marked as folders.
        item.directory = !leveledDir.complete;
        if (leveledDir.uri != null) {
            item.displayName = StoragePathUtils.INSTANCE.getResolver().getPath(context,
                    leveledDir.uri.toString());
            item.uri = leveledDir.uri.toString();
        } else {
            item.displayName = (leveledDir.path != null) ? leveledDir.path : "";
        }
        final String normalized = PathUtils.PathResolver.INSTANCE.normalizePath(item.displayName);
        String itemDisplayName = normalized != null ? normalized : "";
        // Both checks use the normalized name, while key and display name keep the unnormalized
        // form.
        if (itemDisplayName.endsWith(".nomedia")) return null;
        // skip hidden entries
        if (itemDisplayName.startsWith(".")) return null;
        item.key = item.displayName;
        item.timestamp = timeStamp;
        // Size is always 0, whatever size was passed in.
        item.size = 0;
        item.enabled = true;
        item.visible = true;
        // Only CacheRegistry is checked here, so a name already in ScanQueues.seenPaths is queued
        // again.
        if (!CacheRegistry.seenPaths.containsKey(item.key)) {
            ScanQueues.noMediaQueue.add(item);
            ScanQueues.seenPaths.put(item.displayName, 1);
        }
        return item;
    }

    @Override
    public FileType fileType() {
        return FileType.EMPTY_FILE;
    }
}
