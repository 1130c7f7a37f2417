package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.scan4.ImageResultGroupsTest;
import app.cache.param.ScanCallback;
import app.cache5.TypedScanResult;
import app.clean.ScanEngine;
import app.clean.scan.ScanType;

/**
 * The full storage walk (app.scan.StringDecoder, the SD-card engine): every volume is walked by the
 * ScanWorker/QueueConsumer pool, each file is classified by ScanPlanner and reported while the scan runs.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageWalkTest {

    /** A file of the given size at that path of the emulated external storage. */
    public static File write(String path, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void walkReportsTheFilesItClassifies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(app, null);
        ImageResultGroupsTest.primaryVolume(app);
        File log = write("tencent/logs/run.log", 2048);
        File archive = write("Download/setup.zip", 300 * 1024);
        File video = write("Movies/clip.mp4", 500 * 1024);

        Map<String, Long> reported = new ConcurrentHashMap<>();
        Map<String, Integer> kinds = new ConcurrentHashMap<>();
        CountDownLatch done = new CountDownLatch(1);
        StringDecoder.INSTANCE.scan(ScanType.DEEP_CLEAN, new ScanCallback() {
            @Override
            public void onResult(ScanType scanner, app.cache.param.ScanType scanType, TypedScanResult result, Bundle bundle) {
                done.countDown();
            }

            @Override
            public void onScanning(ScanType scanner, app.cache.param.ScanType scanType, int level, String path, long size, Bundle bundle) {
                reported.put(path, size);
                kinds.put(path, level);
            }
        });
        assertTrue(done.await(30, TimeUnit.SECONDS));

        assertEquals(reported.toString(), Long.valueOf(2048), reported.get(log.getPath()));
        assertEquals(reported.toString(), Long.valueOf(300 * 1024), reported.get(archive.getPath()));
        assertEquals(reported.toString(), Long.valueOf(500 * 1024), reported.get(video.getPath()));
        // Each file went to the builder of its kind (log, document, video).
        assertEquals(kinds.toString(), 3, new java.util.HashSet<>(java.util.Arrays.asList(
                kinds.get(log.getPath()), kinds.get(archive.getPath()), kinds.get(video.getPath()))).size());
    }
}
