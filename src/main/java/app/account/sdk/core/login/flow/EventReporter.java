package app.account.sdk.core.login.flow;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;
import org.n.account.net.AccountServer;

import app.account.sdk.core.page.PageEntry;
import app.config4.ErrorReporter;
import app.config4.Settings2;
import app.net.ApiException;
import app.task2.Callbacks;

/**
 * Sign-in requests of the password and token pages to the account server; the server's answer is parsed into a
 * session by {@link ErrorReporter} and handed to the callbacks.
 */
public class EventReporter {

    public final Context context;

    public EventReporter(Context context) {
        this.context = context;
    }

    public void requestLogin(String account, int mode, String extra, String password, Callbacks<PageEntry> callbacks) {
        callbacks.onStart();
        String answer;
        try {
            answer = AccountServer.login(account, password);
        } catch (AccountServer.Failure failure) {
            callbacks.onError(failure.code, failure.getMessage());
            return;
        }
        deliver(mode, answer, callbacks);
    }

    public void requestTokenLogin(String token, boolean silentLogin, int mode, String extra, Callbacks<PageEntry> callbacks) {
        callbacks.onStart();
        String answer;
        try {
            answer = AccountServer.loginWithToken(token);
        } catch (AccountServer.Failure failure) {
            callbacks.onError(failure.code, failure.getMessage());
            return;
        }
        deliver(mode, answer, callbacks);
    }

    /** A sign-in of another kind (e-mail, message code, third-party ticket...) with its credential. */
    public void request(String kind, String credential, int mode, Callbacks<PageEntry> callbacks) {
        callbacks.onStart();
        String answer;
        try {
            answer = AccountServer.signIn(kind, credential);
        } catch (AccountServer.Failure failure) {
            callbacks.onError(failure.code, failure.getMessage());
            return;
        }
        deliver(mode, answer, callbacks);
    }

    /** Keeps the session token the server gave (as the request layer does), then parses the answer. */
    public void deliver(int mode, String answer, Callbacks<PageEntry> callbacks) {
        PageEntry entry;
        try {
            Settings2.getInstance().token = new JSONObject(answer).optString("token", null);
        } catch (JSONException e) {
            callbacks.onError(-4115, e.getMessage());
            return;
        }
        try {
            entry = new ErrorReporter(context, mode).apply(false, answer);
        } catch (ApiException e) {
            callbacks.onError(e.getCode(), e.getMessage());
            return;
        }
        callbacks.onSuccess(entry);
    }
}
