package analytics.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.time.Duration;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import analytics.net.CacheRequest;
import app.channel.ChannelDelegate;
import app.core.TrafficMonitor;
import app.core.loader.AppSdk;
import app.core.util.storage.CacheFiles;
import app.info.ModuleRecord;
import app.track.log.event.core.model.ActionItem;
import okio.Buffer;

/**
 * A page event and a click, logged through the app's event builder, are queued
 * by the upload task, kept in its file while there is no network, split into a batch and tried; the
 * request's address in ConfigHolder is one of the hidden strings, so the try fails and the batch is kept
 * in the file for the next one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChunkSyncUploadTest {

    @After
    public void tearDown() {
        TrafficMonitor.setRequest(null);
    }

    @Test
    public void screenAndClickEventsAreBatchedAndKeptWhenNotSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSdk.init(app, "", "");
        TrafficMonitor.setRequest(() -> new ChannelDelegate("http://127.0.0.1:9/events"));
        // a page opened and a click, through the event builder the screens use
        Bundle page = new Bundle();
        page.putString("page", Activity.class.getCanonicalName());
        ActionItem.create("page").logWithBundle(84019829, page);
        Bundle click = new Bundle();
        click.putString("button", "clean");
        ActionItem.create("click").logWithBundle(67262581, click);

        BatchWorker worker = TrafficMonitor.getInstance().getWorker();
        // queued, then (no network) written to the task's file
        shadowOf(worker.handler.getLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, worker.pending.size());
        assertTrue(CacheFiles.getQueueFile(app, worker.getKey()).isFile());

        // the split: the kept records are cut into batches and sent
        worker.handler.sendEmptyMessage(3);
        shadowOf(worker.handler.getLooper()).idle();
        for (int i = 0; i < 100 && (worker.running.get() || !worker.batches.isEmpty()); i++) {
            Thread.sleep(50);
        }
        assertFalse(worker.running.get());
        shadowOf(worker.handler.getLooper()).idleFor(Duration.ofSeconds(1));

        // not sent: the batch is back in the file, in order
        List<ModuleRecord> kept = CacheFiles.loadEntries(worker.getKey());
        assertEquals(2, kept.size());
        assertEquals(84019829, kept.get(0).eventId);
        assertTrue(kept.get(0).params.contains(Activity.class.getCanonicalName()));
        assertEquals(67262581, kept.get(1).eventId);
        assertEquals("click", kept.get(1).name);

        // the request the batch makes carries the records
        Buffer body = new Buffer();
        new CacheRequest(kept, worker.getTag(), "", 1, TrafficMonitor.getRequest().execute()).getUnit().writeTo(body);
        JSONArray records = new JSONObject(body.readUtf8()).getJSONArray("records");
        assertEquals(2, records.length());
        assertEquals("clean", records.getJSONObject(1).getJSONObject("params").getString("button"));
    }
}
