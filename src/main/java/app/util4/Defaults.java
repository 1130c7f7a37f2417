/*
 * Builds one shared Setup during class initialization; its activate sends a decoded value to the
 * Analytics instance with the flag true.
 */
package app.util4;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.pay.alipay.Analytics;
import app.sdk.core.common.StringDecoder;

public final class Defaults {

    public static final Setup setup;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        // The marker constructor only delegates to the no-argument one, so passing null works.
        setup = new Setup(null);
    }

    public static final class Setup {

        public Setup() {
        }

        public Setup(DefaultConstructorMarker marker) {
            this();
        }

        public final void activate() {
            Analytics.instance.send(StringDecoder.decode(""), true);
        }
    }

}
