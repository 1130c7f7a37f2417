package app.scan2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import app.cache.scan.CacheScanEngine;
import app.cache5.FileItem;
import app.cache5.StorageVolumes;
import app.cache5.TypedScanResult;
import app.scan.ScanResultWait;
import app.clean.ScanEngine;
import app.clean.scan.ScanType;
import app.storage.FileCleaner;

/**
 * The WhatsApp cleaner: with WhatsApp installed, the cache folder of its rule is found by the
 * cleaner's rule scan (result 116) with its size, and removed when the found files are deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class WhatsAppScanEngineTest {

    /** The primary volume and the rule engine are kept process-wide; each test has its own storage. */
    @Before
    @After
    public void forgetTheCachedVolumeAndRuleEngine() {
        StorageVolumes.cachedPrimaryVolume = null;
        CacheScanEngine.instance = null;
    }

    @Test
    public void findsAndCleansTheCacheOfTheInstalledWhatsApp() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(application, null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(application.getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(), "Internal storage",
                        Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        shadowOf(application.getPackageManager()).installPackage(whatsapp);
        File cache = new File(Environment.getExternalStorageDirectory(), "Android/data/com.whatsapp/cache");
        cache.mkdirs();
        File junk = new File(cache, "thumb_0001.tmp");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[3000]);
        }

        ScanResultWait wait = new ScanResultWait();
        WhatsAppScanEngine.INSTANCE.scan(ScanType.WHATSAPP, wait);
        assertTrue(wait.await(30));
        TypedScanResult found = wait.result();

        assertNotNull(found);
        assertEquals(116, found.type);
        FileItem app = found.items.get(0);
        assertEquals("com.whatsapp", app.description);
        assertEquals(3000L, app.size);
        assertEquals(3000L, found.timestamp);

        for (FileItem item : app.children) {
            for (String path : item.paths) {
                FileCleaner.Companion.deleteFile(new File(path), true, "cache");
            }
        }
        assertFalse(junk.exists());
    }
}
