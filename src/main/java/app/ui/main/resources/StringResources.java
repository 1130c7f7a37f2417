package app.ui.main.resources;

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

    private StringResources() {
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
