package app.fileindex;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.scan4.ImageResultGroupsTest;
import app.cache5.FileItem;
import app.clean.ScanEngine;

/**
 * The file index read back: rows the index walk wrote into the index provider are read by
 * FileIndexScanner (as the SD-card scan's "scan-file-index" thread does) and turned into items by the
 * handler of each row's type.
 */
@RunWith(RobolectricTestRunner.class)
public class FileIndexReadTest {

    @Test
    public void indexedFilesAreReadBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(app, null);
        ImageResultGroupsTest.primaryVolume(app);
        File log = new File(Environment.getExternalStorageDirectory(), "logs/app.log");
        log.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(log)) {
            out.write(new byte[4096]);
        }
        ActionType.setScanEnabled(true);
        ActionType.scan(app, ok -> { });

        List<FileItem> items = new ArrayList<>();
        FileIndexScanner scanner = new FileIndexScanner();
        scanner.scan(app, item -> {
            if (item != null) {
                items.add(item);
            }
        });
        assertTrue(!scanner.scanning);
        boolean logRead = false;
        for (FileItem item : items) {
            logRead |= log.getPath().equals(item.displayName);
        }
        assertTrue(logRead);
    }
}
