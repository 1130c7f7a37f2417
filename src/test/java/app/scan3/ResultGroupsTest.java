package app.scan3;

import static org.junit.Assert.assertEquals;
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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import app.cache.scan.CacheScanEngine;
import app.cache5.ScanResultCache;
import app.cache5.StorageVolumes;
import app.cache5.TypedScanResult;
import app.clean.ScanEngine;
import app.cleanup.DeleteTracker;
import app.clean.junk.CleanState;
import app.clean.scan.ScanType;
import app.scan.ScanResultWait;
import app.scan2.WhatsAppScanEngine;
import kotlin.Unit;

/**
 * The providers' result groups: the WhatsApp cleaner's result (116) handed to the scan
 * controller becomes the WhatsApp group (1012) with the cache file's size, and the WhatsApp scan
 * is then reported as having all it needs.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultGroupsTest {

    /**
     * The primary volume, the rule engine, the cached results and the deleted paths are kept
     * process-wide; each test has its own storage.
     */
    @Before
    @After
    public void forgetTheCachedVolumeAndRuleEngine() {
        StorageVolumes.cachedPrimaryVolume = null;
        CacheScanEngine.instance = null;
        ScanResultCache.INSTANCE.clear();
        DeleteTracker.INSTANCE.clear();
    }

    @Test
    public void messengerResultBecomesItsGroup() throws Exception {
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
        try (FileOutputStream out = new FileOutputStream(new File(cache, "thumb_0001.tmp"))) {
            out.write(new byte[3000]);
        }
        ScanResultWait wait = new ScanResultWait();
        WhatsAppScanEngine.INSTANCE.scan(ScanType.WHATSAPP, wait);
        assertTrue(wait.await(30));
        TypedScanResult found = wait.result();
        assertNotNull(found);

        final AtomicReference<CleanState> group = new AtomicReference<>();
        final AtomicReference<ScanType> complete = new AtomicReference<>();
        final CountDownLatch done = new CountDownLatch(1);
        ScanController controller = new ScanController(
                (type, state) -> {
                    group.set(state);
                    return Unit.INSTANCE;
                },
                type -> {
                    complete.set(type);
                    done.countDown();
                    return Unit.INSTANCE;
                });
        controller.startScan(ScanType.WHATSAPP, app.cache.param.ScanType.SDCARD_CACHE, found, null, false, null);
        assertTrue(done.await(10, TimeUnit.SECONDS));

        assertEquals(ScanType.WHATSAPP, complete.get());
        assertEquals(1012, group.get().getId());
        assertEquals(3000L, group.get().getTotalSize());
    }
}
