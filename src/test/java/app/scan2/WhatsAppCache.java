package app.scan2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.shadows.ShadowEnvironment;

import app.scan4.ImageResultGroupsTest;
import app.cache.scan.CacheScanEngine;
import app.cache5.ScanResultCache;
import app.cache5.StorageVolumes;
import app.cache5.TypedScanResult;
import app.clean.ScanEngine;
import app.clean.scan.ScanType;
import app.cleanup.DeleteTracker;
import app.scan.ScanResultWait;

/**
 * The phone the messenger-cache tests share: WhatsApp installed, with one 3000-byte file in its app
 * cache folder on the primary volume, found by the WhatsApp cleaner.
 */
public final class WhatsAppCache {

    /**
     * The primary volume, the rule engine, the cached results and the deleted paths are kept
     * process-wide; each test has its own storage.
     */
    public static void forgetProcessState() {
        StorageVolumes.cachedPrimaryVolume = null;
        CacheScanEngine.instance = null;
        ScanResultCache.INSTANCE.clear();
        DeleteTracker.INSTANCE.clear();
    }

    /** Mounts the primary volume, installs WhatsApp and writes its cache file, which is returned. */
    public static File install(Application application) throws IOException {
        ScanEngine.INSTANCE.init(application, null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ImageResultGroupsTest.primaryVolume(application);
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
        return junk;
    }

    /** Runs the WhatsApp cleaner and returns the result it reports. */
    public static TypedScanResult scan() throws InterruptedException {
        ScanResultWait wait = new ScanResultWait();
        WhatsAppScanEngine.INSTANCE.scan(ScanType.WHATSAPP, wait);
        assertTrue(wait.await(30));
        return wait.result();
    }
}
