package common.util;

import android.content.Context;
import android.content.pm.Signature;

import java.io.ByteArrayOutputStream;
import java.io.File;

import app.core.loader.util.ProcessNameUtil;

/**
 * Helpers of the crash record: the line separator, the signing certificates' digest, the process name and the
 * package file's hash.
 */
public final class IoUtils {

    private IoUtils() {
    }

    public static String newLine() {
        return System.lineSeparator();
    }

    /** The signing certificates, one after the other. */
    public static byte[] encodeSignatures(Signature[] signatures) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (signatures != null) {
            for (Signature signature : signatures) {
                byte[] bytes = signature.toByteArray();
                out.write(bytes, 0, bytes.length);
            }
        }
        return out.toByteArray();
    }

    /** Hex of the data's MD5 digest. */
    public static String digest(byte[] data) {
        return app.util.IoUtils.toHex(data);
    }

    public static String getProcessName(Context context) {
        return ProcessNameUtil.getProcessName();
    }

    public static String fileHash(File file) {
        return app.util.IoUtils.hashFile(file);
    }
}
