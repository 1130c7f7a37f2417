package app.login.flow;

import android.content.Context;

import app.account.sdk.core.page.PageEntry;
import app.task2.Callbacks;

/** Signs in with the device's landing entry (a sign-in without input) through the account server. */
public class LandingEntryLoader extends app.account.sdk.core.login.flow.EventReporter {

    public LandingEntryLoader(Context context) {
        super(context);
    }

    public void load(String extra, Callbacks<PageEntry> callbacks) {
        request("landing", extra, 11, callbacks);
    }
}
