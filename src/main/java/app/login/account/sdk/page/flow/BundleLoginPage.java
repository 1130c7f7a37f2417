package app.login.account.sdk.page.flow;

import android.os.Bundle;
import app.task2.Callbacks;
import app.account.sdk.core.page.PageEntry;
import app.login.callback.BasePage;
import app.login.callback.Callback;
import app.login.callback.LoginFragment;
import app.sdk.core.common.StringDecoder;

public class BundleLoginPage extends BasePage {

    // Warms up the string decoder when the class is loaded
    static {
        StringDecoder.decode("");
    }

    public BundleLoginPage(LoginFragment fragment, int mode) {
        super(fragment, mode);
    }

    public static int getMode(BundleLoginPage page) {
        return page.mode;
    }

    public static LoginFragment getFragment(BundleLoginPage page) {
        return page.fragment;
    }

    @Override
    public void prepare(final Bundle bundle, final Callback callback) {

        if (callback != null) callback.onPrePrepare(mode);

        if (bundle == null) {
            if (callback != null) {
                callback.onPrepareFinish();
            }
            return;
        }


        final String email = bundle.getString(StringDecoder.decode(""));
        EventReporter request = new EventReporter(fragment.getContext());
        Callbacks<PageEntry> accountCallbacks = new Callbacks<PageEntry>() {
            @Override
            public void onStart() {
                if (null != callback) callback.onPreLogin(getMode(BundleLoginPage.this));
            }

            @Override
            public void onError(int code, String result) {
                if (null != callback) {
                    callback.onPrepareFinish();
                    callback.onLoginFailed(-1,StringDecoder.decode(""));
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onSuccess(PageEntry cscInfo) {
                cscInfo.show(getFragment(BundleLoginPage.this).getContext(),true);
                if (null != callback) {
                    callback.onPrepareFinish();
                    callback.onLoginSuccess(cscInfo);
                }
            }
        };

        request.sendLoginRequest(email, StringDecoder.decode(""), accountCallbacks);
    }

    @Override
    public void setCallback(Callback callback) {
    }

}
