package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import app.scan4.ImageResultGroupsTest;
import app.cache.param.ScanCallback;
import app.cache5.StorageVolumes;
import app.cache5.TypedScanResult;
import app.clean.ScanEngine;
import app.clean.scan.ScanType;

/**
 * Log files (system junk): a .log file under Android/data that the media provider lists is reported
 * with its path and size; a log elsewhere on the storage is not.
 */
@RunWith(RobolectricTestRunner.class)
public class LogFilesTest {

    @After
    public void forgetTheCachedVolume() {
        StorageVolumes.cachedPrimaryVolume = null;
    }

    @Test
    public void logUnderAndroidDataIsReportedWithItsSize() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(app, null);
        StorageVolumes.cachedPrimaryVolume = null;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ImageResultGroupsTest.primaryVolume(app);
        MediaRows media = MediaRows.install();
        File root = Environment.getExternalStorageDirectory();
        File log = new File(root, "Android/data/com.example.game/files/debug.log");
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), new byte[2048]);
        File other = new File(root, "Download/notes.log");
        other.getParentFile().mkdirs();
        Files.write(other.toPath(), new byte[512]);
        media.add(log, "text/plain");
        media.add(other, "text/plain");

        List<String> paths = new ArrayList<>();
        List<Long> sizes = new ArrayList<>();
        boolean[] finished = new boolean[1];
        LogScanner.INSTANCE.scan(ScanType.DEEP_CLEAN, new ScanCallback() {
            @Override
            public void onResult(ScanType scanner, app.cache.param.ScanType scanType, TypedScanResult result, Bundle bundle) {
                finished[0] = true;
            }

            @Override
            public void onScanning(ScanType scanner, app.cache.param.ScanType scanType, int progress, String path, long size, Bundle bundle) {
                paths.add(path);
                sizes.add(size);
            }
        });

        assertTrue(finished[0]);
        assertEquals(1, paths.size());
        assertEquals(log.getCanonicalPath(), new File(paths.get(0)).getCanonicalPath());
        assertEquals(2048L, (long) sizes.get(0));
    }
}
