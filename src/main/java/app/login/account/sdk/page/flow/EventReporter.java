package app.login.account.sdk.page.flow;

import android.content.Context;

import app.account.sdk.core.page.PageEntry;
import app.task2.Callbacks;

/** Sign-in requests of the e-mail pages to the account server. */
public class EventReporter extends app.account.sdk.core.login.flow.EventReporter {

    public EventReporter(Context context) {
        super(context);
    }

    public void sendLoginRequest(String email, String extra, Callbacks<PageEntry> callbacks) {
        request("email", email, 0, callbacks);
    }

    public void sendMessage(String email, String extra, Callbacks<PageEntry> callbacks) {
        request("email-code", email, 0, callbacks);
    }
}
