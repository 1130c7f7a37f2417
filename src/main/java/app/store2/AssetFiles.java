/*
 * Resolves a named file by preferring a copy in the app's private files directory over the bundled
 * asset of the same name. getFile returns null when no local copy exists, and open uses that
 * result to decide between a FileInputStream and the asset manager. A local file that exists but
 * cannot be opened has its IOException rethrown unchecked through sneakyThrow, while a missing
 * asset gives null. deleteFiles removes only local copies, so the bundled assets stay available to
 * open afterwards.
 */
package app.store2;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.common.io.file.FileUtils;

public final class AssetFiles {

    public static final AssetFiles INSTANCE = new AssetFiles();

    public static File getFilesDir(final Context context) {
        return context.getFilesDir();
    }

    public static File getFile(final Context context, final String name) {
        final File file = new File(getFilesDir(context), name);
        // Returning null instead of a File for a missing path lets callers tell whether a local
        // override exists.
        if (file.exists()) return file;
        return null;
    }

    public static InputStream open(final Context context, final String name) {
        final File file = getFile(context, name);
        if (file != null) {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                // sneakyThrow never returns; the throw keyword only ends this branch for Java's
                // flow analysis.
                throw sneakyThrow(e);
            }
        }
        try {
            return context.getAssets().open(name);
        } catch (IOException e) {
            // A missing asset yields null rather than an exception, so callers of open must
            // null-check.
            return null;
        }
    }

    public static void deleteFiles(final Context context, final List<FileRecord> files) {
        for (final FileRecord file : files) {
            final File local = getFile(context, file.name);
            if (local != null) {
                FileUtils.delete(local);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception propagates unchanged and
        // unwrapped.
        throw (T) thrown;
    }
}
