package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.param.ScanCallback;
import app.cache5.ScanResultCache;
import app.cache5.TypedScanResult;
import app.clean.ScanEngine;
import app.clean.scan.ScanType;
import app.scan.model.ScanConfig;
import app.sdk.core.setup.scan.ActionItem;

/**
 * Memory junk: with the clean engine started by its start piece (as App does after consent), the
 * memory scan reports the memory junk size the app's scan settings give (10 MiB).
 */
@RunWith(RobolectricTestRunner.class)
public class MemoryJunkTest {

    /** The engine's settings and the cached memory result are kept process-wide. */
    @Before
    @After
    public void forgetProcessState() {
        ScanEngine.scanConfig = new ScanConfig.Builder().build();
        ScanEngine.config = ScanEngine.scanConfig;
        ScanResultCache.INSTANCE.clear();
    }

    @Test
    public void memoryJunkIsTheSizeTheSettingsGive() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new ActionItem().init(app);

        final AtomicReference<TypedScanResult> found = new AtomicReference<>();
        final CountDownLatch done = new CountDownLatch(1);
        MemoryScanner.INSTANCE.scan(ScanType.FAST_SCAN, new ScanCallback() {
            @Override
            public void onResult(ScanType scanner, app.cache.param.ScanType scanType, TypedScanResult result,
                    Bundle bundle) {
                found.set(result);
                done.countDown();
            }

            @Override
            public void onScanning(ScanType scanner, app.cache.param.ScanType scanType, int progress, String path,
                    long size, Bundle bundle) {
            }
        });

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(106, found.get().type);
        assertEquals(10L << 20, found.get().items.get(0).size);
    }
}
