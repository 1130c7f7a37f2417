package app.scan4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache5.ScanResultCache;
import app.clean.ScanEngine;
import app.clean.junk.CleanItem;
import app.clean.junk.ScanItem;
import app.clean.scan.ScanType;
import app.scan.FoundGroups;
import app.scan.MediaRows;
import app.scan.ScanResultWait;

/**
 * The APK provider: after the APK scan has found the archives (as the deep clean runs it first), the
 * provider hands them on as one APK group (1003) split into installed and not installed archives.
 */
@RunWith(RobolectricTestRunner.class)
public class ApkGroupsTest {

    /** The result cache is process-wide: the APK result found here is not left for other tests. */
    @After
    public void forgetResult() {
        ScanResultCache.INSTANCE.remove(101);
    }

    /**
     * One archive in Download, in the media store, found by the APK scan (as the deep clean leaves it
     * before the APK provider or list is asked). The app's own resource package (aapt's output) is a
     * real archive of an installed package.
     */
    public static File scanArchive(Application context) throws Exception {
        ScanEngine.INSTANCE.init(context, null);
        ScanResultCache.INSTANCE.remove(101);
        MediaRows media = MediaRows.install();
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        File apk = new File(dir, "cleaner.apk");
        Files.copy(Paths.get("target/resources.ap_"), apk.toPath());
        media.add(apk, "application/vnd.android.package-archive");
        // a text note beside it is no archive
        File note = new File(dir, "note.txt");
        Files.write(note.toPath(), "text".getBytes("UTF-8"));
        media.add(note, "text/plain");
        ScanResultWait scan = new ScanResultWait();
        app.scan.ApkScanner.INSTANCE.scan(ScanType.APK, scan);
        scan.await(10);
        return apk;
    }

    @Test
    public void archivesAreGroupedByInstalled() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        File apk = scanArchive(context);

        FoundGroups found = new FoundGroups();
        new ApkScanner().start(ScanType.APK, found);
        ArrayList<CleanItem> groups = found.await(10);

        assertNotNull(groups);
        assertEquals(1, groups.size());
        CleanItem group = groups.get(0);
        assertEquals(1003, group.getLimit());
        assertEquals(apk.length(), group.getTotalSize());
        ScanItem installed = group.getChildren().get(0);
        assertEquals("str_res_alis_apk_installed", installed.getKeyA());
        assertEquals(1, installed.getChildren().size());
        assertEquals(apk.getPath(), installed.getChildren().get(0).getDisplayName());
        assertEquals(0, group.getChildren().get(1).getChildren().size());
    }
}
