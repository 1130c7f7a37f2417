/*
 * Built by the factory for action code 3, it reads one string from the incoming bundle and hands
 * it to EventReporter.dispatch together with a PrepareCallbacks adapter. The adapter turns the
 * reporter's lifecycle events into login Callback calls: onStart becomes onPreLogin, success shows
 * the page entry and then reports onPrepareFinish and onLoginSuccess, and an error reports
 * onPrepareFinish and a fixed failure code. Cancelling does nothing.
 */
package app.login.flow;

import android.os.Bundle;
import app.login.callback.BasePage;
import app.login.callback.Callback;
import app.login.callback.LoginFragment;
import app.account.sdk.core.page.PageEntry;
import app.task2.Callbacks;
import app.sdk.core.common.StringDecoder;

public class ApkUtils extends BasePage {

    static {
        StringDecoder.decode("");
    }

    class PrepareCallbacks implements Callbacks<PageEntry> {
        final Callback callback;

        PrepareCallbacks(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onStart() {
            Callback listener = this.callback;
            if (listener != null) {
                listener.onPreLogin(mode);
            }
        }

        @Override
        public void finish() {
        }

        @Override
        public void onSuccess(PageEntry pageEntry) {
            // The page is shown before the null check, so it appears even when no callback was
            // supplied.
            pageEntry.show(fragment.getContext(), true);
            Callback listener = this.callback;
            if (listener != null) {
                listener.onPrepareFinish();
                listener.onLoginSuccess(pageEntry);
            }
        }

        @Override
        public void onError(int i, String str) {
            Callback listener = this.callback;
            if (listener != null) {
                listener.onPrepareFinish();
                // The reporter's own code i is dropped; the callback always receives -101 with the
                // reporter's message.
                listener.onLoginFailed(-101, str);
            }
        }
    }

    public ApkUtils(LoginFragment actionType, int i) {
        super(actionType, i);
    }

    @Override
    public void doCancel(Callback callback) {
    }

    @Override
    public void prepare(Bundle bundle, Callback callback) {
        if (callback != null) {
            callback.onPrePrepare(this.mode);
        }
        // A null bundle ends preparation right away with onPrepareFinish, so the reporter is never
        // called and onPreLogin never fires.
        if (bundle == null) {
            if (callback != null) {
                callback.onPrepareFinish();
            }
            return;
        }
        String value = bundle.getString(StringDecoder.decode(""));
        new EventReporter(this.fragment.getContext()).dispatch(value, StringDecoder.decode(""), new PrepareCallbacks(callback));
    }
}
