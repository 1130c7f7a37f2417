package app.cache.util;

import android.text.TextUtils;

import app.account.sdk.core.page.PageEntry;

/** Checks a session parsed from a sign-in answer. */
public class ResultFields {

    /** An answer names the account it signed in (its account number); the session token comes with the request. */
    public static boolean isValid(PageEntry entry) {
        return entry != null && !TextUtils.isEmpty(entry.supaNo);
    }
}
