/*
 * Builds, on first access, a list of camera-folder path strings for each storage volume, and holds
 * a fixed content URI for the primary volume's Android/data tree. DATA_PATHS is a Kotlin Lazy
 * whose initializer is ListCameraFolders.INSTANCE, so the volume scan runs once, at the first
 * getValue call, and its list is cached after that. ScanEngine must already have a context when
 * that first call happens.
 */
package app.cache.param;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;

import app.cache5.ExternalStorageItem;
import app.cache5.StorageVolumes;
import app.clean.ScanEngine;

public final class StoragePaths {
    public static final kotlin.Lazy<java.util.ArrayList<String>> DATA_PATHS;

    public static final Defaults DEFAULTS;

    public static final Uri DATA_URI;

    static {
        DEFAULTS = new Defaults();
        // The percent-encoded tree id is "primary:Android/data" on the external-storage documents
        // provider.
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "parse(\"content://com.and\u2026rimary%3AAndroid%2Fdata\")");
        DATA_URI = uri;
        DATA_PATHS = kotlin.LazyKt.lazy(ListCameraFolders.INSTANCE);
    }

    public static final class Defaults {
    }

    public static final class ListCameraFolders extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final ListCameraFolders INSTANCE = new ListCameraFolders();

        public ListCameraFolders() {
            super(0);
        }

        @Override
        public final Object invoke() {
            final Context context = ScanEngine.INSTANCE.getContext();
            final Iterable volumes = StorageVolumes.INSTANCE.getVolumes(context);
            final java.util.ArrayList value = new java.util.ArrayList<>();

            for (final ExternalStorageItem item : (Iterable<ExternalStorageItem>) volumes) {
                // A volume with a null or empty rootPath adds nothing.
                if (!TextUtils.isEmpty(item.rootPath)) {
                    final ArrayList<String> list = value;

                    // Names are joined with no separator, so "/storage/emulated/0/" yields
                    // "/storage/emulated/0/Camera".
                    list.add(kotlin.jvm.internal.Intrinsics.stringPlus(item.rootPath, "Camera"));
                    list.add(kotlin.jvm.internal.Intrinsics.stringPlus(item.rootPath, "100MEDIA"));
                    list.add(kotlin.jvm.internal.Intrinsics.stringPlus(item.rootPath, "100ANDRO"));
                    list.add(kotlin.jvm.internal.Intrinsics.stringPlus(item.rootPath, "DCIM/Camera"));
                    list.add(kotlin.jvm.internal.Intrinsics.stringPlus(item.rootPath, "DCIM/100MEDIA"));
                    list.add(kotlin.jvm.internal.Intrinsics.stringPlus(item.rootPath, "DCIM/100ANDRO"));
                    // This relative entry is added once per volume that passes the check, so two
                    // volumes add it twice.
                    list.add("DCIM/Camera/");
                }
            }
            return value;
        }
    }
}
