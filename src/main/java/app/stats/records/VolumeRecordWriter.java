package app.stats.records;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * The audio volumes record: one {current, max} int vector per stream, in slots 0 to 7 (ring, voice
 * call, music, alarm, system, notification, DTMF, extra).
 */
public final class VolumeRecordWriter {

    private VolumeRecordWriter() {
    }

    private static int createPair(FlatBufferBuilder builder, int[] levels) {
        builder.startVector(4, levels.length, 4);
        for (int i = levels.length - 1; i >= 0; i--) {
            builder.addInt(levels[i]);
        }
        return builder.endVector();
    }

    public static int createRingVector(FlatBufferBuilder builder, int[] levels) { return createPair(builder, levels); }
    public static int createVoiceCallVector(FlatBufferBuilder builder, int[] levels) { return createPair(builder, levels); }
    public static int createMusicVector(FlatBufferBuilder builder, int[] levels) { return createPair(builder, levels); }
    public static int createAlarmVector(FlatBufferBuilder builder, int[] levels) { return createPair(builder, levels); }
    public static int createSystemVector(FlatBufferBuilder builder, int[] levels) { return createPair(builder, levels); }
    public static int createNotificationVector(FlatBufferBuilder builder, int[] levels) { return createPair(builder, levels); }
    public static int createDtmfVector(FlatBufferBuilder builder, int[] levels) { return createPair(builder, levels); }
    public static int createExtraVector(FlatBufferBuilder builder, int[] levels) { return createPair(builder, levels); }

    public static int createVolumeRecord(FlatBufferBuilder builder, int ring, int voiceCall, int music, int alarm,
            int system, int notification, int dtmf, int extra) {
        builder.startObject(8);
        builder.addOffset(7, extra, 0);
        builder.addOffset(6, dtmf, 0);
        builder.addOffset(5, notification, 0);
        builder.addOffset(4, system, 0);
        builder.addOffset(3, alarm, 0);
        builder.addOffset(2, music, 0);
        builder.addOffset(1, voiceCall, 0);
        builder.addOffset(0, ring, 0);
        return builder.endObject();
    }
}
