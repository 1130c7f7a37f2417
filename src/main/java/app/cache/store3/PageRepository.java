package app.cache.store3;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.n.account.net.AccountServer;

import java.util.Map;

import app.account.sdk.core.page.PageEntry;
import app.login.callback.Callback;

/**
 * The signed-in account: the session ({@link PageEntry}) the account server gave at the last sign-in, kept in the
 * app's preferences until it is cleared. No stored session means signed out.
 */
public class PageRepository {

    static final String PREFS = "account_session";
    static final String KEY_HOST = "host";
    static final String KEY_TOKEN = "token";
    static final String KEY_PARAMS = "params";
    static final String KEY_NICKNAME = "nickname";
    static final String KEY_SUPA_NO = "supa_no";

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The stored session, or null when no one is signed in. */
    public static PageEntry load(Context context) {
        SharedPreferences sp = prefs(context);
        String token = sp.getString(KEY_TOKEN, null);
        if (TextUtils.isEmpty(token)) {
            return null;
        }
        PageEntry entry = new PageEntry();
        entry.token = token;
        entry.host = sp.getString(KEY_HOST, null);
        entry.params = sp.getString(KEY_PARAMS, null);
        entry.nickname = sp.getString(KEY_NICKNAME, null);
        entry.supaNo = sp.getString(KEY_SUPA_NO, null);
        return entry;
    }

    public static boolean isLoggedIn(Context context) {
        return load(context) != null;
    }

    public static void save(Context context, PageEntry entry) {
        prefs(context).edit()
                .putString(KEY_HOST, entry.host)
                .putString(KEY_TOKEN, entry.token)
                .putString(KEY_PARAMS, entry.params)
                .putString(KEY_NICKNAME, entry.nickname)
                .putString(KEY_SUPA_NO, entry.supaNo)
                .apply();
    }

    /** Signs out: drops the stored session. */
    public static void clear(Context context, Callback callback) {
        prefs(context).edit().clear().apply();
    }

    /** The session in a sign-in answer of the account server. */
    public static PageEntry parseEntry(Context context, JSONObject json, Map<String, String> values, int mode) {
        if (json == null) {
            return null;
        }
        PageEntry entry = new PageEntry();
        entry.token = json.optString(KEY_TOKEN, null);
        entry.host = json.optString(KEY_HOST, null);
        entry.nickname = json.optString(KEY_NICKNAME, null);
        entry.supaNo = json.optString(KEY_SUPA_NO, null);
        return entry;
    }

    /** Guest sign-up through the account server; the callback gets its answer. */
    public static void registerGuest(Context context, Callback callback) {
        try {
            PageEntry entry = parseEntry(context, new JSONObject(AccountServer.registerGuest()), null, 0);
            entry.show(context, true);
            if (callback != null) {
                callback.onLoginSuccess(entry);
            }
        } catch (AccountServer.Failure failure) {
            if (callback != null) {
                callback.onLoginFailed(failure.code, failure.getMessage());
            }
        } catch (JSONException e) {
            if (callback != null) {
                callback.onLoginFailed(-4115, e.getMessage());
            }
        }
    }
}
