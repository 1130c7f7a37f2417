package app.scan2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache5.FileItem;
import app.cache5.ScanResultCache;
import app.cache5.TypedScanResult;
import app.scan.ScanResultWait;
import app.clean.ScanEngine;
import app.clean.scan.ScanType;
import app.scan.MediaRows;

/**
 * The document list: documents the media provider lists (not a photo, nor a document of 100 bytes
 * or less) are found by the document scan as document items.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentListTest {

    public static File file(MediaRows media, String dir, String name, long size, String mime) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        folder.mkdirs();
        File file = new File(folder, name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        media.add(file, mime);
        return file;
    }

    public static TypedScanResult scanDocuments() throws Exception {
        ScanResultWait wait = new ScanResultWait();
        DocumentScanEngine.INSTANCE.scan(ScanType.DOCUMENT, wait);
        wait.await(10);
        return wait.result();
    }

    @Test
    public void documentsAreListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(app, null);
        ScanResultCache.INSTANCE.remove(119);
        MediaRows media = MediaRows.install();
        File pdf = file(media, "Documents", "report.pdf", 2048, "application/pdf");
        File txt = file(media, "Download", "notes.txt", 600, "text/plain");
        file(media, "Download", "tiny.txt", 50, "text/plain");
        file(media, "DCIM/Camera", "photo.jpg", 4096, "image/jpeg");

        TypedScanResult result = scanDocuments();

        assertNotNull(result);
        HashSet<String> paths = new HashSet<>();
        for (FileItem item : result.items) {
            assertEquals(22, item.level);
            paths.add(item.displayName);
        }
        assertEquals(2, paths.size());
        assertEquals(true, paths.contains(pdf.getPath()) && paths.contains(txt.getPath()));
    }
}
