package app.storage;

import android.content.Context;

import com.dec.un7z.Z7Extractor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.bundle.BundleSender;

/**
 * 将 apk assets 中的压缩包（使用 7z 压缩）解压到指定目录
 */
public final class AssetArchiveExtractor {

    /**
     * Copies the asset to a temp file inside dir, extracts it there with 7z, then deletes the temp
     * file. Returns false for an empty dir or a failed copy. Returns true only if extraction did
     * not throw.
     */
    public static final boolean extract(Context ctx, String assetName, String dir, boolean clean) {
        InputStream is = null;
        FileOutputStream fos = null;
        String srcFile = null;
        String dstDir = dir;
        if (dstDir == null || dstDir.length() == 0) {
            return false;
        }
        File dstDirFile = new File(dstDir);
        if (clean && dstDirFile.exists()) {
            dstDirFile.delete();
        }
        dstDirFile = new File(dstDir);
        if (!dstDirFile.exists() || !dstDirFile.isDirectory()) {
            dstDirFile.mkdirs();
        }
        // Time plus thread id keeps concurrent calls into the same dir from sharing a temp file,
        // e.g. "dir/.temp123456_7".
        srcFile = dstDir + File.separator + ".temp" + System.currentTimeMillis() + "_" + Thread.currentThread().getId();
        try {
            is = ctx.getAssets().open(assetName);
            fos = new FileOutputStream(srcFile);
            byte[] buf = new byte[1024 * 16];
            int len = 0;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            fos.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // If the library cannot be loaded normally, a copy under filesDir/so_lib2s is loaded
        // instead.
        try {
            System.loadLibrary("un7zip");
        } catch (Throwable t) {
            File cacheDir = ctx.getFilesDir();
            if (cacheDir != null) {
                String base = cacheDir.getAbsolutePath() + "/so_lib2s";
                File baseDir = new File(base);
                String filename = base + "/libun7zip.so";
                File novirus = new File(filename);
                if (!baseDir.exists()) {
                    baseDir.mkdir();
                    FileCleaner.chmod(base, 0755, -1, -1);
                }

                // A file under 4096 bytes counts as incomplete. Every file in the folder is
                // deleted and the library is written again.
                if (!novirus.exists() || novirus.length() < 4096) {
                    File tempDir = new File(base);
                    File[] files = tempDir.listFiles();
                    int cnt = files.length;
                    for (int i = 0; i < cnt; i++) {
                        File f = files[i];
                        if (f.isFile() && f.exists()) {
                            f.delete();
                        }
                    }
                    try {
                        File nf = new File(filename);
                        nf.createNewFile();
                        BundleSender.create(ctx, nf);
                        FileCleaner.chmod(filename, 0755, -1, -1);
                    } catch (Exception ex) {
                    }
                }
                // A load failure deletes the copy so the next call rewrites it. The error is
                // rethrown as a RuntimeException instead of returning false.
                try {
                    if (novirus.exists()) {
                        Runtime.getRuntime().load(filename);
                    }
                } catch (Throwable t1) {
                    try {
                        novirus.delete();
                    } catch (Exception ignore) {
                    }
                    throw new RuntimeException(t1);
                }
            }
        }

        // Any extraction error gives false. The temp file is removed either way.
        boolean ok = false;
        try {
            Z7Extractor.extractFile(srcFile, dstDir, null);
            ok = true;
        } catch (Throwable t) {
        }
        new File(srcFile).delete();
        return ok;
    }

}
