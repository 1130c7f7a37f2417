/*
 * Builds FileItem records for APK files, either from a scan item or from a cursor row with a known
 * file path. Both paths look up package details through PackageInfoCache.LOADER and ask MetaRecord
 * whether that package is installed. Only createItem registers new display names in ScanQueues;
 * countAll keeps a name from being queued twice.
 */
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

public final class FileInfo extends MediaItemBuilder
{
    @Override
    public FileType fileType()
    {
        return FileType.APK;
    }
    @Override
    public FileItem createItem(Context context, ScanItem leveledDir, long size, long timestamp)
    {
        FileItem item = new FileItem();
        item.fileType = FileType.APK;
        item.enabled = true;
        if (leveledDir.uri != null) {
            // The display name is the resolver's path for the URI; without a URI it falls back to
            // the raw path, or to an empty string when that is null too.
            item.displayName = StoragePathUtils.INSTANCE.getResolver().getPath(context, leveledDir.uri.toString());
            item.uri = leveledDir.uri.toString();
        }
        else {
            item.displayName = (leveledDir.path != null) ? leveledDir.path : "";
        }
        item.timestamp = timestamp;
        item.size = size;
        item.hidden = false;
        item.visible = false;

        if (leveledDir.excluded || leveledDir.restricted) {
            // Excluded or restricted items get level 40 and skip the package lookup, so the
            // package fields keep FileItem's defaults.
            item.level = 40;
        }
        else {
            AppInfo appInfo = PackageInfoCache.LOADER.load(item.displayName);
            item.level = 7;
            // The directory flag is true exactly when no package info could be loaded for this
            // path.
            item.directory = appInfo == null;
            item.description = (appInfo != null) ? appInfo.packageName : null;
            item.name = (appInfo == null || appInfo.versionName == null) ? "" : appInfo.versionName;
            item.summary = (appInfo == null || appInfo.name == null) ? "" : appInfo.name;
            item.checked = MetaRecord.isInstalled(context, (appInfo != null) ? appInfo.packageName : null);
        }
        // Queue the item only once, unless it is already known to either registry
        if (!CacheRegistry.seenNames.containsKey(item.displayName) && !ScanQueues.countAll.containsKey(item.displayName)){
            ScanQueues.pendingScans.add(item);
            if (item.level == 7) {
                ScanQueues.pendingFolders.add(item);
            }
            // Once a name is in countAll, later calls with the same display name still return a
            // fresh item but do not queue it again.
            ScanQueues.countAll.put(item.displayName, 1);
        }
        return item;
    }
    @Override
    public FileItem createFromCursor(Context context, Cursor cursor, String filePath)
    {
        FileItem item = new FileItem();
        // Cursor-built items are always level 40 and are never added to ScanQueues.
        item.level = 40;
        item.fileType = FileType.APK;
        item.enabled = true;
        item.hidden = false;
        item.visible = false;
        // The timestamp and size come from the builder's dateModified and size fields, not from
        // the parameters.
        item.timestamp = dateModified;
        item.size = size;
        item.displayName = filePath;

        AppInfo appInfo = PackageInfoCache.LOADER.load(filePath);
        item.directory = appInfo == null;
        item.description = (appInfo != null) ? appInfo.packageName : null;
        item.name = (appInfo != null && appInfo.versionName != null) ? appInfo.versionName : "";
        item.summary = (appInfo != null && appInfo.name != null) ? appInfo.name : "";
        item.checked = MetaRecord.isInstalled(context, (appInfo != null) ? appInfo.packageName : null);
        return item;
    }
}
