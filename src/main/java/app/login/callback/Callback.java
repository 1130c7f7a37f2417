package app.login.callback;

import app.account.sdk.core.page.PageEntry;

/** Told the steps and the end of a sign-in. */
public interface Callback {

    void onPrePrepare(int mode);

    void onPrepareFinish();

    void onPreLogin(int mode);

    void onLoginSuccess(PageEntry entry);

    void onLoginFailed(int code, String message);
}
