package app.cache.core;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * Builder helpers of the stats records.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** The text written into the builder, or 0 (no field) for null. */
    public static int encodeText(FlatBufferBuilder writer, String text) {
        return text == null ? 0 : writer.createString(text);
    }
}
