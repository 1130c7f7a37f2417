package app.bundle;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Writes the 7-Zip native library that the installed APK carries (lib/ABI/libun7zip.so) into a
 * file of the app's own, for when the system did not unpack it.
 */
public final class BundleSender {
    private static final String LIBRARY = "libun7zip.so";

    /**
     * Copies the library for the first ABI of the device that the APK has. When the APK has none
     * (the com.dec.un7z stand-in is plain Java) the empty file the caller made is removed, so the
     * caller loads nothing and goes on to extract.
     */
    public static boolean create(Context context, File target) throws Exception {
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null || !new File(apk).isFile()) {
            target.delete();
            return false;
        }
        try (ZipFile zip = new ZipFile(apk)) {
            for (String abi : Build.SUPPORTED_ABIS) {
                ZipEntry entry = zip.getEntry("lib/" + abi + "/" + LIBRARY);
                if (entry == null) {
                    continue;
                }
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[16 * 1024];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                return true;
            }
        }
        target.delete();
        return false;
    }
}
