package app.core.loader.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.concurrent.FutureTask;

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

    @Test
    public void aClearedKeyReadsItsDefaultUntilTheWriteIsDone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("cleared", 0).edit().putString("a", "old").commit();
        SharedPreferences cache = new PrefsCache(app, "cleared", 0);
        FutureTask<Thread> worker = new FutureTask<>(Thread::currentThread);
        PrefsCache.EXECUTOR.execute(worker);
        synchronized (cache) {
            cache.edit().clear().putString("b", "new").apply();
            // the write waits on the cache while it goes through the edit
            while (worker.get().getState() != Thread.State.BLOCKED) {
                Thread.sleep(5);
            }
            assertEquals("def", cache.getString("a", "def"));
        }
    }
}
