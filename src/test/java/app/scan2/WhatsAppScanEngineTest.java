package app.scan2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache5.FileItem;
import app.cache5.TypedScanResult;
import app.storage.FileCleaner;

/**
 * The WhatsApp cleaner: with WhatsApp installed, the cache folder of its rule is found by the
 * cleaner's rule scan (result 116) with its size, and removed when the found files are deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class WhatsAppScanEngineTest {

    @Before
    @After
    public void forgetTheCachedVolumeAndRuleEngine() {
        WhatsAppCache.forgetProcessState();
    }

    @Test
    public void findsAndCleansTheCacheOfTheInstalledWhatsApp() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        File junk = WhatsAppCache.install(application);

        TypedScanResult found = WhatsAppCache.scan();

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
