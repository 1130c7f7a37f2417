package app.cache6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.StorageVolumeBuilder;

import app.cache5.FileItem;
import app.clean.ScanEngine;
import app.fileinfo.SimilarImageHistogramTest;

/**
 * Camera photos: two near-identical photos form one similar group (a different photo stays out),
 * a dark photo is found as blank, and the grouper puts all of them in one album folder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageGroupsTest {

    private static FileItem photo(String name, Bitmap bitmap) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").getCanonicalFile();
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // As the image scan's builder gives them: the file as display name, its folder as path.
        FileItem item = new FileItem();
        item.displayName = file.getPath();
        item.path = dir.getPath();
        item.size = file.length();
        item.timestamp = file.lastModified();
        return item;
    }

    @Test
    public void similarBlankAndAlbumGroups() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(app, null);
        // The phone's shared storage as StorageManager lists it (the camera folders are found on it).
        StorageVolume primary = new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(),
                "storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build();
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(primary);
        Bitmap halves = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 320; y++) {
            for (int x = 0; x < 320; x++) {
                halves.setPixel(x, y, x < 160 ? Color.rgb(250, 20, 20) : Color.rgb(20, 20, 250));
            }
        }
        Bitmap dark = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        dark.eraseColor(Color.rgb(10, 10, 12));
        ArrayList<FileItem> photos = new ArrayList<>();
        FileItem a = photo("a.png", SimilarImageHistogramTest.photo(1, 0));
        FileItem b = photo("b.png", SimilarImageHistogramTest.photo(1, 200));
        photos.add(a);
        photos.add(b);
        photos.add(photo("c.png", halves));
        FileItem d = photo("d.png", dark);
        photos.add(d);

        FileItem similar = new SimilarImageFinder().group(photos);
        assertNotNull(similar);
        assertEquals(34, similar.level);
        assertEquals(1, similar.children.size());
        FileItem pair = similar.children.get(0);
        HashSet<String> names = new HashSet<>();
        for (FileItem image : pair.children) {
            names.add(image.displayName);
        }
        assertEquals(2, names.size());
        assertEquals(true, names.contains(a.displayName) && names.contains(b.displayName));
        assertEquals(a.size + b.size, pair.size);

        FileItem blank = new ActionType().group(photos);
        assertNotNull(blank);
        assertEquals(49, blank.level);
        assertEquals(d.size, blank.size);

        FileItem albums = new CacheGrouper().group(photos);
        assertEquals(38, albums.level);
        assertEquals(1, albums.children.size());
        assertEquals(4, albums.children.get(0).children.size());
    }
}
