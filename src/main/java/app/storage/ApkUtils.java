package app.storage;

import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 of a stream and the hex digits for printing it, as the duplicate-file check uses them
 * (DuplicateResultCache hashes each file of a size group, by content uri or by path).
 */
public final class ApkUtils {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private ApkUtils() {
    }

    /**
     * Reads the stream to its end and closes it. Null when the stream is null or a read fails.
     */
    public static byte[] encryptMD5File(InputStream stream) {
        if (stream == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return digest.digest();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                stream.close();
            } catch (Exception ignored) {
            }
        }
    }
}
