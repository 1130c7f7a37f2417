/*
 * Finds mounted storage volumes and caches their roots in static fields. The primary external
 * directory comes from Environment and is tagged storage type 1. Other volumes come from
 * StorageManager's getVolumePaths and getVolumeState, reached by reflection, and are tagged type
 * 2. Every path is normalized and then canonicalized, and a path that ends up null or empty is
 * dropped. getAllVolumes merges both sources with the primary first. getCachedPrimaryVolume and
 * getVolumePaths pick from that merged list and keep their answer in static fields for later
 * calls.
 */
package app.cache5;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.storage.FileCleaner;
import app.storage.PathUtils;

public final class StorageVolumes {
    public static final VolumeQuery INSTANCE = new VolumeQuery();
    /**
     * Stays null when no volume qualifies, so getCachedPrimaryVolume repeats the whole lookup on
     * its next call.
     */
    public static ExternalStorageItem cachedPrimaryVolume;
    /**
     * Filled once by getVolumePaths, which hands out this same list on every later call.
     */
    public static ArrayList<String> cachedVolumePaths;
    /**
     * Set after the reflective lookup has been attempted, whether or not it succeeded, so a failed
     * lookup is not retried.
     */
    public static volatile boolean initialized;
    /**
     * Null when the reflective lookup failed; getVolumes then returns null.
     */
    public static Method volumePathsMethod;
    public static Method volumeStateMethod;

    public static final class VolumeQuery {
        /**
         * Walks the merged volumes and keeps the last one of type 1, or the only volume when there
         * is exactly one. For example, [primary(1), card(2)] yields primary and [card(2)] yields
         * card, while two type-2 volumes yield null.
         */
        public final ExternalStorageItem getCachedPrimaryVolume(Context context) {
            if(context == null) {
                return null;
            }
            if(StorageVolumes.cachedPrimaryVolume == null) {
                // The cast holds because getAllVolumes always builds an ArrayList.
                ArrayList volumes = (ArrayList) StorageVolumes.INSTANCE.getAllVolumes(context.getApplicationContext());
                for(Object obj: volumes) {
                    ExternalStorageItem externalStorageItem = (ExternalStorageItem)obj;
                    if(externalStorageItem.storageType == 1 || volumes.size() == 1) {
                        StorageVolumes.cachedPrimaryVolume = externalStorageItem;
                    }
                }
            }
            return StorageVolumes.cachedPrimaryVolume;
        }

        /**
         * Returns null when the directory is missing, when its state is not "mounted", or when
         * normalizing or canonicalizing leaves an empty path. Any Throwable is printed and also
         * turns into null.
         */
        public final ExternalStorageItem getExternalVolume() {
            try {
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                if(externalStorageDirectory == null) {
                    return null;
                }
                if(Intrinsics.areEqual("mounted", Environment.getExternalStorageState())) {
                    String s = PathUtils.PathResolver.INSTANCE.normalizePath(externalStorageDirectory.getAbsolutePath());
                    if(s != null && s.length() != 0) {
                        String s1 = PathUtils.PathResolver.INSTANCE.canonical(s);
                        if(s1 != null && s1.length() != 0) {
                            return new ExternalStorageItem(s1, 1, DeviceStorageItem.factory.create(s1));
                        }
                    }
                }
            }
            catch(Throwable e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Returns null for a null context, a missing StorageManager, a failed reflective lookup or
         * a failed getVolumePaths call. Otherwise it returns a possibly empty list of mounted
         * type-2 volumes.
         */
        public final List<ExternalStorageItem> getVolumes(Context context) {
            if(context == null) {
                return null;
            }
            Object systemService = context.getSystemService("storage");
            StorageManager storageManager = systemService instanceof StorageManager ? ((StorageManager)systemService) : null;
            if(storageManager == null) {
                return null;
            }
            // The volume methods are not public API, so they are looked up by reflection once
            if(!StorageVolumes.initialized) {
                // The lookup is serialized on this VolumeQuery instance.
                synchronized(this) {
                    try {
                        Method method = storageManager.getClass().getMethod("getVolumePaths");
                        method.setAccessible(true);
                        StorageVolumes.volumePathsMethod = method;
                        Method method1 = storageManager.getClass().getMethod("getVolumeState", String.class);
                        method1.setAccessible(true);
                        StorageVolumes.volumeStateMethod = method1;
                    }
                    catch(Exception ignored) {
                    }
                }
                StorageVolumes.initialized = true;
            }
            Method volumePaths = StorageVolumes.volumePathsMethod;
            if(volumePaths == null) {
                return null;
            }
            String[] paths;
            try {
                Intrinsics.checkNotNull(volumePaths);
                Object result = volumePaths.invoke(storageManager);
                // A non-array result is treated the same as a failed invoke.
                paths = result instanceof String[] ? (String[])result : null;
            }
            catch(Exception ignored) {
                paths = null;
            }
            if(paths != null && StorageVolumes.volumeStateMethod != null) {
                ArrayList<ExternalStorageItem> volumes = new ArrayList<>();
                int length = paths.length;
                for(int i = 0; i < length; i++) {
                    String path = paths[i];
                    // Empty path strings are skipped without querying their state.
                    if(path.length() > 0) {
                        try {
                            Method volumeState = StorageVolumes.volumeStateMethod;
                            Intrinsics.checkNotNull(volumeState);
                            // Each path is queried on its own, so a failure here only drops this
                            // path and the loop goes on with the rest.
                            Object state = volumeState.invoke(storageManager, path);
                            // A state that is not a String compares as null and so counts as not
                            // mounted.
                            if(Intrinsics.areEqual("mounted", state instanceof String ? ((String)state) : null)) {
                                String normalized = PathUtils.PathResolver.INSTANCE.normalizePath(path);
                                if(normalized != null && normalized.length() != 0) {
                                    String canonical = PathUtils.PathResolver.INSTANCE.canonical(normalized);
                                    if(canonical != null && canonical.length() != 0) {
                                        volumes.add(new ExternalStorageItem(canonical, 2, DeviceStorageItem.factory.create(canonical)));
                                    }
                                }
                            }
                        }
                        catch(Exception ignored) {
                        }
                    }
                }
                return volumes;
            }
            return null;
        }

        /**
         * Never returns null; the result is empty when neither source yields anything. When both
         * sources have entries, the primary volume comes first and any reflective volume with the
         * same canonical root is left out. For example, primary "/a" with reflective ["/a", "/b"]
         * gives ["/a", "/b"].
         */
        public final List<ExternalStorageItem> getAllVolumes(Context context) {
            List<ExternalStorageItem> list = this.getVolumes(context);
            ExternalStorageItem externalStorageItem = this.getExternalVolume();
            List<ExternalStorageItem> arrayList = new ArrayList<>();
            if(externalStorageItem != null && list != null && !list.isEmpty()) {
                arrayList.add(externalStorageItem);
                for(Object obj: list) {
                    ExternalStorageItem externalStorageItem1 = (ExternalStorageItem)obj;
                    if(!Intrinsics.areEqual(externalStorageItem1.rootPath, externalStorageItem.rootPath)) {
                        arrayList.add(externalStorageItem1);
                    }
                }
                return arrayList;
            }
            // Reached when at least one source is missing or empty, so there is nothing to
            // deduplicate and whichever source exists is copied as is.
            if(externalStorageItem != null) {
                arrayList.add(externalStorageItem);
            }
            if(list != null && !list.isEmpty()) {
                arrayList.addAll(list);
            }
            return arrayList;
        }

        /**
         * Uses the same selection rule as getCachedPrimaryVolume but collects root paths. Unlike
         * that method, it caches the list even when it is empty, so it never recomputes. A null
         * context throws before any lookup.
         */
        public final List<String> getVolumePaths(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            if(StorageVolumes.cachedVolumePaths == null) {
                ArrayList list = (ArrayList) this.getAllVolumes(context.getApplicationContext());
                StorageVolumes.cachedVolumePaths = new ArrayList<>(list.size());
                for(Object obj: list) {
                    ExternalStorageItem externalStorageItem = (ExternalStorageItem)obj;
                    if(externalStorageItem.storageType == 1 || list.size() == 1) {
                        ArrayList<String> paths = StorageVolumes.cachedVolumePaths;
                        if(paths == null) {
                            continue;
                        }
                        paths.add(externalStorageItem.rootPath);
                    }
                }
            }
            ArrayList<String> paths = StorageVolumes.cachedVolumePaths;
            Intrinsics.checkNotNull(paths);
            // The returned list is the cached static list itself.
            return paths;
        }
    }

}
