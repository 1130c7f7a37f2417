/*
 * Holds three string keys, decoded once when the class initializes, each exposed both as a public
 * constant and through a matching getter.
 */
package app.shared.stub.list.keys;

import app.sdk.core.common.StringDecoder;

public final class AdapterKeysKt {
    public static final String KEY_1 = StringDecoder.decode("");

    public static final String getKey1() {
        return KEY_1;
    }

    public static final String KEY_2 = StringDecoder.decode("");

    public static final String getKey2() {
        return KEY_2;
    }

    public static final String KEY_3 = StringDecoder.decode("");

    public static final String getKey3() {
        return KEY_3;
    }
}
