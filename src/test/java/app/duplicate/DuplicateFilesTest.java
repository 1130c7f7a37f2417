package app.duplicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache5.CacheRegistry;
import app.cache5.TypedScanResult;
import app.clean.ScanEngine;
import app.clean.junk.CleanState;
import app.clean.junk.ScanItem;
import app.clean.scan.ScanType;
import app.fileindex.ScanQueues;
import app.scan.ForwardingCallback;
import app.scan.MediaRows;
import app.scan.OtherFileScanner;
import app.scan.ScanResultWait;

/**
 * Duplicate files: the duplicate scan lists the media rows whose size more than one file shares
 * (keyed by size in the registry once the scan's queues are forwarded), and the duplicate result
 * tells them apart by MD5, so two equal copies form one group while a file of the same size with
 * other bytes, and a file of another size, stay out.
 */
@RunWith(RobolectricTestRunner.class)
public class DuplicateFilesTest {

    /** The size-keyed queues, the registry and the duplicate result are process-wide. */
    @Before
    @After
    public void forgetProcessState() {
        ScanQueues.INSTANCE.reset();
        CacheRegistry.INSTANCE.clear();
        DuplicateResultCache.INSTANCE.setCachedResult(null);
    }

    private static File file(MediaRows media, String name, int size, int seed) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        File file = new File(dir, name);
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (i * seed + 7);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        media.add(file, "video/mp4");
        return file;
    }

    @Test
    public void equalFilesFormOneGroup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(app, null);
        MediaRows media = MediaRows.install();
        File a = file(media, "movie.mp4", 300_000, 3);
        File b = file(media, "movie (1).mp4", 300_000, 3);
        file(media, "other.mp4", 300_000, 5);
        file(media, "single.mp4", 250_000, 3);

        ScanResultWait scan = new ScanResultWait();
        OtherFileScanner.INSTANCE.scan(ScanType.DUPLICATE_FILE, new ForwardingCallback(scan));
        assertTrue(scan.await(10));
        // As the deep clean's merge keeps them: the registry's size groups as the duplicate result (127).
        TypedScanResult bySize = new TypedScanResult(127);
        bySize.itemsByKey.putAll(CacheRegistry.getKeyedItems());
        assertEquals(1, bySize.itemsByKey.size());
        assertEquals(3, bySize.itemsByKey.get(300_000L).size());

        CleanState result = DuplicateResultCache.INSTANCE.loadOrBuild(app, bySize);

        assertEquals(600_000L, result.getTotalSize());
        assertEquals(1, result.getItems().size());
        ScanItem group = result.getItems().get(0);
        assertEquals(2, group.getChildren().size());
        assertEquals(a.getPath(), group.getChildren().get(0).getDisplayName());
        assertEquals(b.getPath(), group.getChildren().get(1).getDisplayName());
    }
}
