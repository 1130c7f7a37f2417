package app.account.impl.sdk.callback;

import android.os.Bundle;

/** The event logger the host app gives the account part ({@code AccountSdk.Config.setLogger}). */
public interface BundleSender {

    void logEvent(int eventId, Bundle bundle);
}
