package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.util.SparseArray;

import com.google.flatbuffers.Table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.battery.report.UsageRecord;
import app.cache.core.CacheManager;
import app.codec.bits.ItemTable;
import app.core.loader.AppSdk;
import app.stats.report.ReportEvent;
import app.store2.CacheEntry;
import app.store2.SyncQueue;

/**
 * The stats store: a reported event is stored by the engine and read back with its row id in a batch
 * by type, then deleted once sent; usage records are stored in slices, leaving out the packages the
 * cloud config lists under "st".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordStoreTest {

    private static RecordStore.RecordBundle waitFor(RecordStore store, int type) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            RecordStore.RecordBundle bundle = store.loadByTypes(new int[]{type});
            if (bundle.getByType().get(type) != null) {
                return bundle;
            }
            Thread.sleep(50);
        }
        return store.loadByTypes(new int[]{type});
    }

    @Test
    public void eventsAreStoredBatchedAndDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSdk.init(app, "", "");
        RecordStore store = CacheManager.getInstance().getRecordStore();

        ReportEvent event = new ReportEvent(app);
        event.setTag("scan_done");
        event.setType(3);
        event.setCode(200);
        event.send();
        RecordStore.RecordBundle bundle = waitFor(store, 20);
        assertEquals(1, bundle.getByType().get(20).size());
        ArrayList<Integer> sent = new ArrayList<>(bundle.getIdSets().get(20));
        store.deleteByIds(sent);
        assertNull(store.loadByTypes(new int[]{20}).getByType().get(20));

        SyncQueue.saveEntries(Collections.singletonList(new CacheEntry("st", "com.example.hidden", "stats", 1L)));
        store.saveUsage(Arrays.asList(
                new UsageRecord("com.example.game", new long[]{1000L, 2000L}, new int[]{1, 2}),
                new UsageRecord("com.example.hidden", new long[]{3000L}, new int[]{1})));
        SparseArray<ArrayList<Table>> usage = store.loadByTypes(new int[]{9}).getByType();
        assertNotNull(usage.get(9));
        assertEquals(1, usage.get(9).size());
        ItemTable stored = (ItemTable) usage.get(9).get(0);
        assertEquals("com.example.game", stored.getString4());
        assertEquals(2000L, stored.getLongAt(1));
        assertEquals(2, stored.getIntAt(1));
    }
}
