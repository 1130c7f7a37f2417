/*
 * Digests a byte array with MessageDigest and writes the digest as lowercase hexadecimal, one
 * toHexString group per byte. hash returns null if the algorithm cannot be obtained.
 */
package app.net.client;

import java.security.MessageDigest;

import app.sdk.core.common.StringDecoder;

public class HashUtil {


    public static String toHex(byte[] arr) {
        StringBuffer sbuf = new StringBuffer();
        int i = 0;

        for (i = 0; i < arr.length; i++) {
            int intVal = (int)arr[i];
            // Maps the signed byte into 0..255; for example, -1 becomes 255, which prints as ff.
            if (intVal < 0) {
                intVal = 256 + intVal;
            }
            // Below 16, toHexString gives a single digit, so a decoded prefix string is appended
            // in front of it.
            if (intVal < 16) {
                sbuf.append(StringDecoder.decode("Ug=="));
            }
            sbuf.append(Integer.toHexString(intVal));
        }

        return sbuf.toString();
    }

    public static String hash(byte[] data) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance(StringDecoder.decode("LyVB"));
            md.update(data);
            String hash = toHex(md.digest());
            return hash;
        } catch (Exception e) {
        }

        return null;
    }




}
