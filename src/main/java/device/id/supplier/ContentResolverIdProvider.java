/*
 * Queries a device-id content provider and returns the named column of the first row, or null when
 * the context is null, the query returns no cursor, or the cursor is empty.
 */
package device.id.supplier;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import device.id.oaid.core.api.IdProvider;

/**
 * Reads the OAID from the Nubia device-id content provider.
 */
public class ContentResolverIdProvider implements IdProvider {

    @Override
    public String getOaid(Context context) {
        String oaid = null;
        if (context == null) return null;
        String auth = "content://cn.nubia.provider.deviceid.dataid/oaid";
        Uri uri = Uri.parse(auth);
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex("device_ids_grndid"));
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
        return oaid;
    }
}
