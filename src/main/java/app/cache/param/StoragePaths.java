package app.cache.param;

import android.net.Uri;

import java.util.ArrayList;

public final class StoragePaths {
    /**
     * Built on first getValue, so the volume scan runs once, only when needed.
     */
    public static final kotlin.Lazy<java.util.ArrayList<String>> DATA_PATHS;

    public static final Defaults DEFAULTS;

    public static final Uri DATA_URI;

    static {
        DEFAULTS = new Defaults();
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata");
        // Throws at class load if parse returns null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "parse(\"content://com.and\u2026rimary%3AAndroid%2Fdata\")");
        DATA_URI = uri;
        DATA_PATHS = kotlin.LazyKt.lazy(StoragePaths$1.INSTANCE);
    }

    public static final class Defaults {
    }
}
