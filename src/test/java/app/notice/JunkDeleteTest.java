package app.notice;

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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import app.cache.scan.CacheScanEngine;
import app.cache5.StorageVolumes;
import app.cache5.TypedScanResult;
import app.clean.ScanEngine;
import app.clean.junk.CleanState;
import app.clean.scan.ScanType;
import app.scan.ScanResultWait;
import app.scan2.WhatsAppScanEngine;
import app.scan7.ScanResultConverter;

/**
 * Deleting found junk through the scan facade: a messenger's cache file found by its cleaner is
 * turned into the result list's items and handed to the facade (ScanEngine.addListener, as the
 * clean progress screen does), which deletes it from disk through ScanApi's delete engine and
 * reports the freed size.
 */
@RunWith(RobolectricTestRunner.class)
public class JunkDeleteTest {

    @Before
    @After
    public void forgetTheCachedVolumeAndRuleEngine() {
        StorageVolumes.cachedPrimaryVolume = null;
        CacheScanEngine.instance = null;
    }

    @Test
    public void foundCacheFileIsDeletedThroughTheFacade() throws Exception {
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
        CleanState listed = new ScanResultConverter().lookup(found);
        assertEquals(3000L, listed.getTotalSize());

        final CountDownLatch done = new CountDownLatch(1);
        final AtomicLong freed = new AtomicLong(-1);
        new ProgressReporter(listed.getItems()) {
            @Override
            public void onProgress(long size) {
                freed.set(size);
                done.countDown();
            }
        };
        assertTrue(done.await(30, TimeUnit.SECONDS));
        assertEquals(3000L, freed.get());
        assertFalse(junk.exists());
    }
}
