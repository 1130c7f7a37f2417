/*
 * Builds content Uris from authority strings returned by StorageProviders.getNames(), which is
 * looked up again on every call rather than cached. Table Uris join the main authority and a table
 * name. The cache-rule Uri is the bare cache-rule authority. Residual Uris append one fixed path
 * chosen by a numeric code.
 */
package app.cache.uri;

import android.net.Uri;

import app.cache.param.StorageProviders;

import kotlin.jvm.internal.Intrinsics;

/**
 * Utility class for accessing Uris used by the provider.
 */
public final class IndexUris {

    /**
     * Builds Uris for provider tables.
     */
    public static final class TableUris {
        public final Uri getTableUri(String tableName) {
            Intrinsics.checkNotNullParameter(tableName, "tableName");
            Uri parse = Uri.parse("content://" + StorageProviders.getNames().getAuthorities() + "/" + tableName);
            Intrinsics.checkNotNullExpressionValue(parse, "parse(\"content://$fileIn\u2026xAuthorities/$tableName\")");
            return parse;
        }
    }

    public static final Uri getCacheRuleUri() {
        Uri parse = Uri.parse(Intrinsics.stringPlus("content://", StorageProviders.getNames().getCacheRuleAuthorities()));
        Intrinsics.checkNotNullExpressionValue(parse, "parse(\"content://$cacheRuleAuthorities\")");
        return parse;
    }

    public static final Uri getResidualUri(int i) {
        String path;
        Uri parse = Uri.parse(Intrinsics.stringPlus("content://", StorageProviders.getNames().getResidualAuthorities()));
        Intrinsics.checkNotNullExpressionValue(parse, "parse(\"content://$residualAuthorities\")");
        switch (i) {
            case 200:
                path = "pathquery";
                return Uri.withAppendedPath(parse, path);
            case 201:
                path = "regpathquery";
                return Uri.withAppendedPath(parse, path);
            case 202:
                path = "suffixquery";
                return Uri.withAppendedPath(parse, path);
            case 203:
                path = "langname";
                return Uri.withAppendedPath(parse, path);
            case 204:
                path = "langalert";
                return Uri.withAppendedPath(parse, path);
            case 205:
                path = "path_query_tmp";
                return Uri.withAppendedPath(parse, path);
            default:
                return null;
        }
    }

    /**
     * Shared stateless instance through which callers reach getTableUri.
     */
    public static final TableUris tableUris = new TableUris();
}
