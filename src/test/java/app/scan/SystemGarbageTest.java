package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import app.scan4.ImageResultGroupsTest;
import app.cache.model.CleanItem;
import app.cache.scan.CacheScanResult;
import app.cache5.FileItem;
import app.cache5.TypedScanResult;
import app.clean.ScanEngine;
import app.clean.scan.ScanType;
import app.scan2.WhatsAppCache;
import app.scan6.CacheHelper;
import app.storage.DigestUtils;

/**
 * System garbage: a folder rule of the system's own junk (the pseudo package
 * internal.weak.app.system.garbage) saved in the rule provider makes the garbage scan (result
 * 123) report the folder's files with their size.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemGarbageTest {

    @Before
    @After
    public void forgetTheCachedVolumeAndResults() {
        WhatsAppCache.forgetProcessState();
    }

    @Test
    public void folderOfAGarbageRuleIsReportedWithItsSize() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(app, null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ImageResultGroupsTest.primaryVolume(app);
        File temp = new File(Environment.getExternalStorageDirectory(), "temp");
        temp.mkdirs();
        File junk = new File(temp, "upload_0001.tmp");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[1500]);
        }
        String garbage = "internal.weak.app.system.garbage";
        CleanItem rule = new CleanItem();
        rule.pathId = "sys-temp";
        rule.pkgId = DigestUtils.resolver.pkgKey(garbage);
        rule.type = 101;
        rule.mode = 1;
        rule.cleanLevel = 1;
        rule.bundleArg = 1;
        rule.key = DigestUtils.resolver.hashDir("temp");
        CacheScanResult download = new CacheScanResult();
        download.scanType = 1;
        download.items = new ArrayList<>(Collections.singletonList(rule));
        download.packages = new ConcurrentHashMap<>();
        download.packages.put(garbage, download.items);
        CacheHelper.saveCache(app, download);

        ScanResultWait wait = new ScanResultWait();
        GarbageScanner.INSTANCE.scan(ScanType.DEEP_CLEAN, wait);
        assertTrue(wait.await(30));

        TypedScanResult result = wait.result();
        assertNotNull(result);
        assertEquals(123, result.type);
        assertEquals(1500L, result.timestamp);
        assertEquals(1, result.items.size());
        FileItem found = result.items.get(0);
        assertEquals(1500L, found.size);
        assertTrue(found.paths.contains(junk.getAbsolutePath()));
    }
}
