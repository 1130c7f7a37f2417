/*
 * Wraps AesCrypto.encrypt as an instance method and returns its result unchanged.
 */
package app.device;

import app.crypto.util.AesCrypto;

public class StringUtil {

    public String encrypt(String secretCookie) {
        return AesCrypto.encrypt(secretCookie);
    }

}
