/*
 * Holds a static ready flag, false until assigned, read through isReady.
 */
package app.pay.alipay;

import app.sdk.core.common.StringDecoder;

public final class ConfigParams {

    public static boolean INSTANCE;

    static {
        StringDecoder.decode("");
    }

    public static final boolean isReady() {
        return INSTANCE;
    }
}
