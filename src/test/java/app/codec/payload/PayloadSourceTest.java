package app.codec.payload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.cache.config.CacheConfig;
import app.cache.config.Settings;
import app.cache.core.CacheManager;
import app.core.loader.AppSdk;
import app.db.RecordStore;
import app.stats.battery.FlagDao;
import app.stats.report.ReportEvent;

/**
 * Stored events are taken by an upload source as one batch with the app's fingerprint; once sent,
 * commit deletes them and keeps the time, so the source is not due again within its window. The audio
 * volumes collector stores its record for its source's next batch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayloadSourceTest {

    /** An upload source of the reported events (type 20), sending them with the fingerprint. */
    static final class EventSource extends PayloadSource {
        final int type;
        int batched;

        EventSource(Context context, int type) {
            super(context, new CacheConfig());
            this.type = type;
        }

        @Override
        public byte[] toBytes() {
            batched = bundle.getByType().get(type) == null ? 0 : bundle.getByType().get(type).size();
            FlatBufferBuilder writer = new FlatBufferBuilder();
            writer.finish(buildFingerprint(writer));
            return writer.sizedByteArray();
        }

        @Override
        public CacheConfig.DurationSpec getDuration() {
            return CacheConfig.dayTtl;
        }

        @Override
        public String getKeyPrefix() {
            return "events";
        }

        @Override
        public String getSettingsKey(Settings settings) {
            return "";
        }

        @Override
        public String getKeySuffix() {
            return "";
        }

        @Override
        public int getVersion() {
            return 1;
        }

        @Override
        public int[] getRecordIds() {
            return new int[]{type};
        }
    }

    @Test
    public void storedEventsAreBatchedAndDeletedOnceSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSdk.init(app, "", "");
        RecordStore store = CacheManager.getInstance().getRecordStore();
        for (String tag : new String[]{"scan_done", "clean_done"}) {
            ReportEvent event = new ReportEvent(app);
            event.setTag(tag);
            event.send();
        }
        for (int i = 0; i < 100 && (store.loadByTypes(new int[]{20}).getByType().get(20) == null
                || store.loadByTypes(new int[]{20}).getByType().get(20).size() < 2); i++) {
            Thread.sleep(50);
        }

        EventSource source = new EventSource(app, 20);
        assertTrue(source.shouldRefresh());
        byte[] payload = source.fetchPayload();
        assertEquals(2, source.batched);
        assertTrue(new String(payload, StandardCharsets.ISO_8859_1).contains(app.getPackageName()));

        source.collectIds(20);
        source.commit(true);
        assertNull(store.loadByTypes(new int[]{20}).getByType().get(20));
        assertFalse(source.shouldRefresh());
    }

    @Test
    public void audioVolumesAreCollectedForTheirSource() {
        Application app = RuntimeEnvironment.getApplication();
        AppSdk.init(app, "", "");
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        EventSource source = new EventSource(app, 26);

        assertTrue(new FlagDao(app, source).collect());
        source.fetchPayload();
        assertEquals(1, source.batched);
        source.collectIds(26);
        source.commit(true);
        assertNull(CacheManager.getInstance().getRecordStore().loadByTypes(new int[]{26}).getByType().get(26));
    }
}
