package app.login.flow;

import android.content.Context;

import app.account.sdk.core.page.PageEntry;
import app.task2.Callbacks;

/** Sign-in requests of the ticket pages (third-party ticket, message code) to the account server. */
public class EventReporter extends app.account.sdk.core.login.flow.EventReporter {

    public EventReporter(Context context) {
        super(context);
    }

    public void dispatch(String ticket, String extra, Callbacks<PageEntry> callbacks) {
        request("ticket", ticket, 3, callbacks);
    }

    public void send(String code, int mode, Callbacks<PageEntry> callbacks) {
        request("code", code, mode, callbacks);
    }
}
