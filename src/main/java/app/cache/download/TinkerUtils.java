package app.cache.download;

import android.os.Process;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The patch reporter's helpers: the description a patch file carries, and the restart after a patch was loaded.
 */
public final class TinkerUtils {

    /** The patch's meta entry, where the hot-patch library packs a patch's properties. */
    public static final String PATCH_META = "assets/package_meta.txt";

    private TinkerUtils() {
    }

    /** The properties packed in the patch file, or null when it is no patch or has none. */
    public static Properties readProperties(File patchFile) {
        if (patchFile == null || !patchFile.isFile()) {
            return null;
        }
        ZipFile zip = null;
        try {
            zip = new ZipFile(patchFile);
            ZipEntry entry = zip.getEntry(PATCH_META);
            if (entry == null) {
                return null;
            }
            Properties properties = new Properties();
            InputStream in = zip.getInputStream(entry);
            try {
                properties.load(in);
            } finally {
                in.close();
            }
            return properties;
        } catch (IOException e) {
            return null;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Ends this process, so that the next start runs with the patch. */
    public static void killProcess() {
        Process.killProcess(Process.myPid());
    }
}
