package app.store2;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.core.loader.AppSdk;

/**
 * Where the downloaded config files are kept (the SDK's config root, AssetFiles' files dir), and how
 * one is opened: the downloaded file first, else the one bundled in the app's assets.
 */
public final class UpdateCleaner {

    public static final UpdateCleaner INSTANCE = new UpdateCleaner();

    private UpdateCleaner() {
    }

    public File getDir(Context context) {
        return AssetFiles.getFilesDir(context);
    }

    /** The file under root, else the bundled asset; null when neither exists. */
    public InputStream open(File root, String path) {
        File file = root == null ? null : new File(root, path);
        try {
            if (file != null && file.isFile()) {
                return new FileInputStream(file);
            }
            Context context = AppSdk.getContext();
            return context == null ? null : context.getAssets().open(path);
        } catch (IOException e) {
            return null;
        }
    }
}
