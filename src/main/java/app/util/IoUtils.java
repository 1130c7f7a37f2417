package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * File and stream helpers of the crash store: copying, deleting, hashing.
 */
public final class IoUtils {

    private IoUtils() {
    }

    // copies the whole input and closes it; an I/O error ends the copy
    public static void copy(InputStream in, OutputStream out) {
        try {
            copyStream(in, out);
        } catch (IOException ignored) {
        } finally {
            closeQuietly(in);
        }
    }

    public static void copyFile(File source, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(target);
        try {
            InputStream in = new FileInputStream(source);
            try {
                copyStream(in, out);
            } finally {
                closeQuietly(in);
            }
        } finally {
            closeQuietly(out);
        }
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    public static void deleteRecursive(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    public static int versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    public static String hashString(String text) {
        return toHex(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String hashFile(File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, read);
                }
            } finally {
                closeQuietly(in);
            }
            return hex(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    // hex of the content's MD5 digest
    public static String toHex(byte[] content) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(content));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return builder.toString();
    }

    /** How a report field is written into the report file: as it is, or escaped for a JSON string. */
    public enum FileKind {
        PLAIN, JSON
    }

    public static String formatField(String value, FileKind kind) {
        if (value == null || kind != FileKind.JSON) {
            return value;
        }
        String quoted = org.json.JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }
}
