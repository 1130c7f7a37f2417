package app.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache5.TypedScanResult;
import app.clean.ScanEngine;
import app.clean.junk.CleanState;
import app.scan2.WhatsAppCache;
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
        WhatsAppCache.forgetProcessState();
    }

    @Test
    public void foundCacheFileIsDeletedThroughTheFacade() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        File junk = WhatsAppCache.install(application);

        TypedScanResult found = WhatsAppCache.scan();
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
        // the freed size is handed to the main thread
        long end = System.currentTimeMillis() + 30000;
        while (done.getCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(0, done.getCount());
        assertEquals(3000L, freed.get());
        assertFalse(junk.exists());
    }
}
