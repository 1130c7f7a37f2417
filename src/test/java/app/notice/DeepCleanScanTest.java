package app.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import app.scan4.ImageResultGroupsTest;
import app.clean.ScanEngine;
import app.clean.junk.CleanItem;
import app.clean.junk.ScanItem;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.scan.MediaRows;
import app.scan.StorageWalkTest;
import app.duplicate.DuplicateFilesTest;

/**
 * The deep clean as the screens start it (ScanActivityBase with DEEP_CLEAN, the scan the APK,
 * big-file and duplicate lists run first): junk written into the emulated storage is found, listed
 * in groups with their sizes, and deleted from disk through the facade's deleteItems; the user's
 * documents and files of no junk kind are not listed, an APK only in the APK group.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepCleanScanTest {

    /** The walk's and the merge's queues, the cached results and installed packages are kept process-wide. */
    @Before
    @After
    public void forgetProcessState() throws Exception {
        DuplicateFilesTest.forgetProcessState();
    }

    private static CleanItem group(List<CleanItem> groups, int id) {
        for (CleanItem group : groups) {
            if (group.getLimit() == id) {
                return group;
            }
        }
        return null;
    }

    private static HashSet<String> paths(CleanItem group) {
        HashSet<String> paths = new HashSet<>();
        for (ScanItem item : group.getChildren()) {
            paths.add(item.getDisplayName());
        }
        return paths;
    }

    private static HashSet<String> paths(File... files) {
        HashSet<String> paths = new HashSet<>();
        for (File file : files) {
            paths.add(file.getPath());
        }
        return paths;
    }

    private static ScanItem child(CleanItem group, File file) {
        for (ScanItem item : group.getChildren()) {
            if (file.getPath().equals(item.getDisplayName())) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void deepCleanListsJunkGroupsAndDeletesThem() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(context, null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ImageResultGroupsTest.primaryVolume(context);
        MediaRows.install();
        File log = StorageWalkTest.write("tencent/logs/run.log", 2048);
        File log2 = StorageWalkTest.write("Download/crash.log", 700);
        File temp = StorageWalkTest.write("Pictures/session.tmp", 4096);
        File apk = StorageWalkTest.write("Download/my-tool.apk", 1);
        Files.copy(Paths.get("target/resources.ap_"), apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        File pdf = StorageWalkTest.write("Download/invoice.pdf", 3000);
        File txt = StorageWalkTest.write("Documents/notes.txt", 1000);
        File bin = StorageWalkTest.write("Backups/wallet.bin", 5000);
        File empty = new File(Environment.getExternalStorageDirectory(), "Empty");
        File empty2 = new File(Environment.getExternalStorageDirectory(), "Music/Old");
        assertTrue(empty.mkdirs() && empty2.mkdirs());
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        shadowOf(context.getPackageManager()).installPackage(game);
        File cache = StorageWalkTest.write("Android/data/com.example.game/cache/tiles.bin", 8192);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final CountDownLatch found = new CountDownLatch(1);
        final ArrayList<CleanItem> groups = new ArrayList<>();
        ScanActivityBase screen = new ScanActivityBase(activity, ScanType.DEEP_CLEAN) {
            @Override
            public void onDataLoaded(ArrayList<CleanItem> items) {
                groups.addAll(items);
                found.countDown();
            }

            @Override
            public void onPathSized(String path, long size) {
            }

            @Override
            public void onScanError(ScanType type, int errorCode) {
            }

            @Override
            public void onScanStopped() {
            }

            @Override
            public void updateDeviceList(ArrayList<ScanItem> scanItems) {
            }
        };
        screen.startScan();
        long end = System.currentTimeMillis() + 60000;
        while (found.getCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            found.await(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, found.getCount());

        // The app's cache (1001), the logs (1025), the temp file (1026), each with its size, and
        // the empty folders (1024); the APK only in the APK group (1003); no document or .bin.
        assertEquals(8192L, group(groups, 1001).getTotalSize());
        assertEquals(2048L, child(group(groups, 1025), log).getTotalSize());
        assertEquals(paths(log, log2), paths(group(groups, 1025)));
        assertEquals(4096L, child(group(groups, 1026), temp).getTotalSize());
        assertEquals(paths(temp), paths(group(groups, 1026)));
        assertEquals(paths(empty, empty2), paths(group(groups, 1024)));
        assertEquals(paths(apk), paths(group(groups, 1003)));
        for (CleanItem group : groups) {
            for (File kept : Arrays.asList(pdf, txt, bin)) {
                assertEquals(null, child(group, kept));
            }
        }

        // Delete what the screen listed, as the result list does through the facade.
        final CountDownLatch deleted = new CountDownLatch(1);
        ScanEngine.Companion.deleteItems(screen.dataLst, new ScanListener() {
            @Override
            public void onProgress(long size, boolean stopped) {
                deleted.countDown();
            }

            @Override
            public void onFiles(List<String> files, long size) {
            }
        });
        assertTrue(deleted.await(30, TimeUnit.SECONDS));
        assertFalse(cache.exists());
        assertFalse(log.exists());
        assertFalse(log2.exists());
        assertFalse(temp.exists());
        assertFalse(empty.exists());
        assertFalse(empty2.exists());
        assertFalse(apk.exists());
        assertTrue(pdf.exists() && txt.exists() && bin.exists());
    }
}
