package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache5.FileItem;
import app.cache5.TypedScanResult;
import app.clean.ScanEngine;
import app.clean.scan.ScanType;

/**
 * APK files: an archive in Download, listed by the media provider, is found by the APK scan and read
 * through PackageInfoCache (its package from the archive, and whether that package is installed).
 */
@RunWith(RobolectricTestRunner.class)
public class ApkFilesTest {

    @Test
    public void archiveInDownloadIsFoundWithItsPackage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(app, null);
        MediaRows media = MediaRows.install();
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        // The app's own resource package (aapt's output) is a real archive with a manifest.
        File apk = new File(dir, "cleaner.apk");
        Files.copy(Paths.get("target/resources.ap_"), apk.toPath());
        media.add(apk, "application/vnd.android.package-archive");
        File note = new File(dir, "note.txt");
        Files.write(note.toPath(), "text".getBytes("UTF-8"));
        media.add(note, "text/plain");

        ScanResultWait wait = new ScanResultWait();
        ApkScanner.INSTANCE.scan(ScanType.APK, wait);
        wait.await(10);

        TypedScanResult result = wait.result();
        assertNotNull(result);
        assertEquals(1, result.items.size());
        FileItem item = result.items.get(0);
        assertEquals(apk.getPath(), item.displayName);
        assertEquals(apk.length(), item.size);
        assertEquals("com.velvoro.fengpansqaorcts", item.description);
        // The archive carries this app's own package, which is installed.
        assertTrue(item.checked);
    }
}
