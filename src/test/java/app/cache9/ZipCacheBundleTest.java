package app.cache9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.crash.handler.CacheStore;
import crash.report.StorageInfo;

/**
 * A crash contributor writes into the crash store; the store's record holds what it wrote, and the prefs bundle
 * keeps a report name for the crash's signature and gives it back. (Entry and value names are hidden as "", so all
 * values share one key, and the record's serialized form and zip archive, which need the hidden charset and entry
 * names, are not built here.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZipCacheBundleTest {

    @Test
    public void crashRecordIsWrittenAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        IllegalStateException boom = new IllegalStateException("boom");
        ZipCacheBundle bundle = new ZipCacheBundle(new File(context.getCacheDir(), "crash"),
                new File(context.getCacheDir(), "crash.bin"), boom);

        new StorageInfo().onCrash(bundle, Thread.currentThread(), boom);
        // the last value written (external storage size, none under Robolectric) is kept; null is stored as ""
        String external = StorageInfo.getExternalTotalSize();
        assertEquals(external == null ? "" : external, bundle.memoryStore.getStringValue(""));

        String signature = ZipCacheBundle.PrefsUtil.errorSignature(boom);
        assertNotNull(signature);
        String reportName = "crash_" + System.currentTimeMillis() / 1000 + ".zip";
        ZipCacheBundle.PrefsUtil.writeEntry(context, "log", signature, null, CacheStore.CachePolicy.level1, reportName);
        assertEquals(reportName,
                ZipCacheBundle.PrefsUtil.readValue(context, "log", signature, null, CacheStore.CachePolicy.level1));
    }
}
