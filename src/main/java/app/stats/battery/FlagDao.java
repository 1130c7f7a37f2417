/*
 * Reads the current and maximum volume of several audio streams and writes them as one FlatBuffers
 * volume record. runTask fills an 8-by-2 array through fillVolumes, and each row becomes one named
 * vector, so both methods must keep the same row order.
 */
package app.stats.battery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;

import app.codec.payload.PayloadSource;
import app.stats.records.VolumeRecordWriter;
import app.packages.AbstractTask;
import com.google.flatbuffers.FlatBufferBuilder;
import app.cache.config.CacheConfig;

@SuppressLint("LongLogTag")

public class FlagDao extends AbstractTask {
    public FlagDao(Context context, PayloadSource payload) {
        super(context, payload);
    }

    @Override
    public String getTaskName() {
        return null;
    }

    /**
     * Fills one {current, max} pair per audio stream; the last row is always zero.
     */
    public final void fillVolumes(Context context, int[][] levels) {
        // If the audio service is unavailable, nothing is written and the caller's array keeps its
        // contents; runTask passes a fresh array, so it records all zeros.
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (manager == null) {
            return;
        }
        int stream = AudioManager.STREAM_RING;
        levels[0][0] = manager.getStreamVolume(stream);
        levels[0][1] = manager.getStreamMaxVolume(stream);

        // The raw numbers are AudioManager stream constants (0 voice call, 3 music, 4 alarm, 1
        // system, 5 notification, 8 DTMF), in the order runTask expects.
        levels[1][0] = manager.getStreamVolume(0);
        levels[1][1] = manager.getStreamMaxVolume(0);

        levels[2][0] = manager.getStreamVolume(3);
        levels[2][1] = manager.getStreamMaxVolume(3);

        levels[3][0] = manager.getStreamVolume(4);
        levels[3][1] = manager.getStreamMaxVolume(4);

        levels[4][0] = manager.getStreamVolume(1);
        levels[4][1] = manager.getStreamMaxVolume(1);

        levels[5][0] = manager.getStreamVolume(5);
        levels[5][1] = manager.getStreamMaxVolume(5);

        levels[6][0] = manager.getStreamVolume(8);
        levels[6][1] = manager.getStreamMaxVolume(8);

        // Row 7 has no stream and feeds the extra vector.
        levels[7][0] = 0;
        levels[7][1] = 0;
    }

    @Override
    public int runTask(FlatBufferBuilder writer) {
        int[][] volumes = new int[8][2];
        fillVolumes(getContext(), volumes);
        // Every vector is created as an argument before createVolumeRecord opens the table, as
        // FlatBuffers requires, and the buffer is left unfinished here.
        return VolumeRecordWriter.createVolumeRecord(writer, VolumeRecordWriter.createRingVector(writer, volumes[0]), VolumeRecordWriter.createVoiceCallVector(writer, volumes[1]), VolumeRecordWriter.createMusicVector(writer, volumes[2]), VolumeRecordWriter.createAlarmVector(writer, volumes[3]), VolumeRecordWriter.createSystemVector(writer, volumes[4]), VolumeRecordWriter.createNotificationVector(writer, volumes[5]), VolumeRecordWriter.createDtmfVector(writer, volumes[6]), VolumeRecordWriter.createExtraVector(writer, volumes[7]));
    }

    @Override
    public CacheConfig.DurationSpec getDurationSpec() {
        return null;
    }

    @Override
    public CacheConfig.DurationSpec getFallbackSpec() {
        return null;
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
