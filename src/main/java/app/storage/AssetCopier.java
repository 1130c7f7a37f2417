/*
 * Copies one bundled asset to a file path and reports success as a boolean instead of throwing.
 * The asset is opened before the target is touched, so a missing asset returns false and leaves
 * any existing file in place. Otherwise the old file is deleted, missing parent directories are
 * created, and the bytes are streamed in 8 KB chunks. The nested finally blocks close the output
 * stream first and then the input stream.
 */
package app.storage;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class AssetCopier {
    public static final boolean copyAsset(Context context, String assetPath, String outputPath) {
        // A null context fails this check and throws, unlike empty paths, which only return false.
        Intrinsics.checkNotNullParameter(context, "cxt");
        if (assetPath == null || assetPath.length() == 0) {
            return false;
        }
        if (outputPath == null || outputPath.length() == 0) {
            return false;
        }
        InputStream input;
        File file;
        try {
            input = context.getResources().getAssets().open(assetPath);
            Intrinsics.checkNotNullExpressionValue(input, "cxt.resources.assets.open(assetPath)");
            file = new File(outputPath);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            return false;
        }
        try {
            Throwable inputFailure = null;
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                OutputStream output = new FileOutputStream(file);
                Throwable outputFailure = null;
                try {
                    if (input != null) {
                        // A failed copy is reported as false; both streams are still closed.
                        try {
                            byte[] buffer = new byte[8192];
                            while (true) {
                                int read = input.read(buffer);
                                if (read <= 0) {
                                    // read returns -1 at the end of the asset. Returning here
                                    // still runs both finally blocks, so the file is closed before
                                    // true reaches the caller.
                                    return true;
                                }
                                output.write(buffer, 0, read);
                            }
                        } catch (Exception e) {
                        }
                    }
                    return false;
                } catch (Throwable t) {
                    outputFailure = t;
                    throw t;
                } finally {
                    CloseableKt.closeFinally(output, outputFailure);
                }
            } catch (Throwable t) {
                inputFailure = t;
                throw t;
            } finally {
                CloseableKt.closeFinally(input, inputFailure);
            }
        } catch (Exception e) {
            // Exceptions from opening the output file or from closing a stream end here as false.
            // Errors are rethrown past this catch.
            return false;
        }
    }
}
