package app.store2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.loader.AppSdk;

/**
 * The cloud config: values of an answer are stored and read back by PropertyConfig after its cache is
 * gone; the answer's experiments are merged, stored and read back, a new one flagged to start reports
 * its begin, and the keys of an ended experiment read as their defaults.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudConfigStoreTest {

    private static int experiment(FlatBufferBuilder b, String fid, String tag, long endTime, int startFlag) {
        int tags = b.createVectorOfTables(new int[]{b.createString(tag)});
        return ExperimentTable.create(b, b.createString(fid), b.createString("l1"), b.createString("v2"), tags, endTime, startFlag);
    }

    @Test
    public void answerIsStoredAndReadBack() {
        Application app = RuntimeEnvironment.getApplication();
        AppSdk.init(app, "", "");
        final List<String> events = new ArrayList<>();
        AppSdk.setEventSink(new AppSdk.EventSink() {
            @Override
            public void onEvent(String tag, int eventId, Bundle bundle) {
                events.add(eventId + ":" + bundle.getString("action_s") + ":" + bundle.getString("fid_s"));
            }
        });

        SyncQueue.saveEntries(Arrays.asList(new CacheEntry("clean_interval", "30", "cleaner", 1000L),
                new CacheEntry("promo_text", "hello", "cleaner", 1000L),
                new CacheEntry("old_key", "7", "cleaner", 1000L)));
        PropertyConfig.stringCache.evictAll();
        assertEquals(30, PropertyConfig.getInt("clean_interval", 5));
        assertEquals("hello", PropertyConfig.getCachedString("promo_text", null));
        assertEquals(3, SyncQueue.INSTANCE.getActiveCount());

        long future = System.currentTimeMillis() + 3_600_000L;
        FlatBufferBuilder b = new FlatBufferBuilder();
        int running = experiment(b, "f-run", "promo_text", future, 1);
        int ended = experiment(b, "f-end", "old_key", 1000L, 0);
        b.finish(BufferTable.create(b, b.createVectorOfTables(new int[]{running, ended})));
        ListExporter.export(BufferTable.getRootAs(ByteBuffer.wrap(b.sizedByteArray())));

        Set<Experiment> stored = SyncQueue.loadAll();
        assertEquals(2, stored.size());
        for (Experiment e : stored) {
            assertEquals(e.fid.equals("f-run") ? Arrays.asList("promo_text") : Arrays.asList("old_key"), e.tags);
        }
        assertTrue(events.contains("84017269:begin:f-run"));
        assertFalse(events.contains("84017269:begin:f-end"));
        assertTrue(ExperimentCenter.INSTANCE.getExperimentJson().contains("f-run"));
        PropertyConfig.stringCache.evictAll();
        assertEquals(5, PropertyConfig.getInt("old_key", 5));
    }
}
