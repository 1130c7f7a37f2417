/*
 * Interface of getters for a bundle, several strings, an int, an int array and a debug flag; its
 * constant field forces init to run when the interface is initialized.
 */
package app.login.callback;

import android.os.Bundle;
import app.sdk.core.common.StringDecoder;

public interface ErrorReporter {
    Bundle getExtras();

    String getAppId();

    String getName();

    String getToken();

    String getSecret();

    String getUrl();

    String getKey();

    int getPublicKey();

    int[] getCodes();

    // Evaluated once when the interface is initialized
    boolean initialized = init();

    boolean isDebug();

    /**
     * Calls the decoder three times only for side effects, discarding results; returning true just
     * gives the constant a value.
     */
    static boolean init() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        return true;
    }

}
