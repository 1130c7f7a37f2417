package app.ui.main.resources;

import com.velvoro.fengpansqaorcts.R;

import app.sdk.core.common.StringDecoder;

/**
 * The fixed ids the purchase requests carry: the SDK's name, version and level in each payload, and the pay
 * service's app, merchant and user ids of an agreement-sign purchase. Their texts are hidden like the app's other
 * strings.
 */
public final class StringResources {
    public static final String appId = StringDecoder.decode("");
    public static final String deviceId = StringDecoder.decode("");
    public static final String userId = StringDecoder.decode("");
    public static final Info INFO = new Info();
    /** The text of the paywall's link to the paid-service agreement. */
    public static final int titleText = R.string.titleText;
    public static final StringResources INSTANCE = new StringResources();

    private StringResources() {
    }

    /** The address of the paid-service agreement page that the paywall and its dialogs link to. */
    public String getUrl() {
        return StringDecoder.decode("");
    }

    public static final class Info {
        public String getSdkName() {
            return StringDecoder.decode("");
        }

        public String getSdkVersion() {
            return StringDecoder.decode("");
        }

        public String getSdkLevel() {
            return StringDecoder.decode("");
        }
    }
}
