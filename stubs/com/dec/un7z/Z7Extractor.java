package com.dec.un7z;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

/**
 * Stand-in for the un7zip library's extractor (its native 7-Zip code is not served as a package):
 * the same call, done in Java with Apache Commons Compress (LZMA through org.tukaani:xz).
 */
public final class Z7Extractor {
    private Z7Extractor() {
    }

    /**
     * Extracts every entry of the 7z archive at filePath below outPath. Returns 0 when done; an
     * archive that cannot be read throws.
     */
    public static int extractFile(String filePath, String outPath, IExtractCallback callback) throws Exception {
        File outDir = new File(outPath);
        String root = outDir.getCanonicalPath() + File.separator;
        try (SevenZFile archive = SevenZFile.builder().setFile(new File(filePath)).get()) {
            SevenZArchiveEntry entry;
            byte[] buffer = new byte[16 * 1024];
            while ((entry = archive.getNextEntry()) != null) {
                File target = new File(outDir, entry.getName());
                if (!target.getCanonicalPath().startsWith(root)) {
                    throw new IllegalStateException("entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (InputStream in = archive.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
        return 0;
    }
}
