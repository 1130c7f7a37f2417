package app.duplicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.scan4.ImageResultGroupsTest;
import app.cache5.CacheRegistry;
import app.cache5.StorageVolumes;
import app.clean.ScanEngine;
import app.clean.junk.CleanItem;
import app.clean.junk.ScanItem;
import app.clean.scan.ScanType;
import app.fileindex.ScanQueues;
import app.scan.FoundGroups;
import app.scan.MediaRows;
import app.scan2.WhatsAppCache;
import app.storage.StorageSizeHelper;

/**
 * Duplicate files as the duplicate list starts them (DUPLICATE_FILE through the scan facade, which
 * runs the deep clean first): files of one size are told apart by their MD5, so two equal copies
 * form the duplicate group (1019) with their size, while a file of the same size with other bytes,
 * and a file of another size, stay out.
 */
@RunWith(RobolectricTestRunner.class)
public class DuplicateFilesTest {

    /**
     * The walk's and the merge's queues, the cached results, the duplicate result and the installed
     * packages the deep clean's system-cache scan lists (StorageSizeHelper, kept once read) are
     * process-wide.
     */
    @Before
    @After
    public void forget() throws Exception {
        forgetProcessState();
    }

    /** What a deep clean leaves process-wide (the large-file test runs one as well). */
    public static void forgetProcessState() throws Exception {
        WhatsAppCache.forgetProcessState();
        Field packages = StorageSizeHelper.class.getDeclaredField("packageInfoCache");
        packages.setAccessible(true);
        ((Map<?, ?>) packages.get(null)).clear();
        CacheRegistry.INSTANCE.clear();
        ScanQueues.INSTANCE.reset();
        StorageVolumes.cachedVolumePaths = null;
        DuplicateResultCache.INSTANCE.setCachedResult(null);
    }

    private static File file(MediaRows media, String name, int size, int seed) throws Exception {
        return file(media, "Download", name, size, seed);
    }

    private static File file(MediaRows media, String folder, String name, int size, int seed) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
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
        ImageResultGroupsTest.primaryVolume(app);
        MediaRows media = MediaRows.install();
        File a = file(media, "movie.mp4", 300_000, 3);
        File b = file(media, "movie (1).mp4", 300_000, 3);
        file(media, "other.mp4", 300_000, 5);
        file(media, "single.mp4", 250_000, 3);

        FoundGroups found = new FoundGroups();
        ScanEngine.INSTANCE.startScan(ScanType.DUPLICATE_FILE, found);
        ArrayList<CleanItem> groups = found.await(60);

        assertNotNull(groups);
        CleanItem duplicates = found.group(1019);
        assertEquals(600_000L, duplicates.getTotalSize());
        assertEquals(1, duplicates.getChildren().size());
        ScanItem group = duplicates.getChildren().get(0);
        HashSet<String> copies = new HashSet<>();
        for (ScanItem copy : group.getChildren()) {
            copies.add(copy.getDisplayName());
        }
        assertEquals(new HashSet<>(Arrays.asList(a.getPath(), b.getPath())), copies);
    }

    /** The kind is the file name's extension: a dot in a folder name does not make it one. */
    @Test
    public void copiesInAFolderWithADotInItsNameAreVideos() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(app, null);
        ImageResultGroupsTest.primaryVolume(app);
        MediaRows media = MediaRows.install();
        file(media, "Download/com.example.app", "clip.mp4", 300_000, 3);
        file(media, "Download/com.example.app", "clip (1).mp4", 300_000, 3);

        FoundGroups found = new FoundGroups();
        ScanEngine.INSTANCE.startScan(ScanType.DUPLICATE_FILE, found);
        assertNotNull(found.await(60));

        CleanItem duplicates = found.group(1019);
        assertEquals(1, duplicates.getChildren().size());
        assertEquals("str_res_alis_duplicate_video", duplicates.getChildren().get(0).getKeyA());
    }
}
