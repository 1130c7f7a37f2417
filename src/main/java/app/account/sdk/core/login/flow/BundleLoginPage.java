/*
 * Drives a login from values held in a Bundle: init keeps the bundle, and login reads it to choose
 * a password login or a token login, each sent as an EventReporter request. Both request paths
 * report through the same Callback sequence: onPrePrepare first, onPreLogin when the request
 * starts, then onPrepareFinish followed by onLoginSuccess or onLoginFailed. init must run before
 * login, because login reads the stored bundle and, when it is null, only sends onPrepareFinish
 * and returns.
 */
package app.account.sdk.core.login.flow;

import android.os.Bundle;
import android.text.TextUtils;
import app.login.callback.BasePage;
import app.login.callback.Callback;
import app.login.callback.LoginFragment;
import app.account.sdk.core.page.PageEntry;
import app.task2.Callbacks;
import app.sdk.core.common.StringDecoder;

public class BundleLoginPage extends BasePage {

    /**
     * Set only by a successful password login; a token login leaves it unchanged.
     */
    public PageEntry entry;
    /**
     * Null until init runs, and login does nothing past onPrepareFinish while it stays null.
     */
    public Bundle bundle;

    static {
        StringDecoder.decode("");
    }

    public BundleLoginPage(LoginFragment fragment, int autoLogin) {
        super(fragment, autoLogin);
    }

    @Override
    public void init(Bundle bundle, Callback callback) {
        this.bundle = bundle;
        super.init(bundle, callback);
    }

    // Logs in with the account and password from the bundle, or else with its token.
    @Override
    public void login(Callback callback) {
        // The callback is optional everywhere, and every notification to it is guarded by a null
        // check.
        if (callback != null) {
            callback.onPrePrepare(mode);
        }
        if (bundle == null) {
            if (callback != null) {
                callback.onPrepareFinish();
            }
            return;
        }
        // The keys come from StringDecoder. A non-empty account alone selects the password path,
        // so the password is passed on even when it is empty or null.
        String account = bundle.getString(StringDecoder.decode(""));
        String pwd = bundle.getString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(account)) {
            loginWithPassword(account, pwd, callback);
        } else {
            // The variable pwd now holds the token, replacing the password read above.
            pwd = bundle.getString(StringDecoder.decode(""));
            boolean silentLogin = bundle.getBoolean(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(pwd)) {
                loginWithToken(pwd, silentLogin, callback);
            } else if (callback != null) {
                callback.onPrepareFinish();
            }
        }
    }

    public final void loginWithPassword(String account, String password, Callback callback) {
        // Each call builds a new EventReporter from the fragment's context.
        new EventReporter(fragment.getContext()).requestLogin(account, mode, StringDecoder.decode(""),
                password, new Callbacks<PageEntry>() {
                    @Override
                    public void onStart() {
                        if (callback != null) {
                            callback.onPreLogin(mode);
                        }
                    }

                    @Override
                    public void onSuccess(PageEntry pageEntry) {
                        // The entry is stored before the callback is notified, so the callback can
                        // already read it.
                        entry = pageEntry;
                        if (callback != null) {
                            callback.onPrepareFinish();
                            callback.onLoginSuccess(pageEntry);
                        }
                    }

                    // A cancelled request sends nothing further to the callback.
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (callback != null) {
                            callback.onPrepareFinish();
                            callback.onLoginFailed(code, message);
                        }
                    }
                });
    }

    public final void loginWithToken(String token, boolean silentLogin, Callback callback) {
        new EventReporter(fragment.getContext()).requestTokenLogin(token, silentLogin, mode, StringDecoder.decode(""),
                new Callbacks<PageEntry>() {
                    @Override
                    public void onStart() {
                        if (callback != null) {
                            callback.onPreLogin(mode);
                        }
                    }

                    @Override
                    public void onSuccess(PageEntry pageEntry) {
                        // The entry is shown only when silentLogin is false, and it is not kept in
                        // the entry field.
                        if (!silentLogin) {
                            pageEntry.show(fragment.getContext(), true);
                        }
                        if (callback != null) {
                            callback.onPrepareFinish();
                            callback.onLoginSuccess(pageEntry);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (callback != null) {
                            // On both paths, onPrepareFinish comes before the failure result, just
                            // as it comes before success.
                            callback.onPrepareFinish();
                            callback.onLoginFailed(code, message);
                        }
                    }
                });
    }
}
