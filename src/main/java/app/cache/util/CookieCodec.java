package app.cache.util;

import android.content.Context;
import android.text.TextUtils;

import app.account.sdk.core.page.PageEntry;
import app.cache.error.DbException;

/** Adds the signed-in session to a request cookie. */
public class CookieCodec {

    public static String compose(Context context, PageEntry entry, String cookie) throws DbException {
        if (entry == null || TextUtils.isEmpty(entry.token)) {
            throw new DbException("no session");
        }
        String session = "session=" + entry.token;
        return TextUtils.isEmpty(cookie) ? session : cookie + "; " + session;
    }
}
