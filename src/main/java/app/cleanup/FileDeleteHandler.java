/*
 * Carries out one DeleteInfo: deletes either its file paths or its directory paths through
 * FileCleaner, chosen by useFiles, then each uri through DocumentFiles after looking up its media
 * id. When clearMedia is set, it afterwards removes matching rows from the external media store.
 * Any path or uri whose deletion reports failure is recorded as scanned in DeleteTracker, and
 * media store errors are swallowed.
 */
package app.cleanup;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.Iterator;
import java.util.Set;

import app.common.DeleteResult;
import app.cache.param.DocumentFiles;
import app.storage.FileCleaner;
import app.storage.StoragePathUtils;
import app.storage.StringUtils;
import media.index.MediaIndexer;
import app.clean.ScanEngine;

public final class FileDeleteHandler implements CacheStore {
    @Override
    public void delete(Context context, DeleteInfo deleteInfo) {
        // Only one of the two path sets is processed; the other is ignored even when filled.
        if (deleteInfo.useFiles) {
            Set<String> strs = deleteInfo.filePaths;
            if (strs != null) {
                Iterator<String> it = strs.iterator();
                while (it.hasNext()) {
                    String path = it.next();
                    FileCleaner.Companion cleaner = FileCleaner.INSTANCE;
                    DeleteResult result;
                    // An empty path skips FileCleaner and is judged by a fresh DeleteResult's
                    // success value.
                    if (TextUtils.isEmpty(path)) {
                        result = new DeleteResult();
                    } else {
                        result = cleaner.deleteFile(new File(path), deleteInfo.recursive, deleteInfo.tag);
                    }
                    // Failures are marked scanned rather than deleted, so DeleteTracker.isScanned
                    // reports them later.
                    if (!result.success) {
                        DeleteTracker.INSTANCE.markScanned(path);
                    }
                }
            }
        } else {
            Set<String> strs2 = deleteInfo.dirPaths;
            if (strs2 != null) {
                Iterator<String> it2 = strs2.iterator();
                while (it2.hasNext()) {
                    String path2 = it2.next();
                    FileCleaner.Companion cleaner2 = FileCleaner.INSTANCE;
                    DeleteResult result2;
                    if (TextUtils.isEmpty(path2)) {
                        result2 = new DeleteResult();
                    } else {
                        result2 = cleaner2.deleteFile(new File(path2), deleteInfo.recursive, deleteInfo.tag);
                    }
                    if (!result2.success) {
                        DeleteTracker.INSTANCE.markScanned(path2);
                    }
                }
            }
        }
        Set<String> strs3 = deleteInfo.uriStrings;
        if (strs3 != null) {
            Iterator<String> it3 = strs3.iterator();
            while (it3.hasNext()) {
                String uri = it3.next();
                // Every uri is passed the whole request's size, not a share of it.
                long size = deleteInfo.size;
                DeleteResult result3 = new DeleteResult();
                if (!TextUtils.isEmpty(uri)) {
                    // The media id lookup uses the ScanEngine context; without it the result stays
                    // fresh and is judged as is.
                    Context appContext = ScanEngine.INSTANCE.getContext();
                    if (appContext != null) {
                        DocumentFiles.INSTANCE.delete(MediaIndexer.INSTANCE.findMediaId(appContext, Uri.parse(uri)), size, deleteInfo.recursive, result3);
                    }
                }
                if (!result3.success) {
                    DeleteTracker deleteTracker = DeleteTracker.INSTANCE;
                    StoragePathUtils.DataPathResolver dataPathResolver = StoragePathUtils.INSTANCE.getResolver();
                    // The failure is recorded under the uri's resolved file path, the same key
                    // Collector marked as deleted.
                    deleteTracker.markScanned(dataPathResolver.getPath(context, uri));
                }
            }
        }
        if (deleteInfo.clearMedia) {
            // In directory mode the method ends after the directory rows, whether or not dirPaths
            // is set.
            if (!deleteInfo.useFiles) {
                Set<String> strs4 = deleteInfo.dirPaths;
                if (strs4 != null) {
                    Iterator<String> it4 = strs4.iterator();
                    while (it4.hasNext()) {
                        final String dir = it4.next();
                        // Remove media store entries for everything below the directory.
                        try {
                            // Rows whose _data sorts strictly between the two bounds from
                            // StringUtils are removed; a failure here is ignored so the
                            // directory's own row below is still tried.
                            context.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data > ? AND _data < ?", new String[]{StringUtils.rangeStart(dir), StringUtils.rangeEnd(dir)});
                        } catch (Exception e) {
                        }
                        // The directory's own row is removed by exact path match, which the strict
                        // range bounds may not cover.
                        deleteMediaEntry(context, dir);
                    }
                    return;
                }
                return;
            }
            Set<String> strs5 = deleteInfo.filePaths;
            if (strs5 != null) {
                Iterator<String> it5 = strs5.iterator();
                while (it5.hasNext()) {
                    final String fp = it5.next();
                    deleteMediaEntry(context, fp);
                }
            }
        }
    }

    /**
     * Returns the number of media store rows removed for the exact path, or -1 when the resolver
     * throws.
     */
    public final int deleteMediaEntry(Context cxt, String path) {
        try {
            return cxt.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{path});
        } catch (Exception e) {
            return -1;
        }
    }
}
