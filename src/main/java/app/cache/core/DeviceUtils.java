package app.cache.core;

import android.content.Context;
import android.provider.Settings;

import com.google.flatbuffers.FlatBufferBuilder;

import app.cache.store.ApkChannelReader;

/**
 * Builder helpers of the stats records and the device facts they carry.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** The text written into the builder, or 0 (no field) for null. */
    public static int encodeText(FlatBufferBuilder writer, String text) {
        return text == null ? 0 : writer.createString(text);
    }

    /** As encodeText: the text's offset, or 0 for null. */
    public static int encodeInt(FlatBufferBuilder writer, String text) {
        return encodeText(writer, text);
    }

    /** Each text written into the builder; their offsets, in order. */
    public static int[] joinStrings(FlatBufferBuilder writer, String[] texts) {
        int[] offsets = new int[texts.length];
        for (int i = 0; i < texts.length; i++) {
            offsets[i] = writer.createString(texts[i] == null ? "" : texts[i]);
        }
        return offsets;
    }

    public static byte toFlagByte(boolean flag) {
        return (byte) (flag ? 1 : 0);
    }

    /** The device's old-style id (Settings.Secure.ANDROID_ID), or null. */
    public static String getLegacyId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return null;
        }
    }

    /** The channel the app was installed from, as its APK holds it. */
    public static String getStoredKey(Context context) {
        return ApkChannelReader.getChannel(context);
    }
}
