package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import app.scan4.ImageResultGroupsTest;
import app.cache5.FileItem;
import app.cache5.TypedScanResult;
import app.clean.ScanEngine;
import app.clean.scan.ScanType;


/**
 * Gallery thumbnails (system junk): thumbnails under DCIM/.thumbnails that the media provider lists
 * are gathered into one item with their total size; a picture elsewhere is left out of it.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryThumbnailsTest {

    @Test
    public void thumbnailsInDcimAreOneItemWithTheirSize() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(app, null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ImageResultGroupsTest.primaryVolume(app);
        MediaRows media = MediaRows.install();
        File thumbs = new File(Environment.getExternalStorageDirectory(), "DCIM/.thumbnails");
        thumbs.mkdirs();
        File a = new File(thumbs, "1001.jpg");
        Files.write(a.toPath(), new byte[3000]);
        File b = new File(thumbs, "1002.jpg");
        Files.write(b.toPath(), new byte[1500]);
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/p.jpg");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[7000]);
        media.add(a, "image/jpeg");
        media.add(b, "image/jpeg");
        media.add(photo, "image/jpeg");

        ScanResultWait wait = new ScanResultWait();
        GalleryScanner.INSTANCE.scan(ScanType.DEEP_CLEAN, wait);
        assertTrue(wait.await(10));

        TypedScanResult result = wait.result();
        assertNotNull(result);
        assertEquals(1, result.items.size());
        FileItem item = result.items.get(0);
        assertEquals(44, item.level);
        assertEquals(4500L, item.size);
        assertEquals(2, item.paths.size());
        assertTrue(item.paths.contains(a.getPath()));
        assertEquals(4500L, result.timestamp);
    }
}
