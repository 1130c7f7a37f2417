package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.param.ScanCallback;
import app.cache5.CacheRegistry;
import app.cache5.FileItem;
import app.cache5.TypedScanResult;
import app.clean.ScanEngine;
import app.clean.scan.ScanType;

/**
 * The media pass (MediaFileScanner): MediaStore rows are paged, each sorted by its MIME type into the
 * image, video or audio items, which reach CacheRegistry when the pass reports MEDIA finished.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaFilesTest {

    private static FileItem find(Iterable<FileItem> items, File file) {
        for (FileItem item : items) {
            if (file.getPath().equals(item.displayName)) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void mediaRowsAreSortedByKind() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(application, null);
        MediaRows rows = MediaRows.install();
        File photo = StorageWalkTest.write("DCIM/Camera/photo.jpg", 200 * 1024);
        File clip = StorageWalkTest.write("Movies/clip.mp4", 400 * 1024);
        File song = StorageWalkTest.write("Music/song.mp3", 300 * 1024);
        rows.add(photo, "image/jpeg");
        rows.add(clip, "video/mp4");
        rows.add(song, "audio/mpeg");

        CountDownLatch media = new CountDownLatch(1);
        MediaFileScanner.instance.scan(ScanType.DEEP_CLEAN, new ScanCallback() {
            @Override
            public void onResult(ScanType scanner, app.cache.param.ScanType scanType, TypedScanResult result, Bundle bundle) {
                if (scanType == app.cache.param.ScanType.MEDIA) {
                    media.countDown();
                }
            }

            @Override
            public void onScanning(ScanType scanner, app.cache.param.ScanType scanType, int level, String path, long size, Bundle bundle) {
            }
        });
        assertTrue(media.await(30, TimeUnit.SECONDS));

        assertEquals(200 * 1024, find(CacheRegistry.imageItems, photo).size);
        assertEquals(400 * 1024, find(CacheRegistry.videoItems, clip).size);
        assertEquals(300 * 1024, find(CacheRegistry.audioItems, song).size);
    }
}
