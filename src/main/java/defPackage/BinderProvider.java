package defPackage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import app.binder.ServiceLookup;
import app.sdk.core.common.StringDecoder;

/**
 * The binder lookup's provider (app.binder.ActionItem asks it through ContentResolver.call): hands out the
 * process's service registry, ServiceLookup's LocalRegistry, in the bundle key that ActionItem reads.
 * It holds no rows.
 */
public class BinderProvider extends ContentProvider {

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".binder";
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle bundle = new Bundle();
        // the registry under the key ActionItem.getRemoteRegistry reads it from
        bundle.putBinder(StringDecoder.decode(""), ServiceLookup.getInstance(getContext()));
        return bundle;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
