package app.scan6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.model.CleanItem;
import app.cache.scan.CacheScanResult;
import app.clean.ScanEngine;
import app.storage.DigestUtils;

/**
 * The cleaners' rule database: a rule saved by CacheHelper.saveCache goes through the manifest's
 * CacheRuleProvider into mf_cache_new.db and is read back by CacheHelper's provider query.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheRuleProviderTest {

    @Test
    public void savedRuleIsReadBack() {
        Application app = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(app, null);
        String key = "com.example.notes";
        CleanItem rule = new CleanItem();
        rule.pathId = "p1";
        rule.pkgId = DigestUtils.resolver.pkgKey(key);
        rule.cleanLevel = 2;
        rule.descId = "d1";
        List<CleanItem> items = new ArrayList<>(Collections.singletonList(rule));
        CacheScanResult saved = new CacheScanResult();
        saved.scanType = 1;
        saved.items = items;
        saved.packages = new ConcurrentHashMap<>();
        saved.packages.put(key, items);
        CacheHelper.saveCache(app, saved);

        assertTrue(app.getDatabasePath("mf_cache_new.db").exists());
        CacheScanResult read = CacheHelper.loadCachedPaths(app, Collections.singletonList(key));
        assertNotNull(read);
        assertEquals(1, read.items.size());
        CleanItem back = read.items.get(0);
        assertEquals("p1", back.pathId);
        assertEquals(2, back.cleanLevel);
        assertEquals("d1", back.descId);
        assertEquals(key, back.pkgName);
    }
}
