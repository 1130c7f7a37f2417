package app.scan3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache5.TypedScanResult;
import app.clean.junk.CleanState;
import app.clean.scan.ScanType;
import app.scan2.WhatsAppCache;
import kotlin.Unit;

/**
 * The providers' result groups: the WhatsApp cleaner's result (116) handed to the scan
 * controller becomes the WhatsApp group (1012) with the cache file's size, and the WhatsApp scan
 * is then reported as having all it needs.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultGroupsTest {

    @Before
    @After
    public void forgetTheCachedVolumeAndRuleEngine() {
        WhatsAppCache.forgetProcessState();
    }

    @Test
    public void messengerResultBecomesItsGroup() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        WhatsAppCache.install(application);
        TypedScanResult found = WhatsAppCache.scan();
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
