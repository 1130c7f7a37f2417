package app.duplicate;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache5.FileItem;
import app.cache5.TypedScanResult;
import app.clean.ScanEngine;
import app.clean.junk.CleanState;
import app.clean.junk.ScanItem;

/**
 * Duplicate files: files of one size are told apart by their MD5, so two equal copies form one group
 * while a file of the same size with other bytes, and a file of another size, stay out.
 */
@RunWith(RobolectricTestRunner.class)
public class DuplicateFilesTest {

    private static FileItem file(String name, byte[] bytes) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        // As the duplicate scan's file handler gives them: level 47, the path as display name.
        FileItem item = new FileItem();
        item.level = 47;
        item.displayName = file.getPath();
        item.size = file.length();
        item.timestamp = file.lastModified();
        return item;
    }

    private static byte[] bytes(int size, int seed) {
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) {
            b[i] = (byte) (i * seed + 7);
        }
        return b;
    }

    @Test
    public void equalFilesFormOneGroup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(app, null);
        DuplicateResultCache.INSTANCE.setCachedResult(null);

        FileItem a = file("movie.mp4", bytes(300_000, 3));
        FileItem b = file("movie (1).mp4", bytes(300_000, 3));
        FileItem c = file("other.mp4", bytes(300_000, 5));
        FileItem d = file("single.mp4", bytes(250_000, 3));
        TypedScanResult bySize = new TypedScanResult(127);
        ArrayList<FileItem> sameSize = new ArrayList<>();
        sameSize.add(a);
        sameSize.add(b);
        sameSize.add(c);
        bySize.itemsByKey.put(300_000L, sameSize);
        ArrayList<FileItem> alone = new ArrayList<>();
        alone.add(d);
        bySize.itemsByKey.put(250_000L, alone);

        CleanState result = DuplicateResultCache.INSTANCE.loadOrBuild(app, bySize);

        assertEquals(600_000L, result.getTotalSize());
        assertEquals(1, result.getItems().size());
        ScanItem group = result.getItems().get(0);
        assertEquals(2, group.getChildren().size());
        assertEquals(a.displayName, group.getChildren().get(0).getDisplayName());
        assertEquals(b.displayName, group.getChildren().get(1).getDisplayName());
    }
}
