/*
 * Stand-in for the internals of Alipay's device-security SDK (outside code, not served) that its KeyValueStore
 * (com.alipay.apmobilesecuritysdk.storage) calls. Only those members.
 */
package sdk.security.common.core.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The SDK's value cipher. The stand-in has no key material: values are only Base64-wrapped (not encrypted), so
 * what encrypt writes, running (decrypt) reads back.
 */
public final class ApkUtils {
    private ApkUtils() {
    }

    /** The key the SDK derives for its store; the stand-in has none. */
    public static String getContext() {
        return "";
    }

    public static String encrypt(String key, String value) {
        if (value == null) return null;
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String running(String key, String value) {
        if (value == null) return null;
        return new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
