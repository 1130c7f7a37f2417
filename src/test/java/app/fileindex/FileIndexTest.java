package app.fileindex;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.scan4.ImageResultGroupsTest;
import app.cache.uri.IndexUris;
import app.clean.ScanEngine;

/**
 * The file index: a walk of the shared storage writes its files and folders, by path below the storage
 * root, into the index provider's table (androidx.tabmanagers.cores.FileIndexProvider); camera JPEGs
 * are not indexed.
 */
@RunWith(RobolectricTestRunner.class)
public class FileIndexTest {

    private static void write(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1024]);
        }
    }

    @Test
    public void walkIndexesTheFiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(app, null);
        ImageResultGroupsTest.primaryVolume(app);
        write("Music/song.mp3");
        write("DCIM/Camera/photo.jpg");
        write("Download/manual.pdf");

        // As SdcardIndexScanApi starts it: the walk enabled, then run.
        AtomicBoolean ok = new AtomicBoolean();
        ActionType.setScanEnabled(true);
        ActionType.scan(app, ok::set);
        assertTrue(ok.get());

        HashSet<String> paths = new HashSet<>();
        try (Cursor rows = app.getContentResolver().query(IndexUris.tableUris.getTableUri("file_indexer"),
                new String[]{"path"}, null, null, null)) {
            while (rows.moveToNext()) {
                paths.add(rows.getString(0));
            }
        }
        assertTrue(paths.toString(), paths.contains("Music/song.mp3"));
        // Camera JPEGs are left to the media scan.
        assertTrue(paths.toString(), !paths.contains("DCIM/Camera/photo.jpg") && paths.contains("DCIM/Camera/"));
        assertTrue(paths.toString(), paths.contains("Download/manual.pdf"));
    }
}
