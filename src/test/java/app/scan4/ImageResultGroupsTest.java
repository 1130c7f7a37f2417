package app.scan4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.StorageVolumeBuilder;

import app.cache.param.StoragePaths;
import app.clean.ScanEngine;
import app.clean.junk.CleanItem;
import app.clean.junk.ScanItem;
import app.clean.scan.ScanType;
import app.scan.FoundGroups;
import app.scan.MediaRows;
import app.scan2.WhatsAppCache;
import kotlin.UNINITIALIZED_VALUE;

/**
 * The image scan as the photo screens start it (ScanType.IMAGE through the scan facade): camera photos
 * the media provider lists come back as the album group (1035), the similar group (1036) holding the
 * two near-identical photos, and the blank group (1037) holding the dark one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageResultGroupsTest {

    /**
     * The cached image results (133-135) and the primary volume are kept process-wide, and so are the
     * camera folders (StoragePaths.DATA_PATHS, a lazy made once): an earlier test's storage root would
     * leave every photo here outside them, so the lazy is made to run again.
     */
    @Before
    @After
    public void forgetProcessState() throws Exception {
        forgetCameraFolders();
    }

    /** Shared with the photo screens' test (defPackage.FileCategoryFlowTest). */
    public static void forgetCameraFolders() throws Exception {
        WhatsAppCache.forgetProcessState();
        Object cameraFolders = StoragePaths.DATA_PATHS;
        Field value = cameraFolders.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        value.set(cameraFolders, UNINITIALIZED_VALUE.INSTANCE);
        Field initializer = cameraFolders.getClass().getDeclaredField("initializer");
        initializer.setAccessible(true);
        initializer.set(cameraFolders, StoragePaths.ListCameraFolders.INSTANCE);
    }

    // A 320×320 gradient with seeded noise; the first `changed` pixels white.
    public static Bitmap noisy(long seed, int changed) {
        Random random = new Random(seed);
        Bitmap bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 320; y++) {
            for (int x = 0; x < 320; x++) {
                bitmap.setPixel(x, y, Color.rgb((x * 255) / 320, (y * 255) / 320, random.nextInt(256)));
            }
        }
        for (int i = 0; i < changed; i++) {
            bitmap.setPixel(i % 320, i / 320, Color.WHITE);
        }
        return bitmap;
    }

    /** Mounts the storage root as the primary emulated volume, as the phone lists it. */
    public static void primaryVolume(Application app) {
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                Environment.getExternalStorageDirectory(), "storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsPrimary(true).setIsEmulated(true).build());
    }

    /** A camera photo (PNG) with its MediaStore row. */
    public static File photo(MediaRows media, String name, Bitmap bitmap) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        media.add(file, "image/png");
        return file;
    }

    private static HashSet<String> paths(ScanItem group) {
        HashSet<String> paths = new HashSet<>();
        for (ScanItem image : group.getChildren()) {
            paths.add(image.getDisplayName());
        }
        return paths;
    }

    @Test
    public void similarAndBlankPhotosFormTheirGroups() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(app, null);
        primaryVolume(app);
        MediaRows media = MediaRows.install();
        Bitmap halves = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 320; y++) {
            for (int x = 0; x < 320; x++) {
                halves.setPixel(x, y, x < 160 ? Color.rgb(250, 20, 20) : Color.rgb(20, 20, 250));
            }
        }
        Bitmap dark = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        dark.eraseColor(Color.rgb(10, 10, 12));
        File a = photo(media, "a.png", noisy(1, 0));
        File b = photo(media, "b.png", noisy(1, 200));
        File c = photo(media, "c.png", halves);
        File d = photo(media, "d.png", dark);

        // The native graphics' JNI class table is made on the first decode: on the test's thread, not a scan thread.
        BitmapFactory.decodeFile(a.getPath());
        FoundGroups found = new FoundGroups();
        ScanEngine.INSTANCE.startScan(ScanType.IMAGE, found);
        ArrayList<CleanItem> groups = found.await(60);

        assertNotNull(groups);
        assertEquals(3, groups.size());
        CleanItem albums = found.group(1035);
        assertEquals(a.length() + b.length() + c.length() + d.length(), albums.getTotalSize());
        assertEquals(4, albums.getChildren().get(0).getChildren().size());
        CleanItem similar = found.group(1036);
        assertEquals(1, similar.getChildren().size());
        assertEquals(a.length() + b.length(), similar.getTotalSize());
        HashSet<String> pair = paths(similar.getChildren().get(0));
        assertEquals(2, pair.size());
        assertEquals(true, pair.contains(a.getPath()) && pair.contains(b.getPath()));
        CleanItem blank = found.group(1037);
        assertEquals(d.length(), blank.getTotalSize());
        assertEquals(Collections.singleton(d.getPath()), paths(blank.getChildren().get(0)));
    }
}
