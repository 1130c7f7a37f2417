/*
 * Runs a login by loading a page entry through LandingEntryLoader and relaying its progress to an
 * optional Callback. login signals preparation, then hands the loader an anonymous Callbacks; on
 * success the loaded PageEntry is shown with the fragment's context before the callback is told,
 * and on error the callback gets the code and message. Cancellation reaches no callback.
 */
package app.login.flow;

import android.os.Bundle;
import app.account.sdk.core.page.PageEntry;
import app.login.callback.BasePage;
import app.login.callback.Callback;
import app.login.callback.LoginFragment;
import app.task2.Callbacks;
import app.sdk.core.common.StringDecoder;

public class LoginFlow extends BasePage {
    // Calls the string decoder once when the class is loaded.
    static {
        StringDecoder.decode("");
    }

    public LoginFlow(LoginFragment fragment, int accountAppId) {
        super(fragment, accountAppId);
    }

    @Override
    public void login(final Callback loginCallback) {
        // Each use of loginCallback is null-checked, so a null callback still loads and shows the
        // entry.
        if (loginCallback != null) {
            loginCallback.onPrePrepare(mode);
            loginCallback.onPrepareFinish();
        }
        LandingEntryLoader landingEntry = new LandingEntryLoader(this.fragment.getContext());
        Callbacks<PageEntry> callbacks = new Callbacks<PageEntry>() {

            @Override
            public void onStart() {
                if (loginCallback != null) {
                    loginCallback.onPreLogin(mode);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (loginCallback != null) {
                    // onPrepareFinish fires again before either outcome, so callers see it once
                    // before loading and once after.
                    loginCallback.onPrepareFinish();
                    loginCallback.onLoginFailed(errorCode, errorMessage);
                }
            }

            @Override
            public void onCancel() {
                /*
                 * no action
                 */
            }

            @Override
            public void onSuccess(PageEntry result) {
                // The page is shown before the callback runs, so it appears even when
                // loginCallback is null.
                result.show(fragment.getContext(), true);
                if (loginCallback != null) {
                    loginCallback.onPrepareFinish();
                    loginCallback.onLoginSuccess(result);
                }
            }

        };
        landingEntry.load(StringDecoder.decode(""), callbacks);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState, final Callback loginCallback) {
        super.onCreate(savedInstanceState, loginCallback);
    }
}
