/*
 * Returns the CRC-32 of the bytes as a non-negative long, or -1 when the checksum throws, for
 * example on null input.
 */
package app.cache.util;

import java.util.zip.CRC32;

public class Crc32Util {

    public static long crc32(byte[] bytes) {
        try {
            CRC32 crc32 = new CRC32();
            crc32.update(bytes);
            return crc32.getValue();
        } catch (Exception e) {
            return -1L;
        }
    }
}
