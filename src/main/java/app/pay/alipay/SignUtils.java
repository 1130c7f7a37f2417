/*
 * Computes an upper-case hex digest signature over sorted parameters plus a cached nonce, and
 * produces random nonces from UUIDs. buildSign joins qualifying entries in key order, appends
 * CacheStore's nonce, and hashes the result with digestHex.
 */
package app.pay.alipay;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.SortedMap;
import java.util.UUID;

import app.sdk.core.common.StringDecoder;

public class SignUtils {

    public static String digestHex(String text) {
        try {
            MessageDigest m = MessageDigest.getInstance(StringDecoder.decode(""));
            m.update(text.getBytes(StandardCharsets.UTF_8));
            byte[] s = m.digest();

            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < s.length; i++) {
                // Masking with 0xFF maps bytes to 0-255, so -1 gives "ff"; values under 16 give
                // one hex digit and get a decoded prefix first.
                if (Integer.toHexString(s[i] & 0xFF).length() == 1) {
                    sb.append(StringDecoder.decode(""));
                    sb.append(Integer.toHexString(s[i] & 0xFF));
                } else {
                    sb.append(Integer.toHexString(s[i] & 0xFF));
                }
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String buildSign(SortedMap<String, String> packageParams) {
        StringBuffer buffer = new StringBuffer();
        for (Map.Entry<String, String> entry : packageParams.entrySet()) {
            String k = entry.getKey();
            Object v = entry.getValue();
            // Null or empty values and two decoded keys are skipped, so the signature covers only
            // the remaining entries in ascending key order.
            if (null != v && !"".equals(v)
                    && !StringDecoder.decode("").equals(k)
                    && !StringDecoder.decode("").equals(k)) {
                buffer.append(k + StringDecoder.decode("") + v + StringDecoder.decode(""));
            }
        }
        buffer.append(StringDecoder.decode("") + CacheStore.INSTANCE.getNonce());
        return digestHex(buffer.toString()).toUpperCase();
    }

    public static String randomNonce() {
        return UUID.randomUUID().toString().replaceAll(StringDecoder.decode(""), "").toUpperCase();
    }
}
