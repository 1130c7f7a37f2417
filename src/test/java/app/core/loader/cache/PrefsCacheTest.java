package app.core.loader.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reads through the cache while an applied edit is still being written to the preferences. */
@RunWith(RobolectricTestRunner.class)
public class PrefsCacheTest {

    @Test
    public void aRemovedKeyIsAbsentFromGetAllBeforeTheWrite() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("removed", 0).edit().putString("a", "old").commit();
        SharedPreferences cache = new PrefsCache(app, "removed", 0);
        // holding the cache keeps the background write from finishing
        synchronized (cache) {
            cache.edit().remove("a").apply();
            assertFalse(cache.getAll().containsKey("a"));
        }
    }
}
