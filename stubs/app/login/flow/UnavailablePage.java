/*
 * Base of the stand-ins for the third-party sign-in flows that ship outside the app's code (not served): preparing
 * or signing in through them reports a failure, so the account stays signed out.
 */
package app.login.flow;

import android.os.Bundle;

import app.login.callback.BasePage;
import app.login.callback.Callback;
import app.login.callback.LoginFragment;

public abstract class UnavailablePage extends BasePage {
    public static final int CODE_UNAVAILABLE = -1;

    public UnavailablePage(LoginFragment fragment, int mode) {
        super(fragment, mode);
    }

    @Override
    public void prepare(Bundle bundle, Callback callback) {
        fail(callback);
    }

    @Override
    public void login(Callback callback) {
        fail(callback);
    }

    private void fail(Callback callback) {
        if (callback != null) {
            callback.onPrePrepare(mode);
            callback.onPrepareFinish();
            callback.onLoginFailed(CODE_UNAVAILABLE, "");
        }
    }
}
