package app.account.sdk.core.page;

import android.content.Context;

import app.cache.store3.PageRepository;

/** A signed-in account's session as the account server gives it: server host, session token, profile. */
public class PageEntry {

    public String host;
    public String token;
    public String params;
    public String nickname;
    public String supaNo;

    /** Makes this the signed-in account of the app; {@code save} false leaves the stored account as it is. */
    public void show(Context context, boolean save) {
        if (save) {
            PageRepository.save(context, this);
        }
    }
}
