package app.scan2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.model.CleanItem;
import app.cache.scan.CacheScanResult;
import app.cache5.FileItem;
import app.cache5.TypedScanResult;
import app.clean.junk.CleanState;
import app.notice.ProgressReporter;
import app.scan6.CacheHelper;
import app.scan7.ScanResultConverter;
import app.storage.DigestUtils;

/**
 * The WhatsApp cleaner: with WhatsApp installed and a folder rule for it saved in the app's rule
 * provider, the WhatsApp cleaner's rule scan (result 116) finds its cache folder and the folder the
 * rule names, with their sizes; the result list's items, handed to the scan facade's delete,
 * remove both from disk.
 */
@RunWith(RobolectricTestRunner.class)
public class WhatsAppScanEngineTest {

    @Before
    @After
    public void forgetTheCachedVolumeAndRuleEngine() {
        WhatsAppCache.forgetProcessState();
    }

    @Test
    public void findsAndCleansTheFoldersOfTheInstalledWhatsAppsRules() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        File junk = WhatsAppCache.install(application);
        File shared = new File(Environment.getExternalStorageDirectory(), "WhatsApp/.Shared");
        shared.mkdirs();
        File sent = new File(shared, "share_0001.jpg");
        try (FileOutputStream out = new FileOutputStream(sent)) {
            out.write(new byte[5000]);
        }
        // the rule as a rule download saves it: the whole folder (path type 101, clean type 1),
        // its directory names hashed as the scan compares them
        CleanItem rule = new CleanItem();
        rule.pathId = "wa-shared";
        rule.pkgId = DigestUtils.resolver.pkgKey("com.whatsapp");
        rule.type = 101;
        rule.mode = 1;
        rule.cleanLevel = 1;
        rule.bundleArg = 1;
        rule.key = DigestUtils.resolver.hashDir("WhatsApp") + "+" + DigestUtils.resolver.hashDir(".Shared");
        CacheScanResult download = new CacheScanResult();
        download.scanType = 1;
        download.items = new ArrayList<>(Collections.singletonList(rule));
        download.packages = new ConcurrentHashMap<>();
        download.packages.put("com.whatsapp", download.items);
        CacheHelper.saveCache(application, download);

        TypedScanResult found = WhatsAppCache.scan();

        assertNotNull(found);
        assertEquals(116, found.type);
        FileItem app = found.items.get(0);
        assertEquals("com.whatsapp", app.description);
        assertEquals(8000L, app.size);
        assertEquals(8000L, found.timestamp);

        CleanState listed = new ScanResultConverter().lookup(found);
        assertEquals(8000L, listed.getTotalSize());
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicLong freed = new AtomicLong(-1);
        new ProgressReporter(listed.getItems()) {
            @Override
            public void onProgress(long size) {
                freed.set(size);
                done.countDown();
            }
        };
        // the freed size is handed to the main thread
        long end = System.currentTimeMillis() + 30000;
        while (done.getCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(0, done.getCount());
        assertFalse(junk.exists());
        assertFalse(sent.exists());
        assertEquals(8000L, freed.get());
    }
}
