package app.ui.list.res.contracts;

import app.sdk.core.common.StringDecoder;

/**
 * The keys under which the remote settings hold the consent flag, the privacy status and the consent version that
 * ConsentDialogHelper reads. The keys are the code's hidden strings.
 */
public final class ActionItem {

    private ActionItem() {
    }

    public static String getConsentKey() {
        return StringDecoder.decode("");
    }

    public static String getPrivacyKey() {
        return StringDecoder.decode("");
    }

    public static String getVersionKey() {
        return StringDecoder.decode("");
    }
}
