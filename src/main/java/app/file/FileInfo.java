package app.file;

import android.content.Context;
import android.database.Cursor;

import app.fileindex.ScanQueues;
import app.cache5.CacheRegistry;
import app.cache5.FileItem;
import app.media.scan.MediaItemBuilder;
import app.cache7.AppInfo;
import app.cache7.PackageInfoCache;
import app.cache.callback.ScanItem;
import app.storage.MetaRecord;
import app.storage.StoragePathUtils;
import app.clean.scan.FileType;

/**
 * Builds APK file items from scanned directory entries and from cursor rows.
 */
public final class FileInfo extends MediaItemBuilder
{
    @Override
    public FileType getFileType()
    {
        return FileType.APK;
    }
    @Override
    public FileItem fromLeveledDir(Context context, ScanItem leveledDir, long timestamp, long size)
    {
        FileItem item = new FileItem();
        item.setFileType(FileType.APK);
        item.setResolved(true);
        if (leveledDir.getFileUri() != null) {
            item.setDisplayName(StoragePathUtils.instance.resolve(context, leveledDir.getFileUri().toString()));
            item.setUriString(leveledDir.getFileUri().toString());
        }
        else {
            // Without a URI the path becomes the display name, or "" when absent; every such item
            // then shares the key "", so only the first is queued.
            item.setDisplayName((leveledDir.getPath() != null) ? leveledDir.getPath() : "");
        }
        item.setTimestamp(timestamp);
        item.setSize(size);
        item.setHidden(false);
        item.setVisible(false);

        // Excluded or restricted entries get level 40 and skip the package lookup, so their
        // missing flag, package and label stay unset.
        if (leveledDir.getExcluded() || leveledDir.getRestricted()) {
            item.setLevel(40);
        }
        else {
            AppInfo appInfo = PackageInfoCache.LOADER.load(item.getDisplayName());
            item.setLevel(7);
            item.setMissing(appInfo == null);
            item.setDescription((appInfo != null) ? appInfo.packageName : null);
            item.setFileName((appInfo == null || appInfo.versionName == null) ? "" : appInfo.versionName);
            item.setSummary((appInfo == null || appInfo.name == null) ? "" : appInfo.name);
            item.setIcon(MetaRecord.instance.load(context, (appInfo != null) ? appInfo.packageName : null));
        }
        // Queue the item only once, unless it is already known to either registry
        if (!CacheRegistry.instance.getSeenNames().containsKey(item.getDisplayName()) && !ScanQueues.instance.getSeen().containsKey(item.getDisplayName())){
            ScanQueues.instance.getPendingItems().add(item);
            // Only level-7 items also go to the subtree queue.
            if (item.getLevel() == 7) {
                ScanQueues.instance.getPendingSubtrees().add(item);
            }
            // Only key presence is checked, so the stored value does not matter.
            ScanQueues.instance.getSeen().put(item.getDisplayName(), 1);
        }
        return item;
    }
    @Override
    public FileItem fromCursor(Context context, Cursor cursor, String filePath)
    {
        FileItem item = new FileItem();
        // Cursor items are always level 40 with default timestamp and size, and they are never
        // queued.
        item.setLevel(40);
        item.setFileType(FileType.APK);
        item.setResolved(true);
        item.setHidden(false);
        item.setVisible(false);
        item.setTimestamp(DEFAULT_TIMESTAMP);
        item.setSize(DEFAULT_SIZE);
        item.setDisplayName(filePath);

        AppInfo appInfo = PackageInfoCache.LOADER.load(filePath);
        item.setMissing(appInfo == null);
        item.setDescription((appInfo != null) ? appInfo.packageName : null);
        item.setFileName((appInfo != null && appInfo.versionName != null) ? appInfo.versionName : "");
        item.setSummary((appInfo != null && appInfo.name != null) ? appInfo.name : "");
        item.setIcon(MetaRecord.instance.load(context, (appInfo != null) ? appInfo.packageName : null));
        return item;
    }
}
