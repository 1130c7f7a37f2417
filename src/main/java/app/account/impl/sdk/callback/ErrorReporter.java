package app.account.impl.sdk.callback;

import android.content.Context;
import android.os.Bundle;

/**
 * What the host app tells the account part about itself ({@code AccountSdk.Config.setErrorReporter}, read back as
 * {@code AccountSdk.getStore()}): its ids and keys, and where server errors are reported.
 */
public interface ErrorReporter {

    /** A server answered with an error code. */
    void report(Context context, int code, String message);

    String getAppId();

    String getConfig();

    String getFallback();

    String getDeviceToken();

    String getInstallId();

    Bundle getExtras();

    String getClientKey();

    String getServiceKey();

    /** Codes of the optional features the host app turns on. */
    int[] getCodes();
}
