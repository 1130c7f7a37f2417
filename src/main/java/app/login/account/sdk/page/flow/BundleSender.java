package app.login.account.sdk.page.flow;

import android.os.Bundle;
import app.task2.Callbacks;
import app.account.sdk.core.page.PageEntry;
import app.login.callback.BasePage;
import app.login.callback.Callback;
import app.login.callback.LoginFragment;
import app.sdk.core.common.StringDecoder;

public class BundleSender extends BasePage {

    // Warms up the string decoder when the class is loaded
    static {
        StringDecoder.decode("");
    }

    public BundleSender(LoginFragment fragment, int mode) {
        super(fragment, mode);
    }

    public static int getMode(BundleSender page) {
        return page.mode;
    }

    public static LoginFragment getFragment(BundleSender page) {
        return page.fragment;
    }

    @Override
    public void prepare(Bundle bundle, final Callback callback) {
        if (callback != null) {
            callback.onPrePrepare(mode);
        }

        if (bundle == null) {
            if (callback != null) {
                callback.onPrepareFinish();
            }
            return;
        }

        String email = bundle.getString(StringDecoder.decode(""));

        EventReporter request = new EventReporter(fragment.getContext());
        Callbacks<PageEntry> loginBack = new Callbacks<PageEntry>() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onPreLogin(getMode(BundleSender.this));
                }
            }

            @Override
            public void onError(int code, String result) {
                if (callback != null) {
                    callback.onPrepareFinish();
                    callback.onLoginFailed(-101, result);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess(PageEntry username) {
                username.show(getFragment(BundleSender.this).getContext(), true);
                if (callback != null) {
                    callback.onPrepareFinish();
                    callback.onLoginSuccess(username);
                }
            }
        };
        request.sendMessage(email, StringDecoder.decode(""), loginBack);
    }

    @Override
    public void setCallback(Callback callback) {

    }
}
