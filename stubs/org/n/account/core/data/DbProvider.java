/*
 * Stand-in for the account SDK's data provider (outside code, not here). It names the provider's address only;
 * no provider answers there, so reads find nothing and writes are refused, as on a phone without the account part.
 */
package org.n.account.core.data;

import android.content.Context;
import android.net.Uri;

public final class DbProvider {
    private DbProvider() {
    }

    public static Uri getContentUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".account.data");
    }
}
