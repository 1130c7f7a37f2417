package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.os.storage.StorageManager;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.duplicate.DuplicateFilesTest;
import app.cache5.FileItem;
import app.cache5.TypedScanResult;
import app.clean.ScanEngine;
import app.clean.scan.ScanType;

/**
 * System cache per app: with usage access granted, each installed package's cache as the storage
 * stats service reports it becomes one child of the result, and the result holds their sum.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemCacheTest {

    /** A deep clean run before keeps the installed packages it read (StorageSizeHelper) process-wide. */
    @Before
    @After
    public void forgetProcessState() throws Exception {
        DuplicateFilesTest.forgetProcessState();
    }

    @Test
    public void installedAppWithCacheIsListedWithItsSize() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(app, null);
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = "com.example.game";
        shadowOf(app.getPackageManager()).installPackage(game);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        StorageStats stats = new StorageStats();
        stats.cacheBytes = 2_500_000L;
        shadowOf(app.getSystemService(StorageStatsManager.class)).addStorageStats(StorageManager.UUID_DEFAULT,
                "com.example.game", Process.myUserHandle(), stats);

        ScanResultWait wait = new ScanResultWait();
        FileUtils.INSTANCE.startScan(ScanType.DEEP_CLEAN, wait);
        assertTrue(wait.await(10));

        TypedScanResult result = wait.result();
        assertNotNull(result);
        assertEquals(109, result.type);
        assertEquals(1, result.item.children.size());
        FileItem child = result.item.children.get(0);
        assertEquals("com.example.game", child.description);
        assertEquals(2_500_000L, child.size);
        assertEquals(2_500_000L, result.timestamp);
    }
}
