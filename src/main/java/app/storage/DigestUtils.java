/*
 * Computes message digests of files or byte arrays and returns null instead of throwing on any
 * failure. It also builds package keys and directory names from MD5 hashes. StorageResolver
 * appends the fixed suffix "booster" to its input and hashes the UTF-8 bytes with digest. It then
 * turns the result into either a long or a hex string.
 */
package app.storage;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class DigestUtils {
    public static final StorageResolver resolver = new StorageResolver();

    /**
     * Reads the file in 1024-byte chunks into the digest. A missing file or an unknown algorithm
     * name returns null, and the stream is closed in either case.
     */
    public final static byte[] fileDigest(String algo, File file) {
        FileInputStream stream = null;
        byte[] result = null;
        try {
            stream = new FileInputStream(file);
            Intrinsics.checkNotNullParameter(stream, "is");
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance(algo);
            int read;
            do {
                read = stream.read(buffer);
                if (read > 0) {
                    digest.update(buffer, 0, read);
                }
            } while (read != -1);
            result = digest.digest();
        } catch (Exception e) {
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                }
            }
        }
        return result;
    }

    /**
     * Hashes the whole array in one pass. An unknown algorithm or a null array ends in the catch
     * and returns null.
     */
    public final static byte[] digest(String algo, byte[] input) {
        byte[] result = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(algo);
            digest.update(input);
            return digest.digest();
        } catch (Exception e) {
            return result;
        }
    }

    public static final class StorageResolver {
        public final long pkgKey(String pkgName) {
            Intrinsics.checkNotNullParameter(pkgName, "pkg");
            String tmpPkg = Intrinsics.stringPlus(pkgName, "booster");
            Charset charset = Charsets.UTF_8;
            byte[] pkgBytes = tmpPkg.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(pkgBytes, "this as java.lang.String).getBytes(charset)");
            byte[] MD5 = DigestUtils.digest("MD5", pkgBytes);
            Intrinsics.checkNotNullExpressionValue(MD5, "MD5(tmpPkg.toByteArray())");
            byte[] hash = MD5;
            long keyVal = 0;
            // The key is the first 8 bytes of the digest, big-endian.
            if (hash != null && hash.length == 16) {
                for (int i = 0; i < 8; i++) {
                    int b = hash[i] & 255;
                    // Each step shifts in the next byte, so bytes 01 through 08 give
                    // 0x0102030405060708. A first byte of 0x80 or more makes the key negative.
                    keyVal = (keyVal << 8) | b;
                }
            }
            return keyVal;
        }

        public final String hashDir(String str) {
            Intrinsics.checkNotNullParameter(str, "dir");
            // Lowercasing with Locale.ROOT happens before hashing, so "Docs" and "docs" map to the
            // same name.
            String dir = str.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(dir, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            String saltedDir = Intrinsics.stringPlus(dir, "booster");
            Charset charset = Charsets.UTF_8;
            byte[] dirBytes = saltedDir.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(dirBytes, "this as java.lang.String).getBytes(charset)");
            byte[] RESULT = DigestUtils.digest("MD5", dirBytes);
            String hex = null;
            if (RESULT != null) {
                int length = RESULT.length;
                if (length == 0) {
                    hex = "";
                } else {
                    char[] chars = new char[length * 2];
                    for (int i = 0; i < length; i++) {
                        int index = i * 2;
                        // Masking with 240 after sign extension and then shifting yields the high
                        // nibble in the range 0 to 15. For byte 0xA7 the indexes are 10 and 7.
                        // Each byte gives two characters, so an MD5 digest gives 32.
                        chars[index] = HexDigits.DIGITS[(RESULT[i] & 240) >>> 4];
                        chars[index + 1] = HexDigits.DIGITS[(RESULT[i] & 15)];
                    }
                    hex = new String(chars);
                }
            }
            return hex;
        }
    }
}
