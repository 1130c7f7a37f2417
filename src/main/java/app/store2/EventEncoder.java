/*
 * Serializes one event as a FlatBuffers table with 21 slots and returns its offset in the builder.
 * No other object may be open on the builder, and the caller embeds or finishes the buffer with
 * that offset.
 */
package app.store2;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class EventEncoder extends Table {

	public static int encode(FlatBufferBuilder writer, int appId, long timestamp, short sdkVer, int appVer, int appBuild, int templateId, int mcc, int mnc, long elapsedTime, long duration, int carrierId, int actionId, int resultCode, byte byte14, int bytes, int speed, int assetId, int networkType, int format, int eventType) {
		writer.startObject(21);
		// Fields go in by size (longs, then ints, then the short, then the byte), so the builder
		// adds little alignment padding. By default a value equal to 0 is not stored.
		writer.addLong(10, duration, 0L);
		writer.addLong(9, elapsedTime, 0L);
		writer.addLong(2, timestamp, 0L);
		writer.addInt(20, eventType, 0);
		writer.addInt(19, format, 0);
		writer.addInt(18, networkType, 0);
		writer.addInt(17, assetId, 0);
		writer.addInt(16, speed, 0);
		writer.addInt(15, bytes, 0);
		writer.addInt(13, resultCode, 0);
		writer.addInt(12, actionId, 0);
		writer.addInt(11, carrierId, 0);
		writer.addInt(8, mnc, 0);
		writer.addInt(7, mcc, 0);
		writer.addInt(6, templateId, 0);
		writer.addInt(5, appBuild, 0);
		writer.addInt(4, appVer, 0);
		// Slot 1 always gets 0, its default, so it is skipped like any other zero value.
		writer.addInt(1, 0, 0);
		writer.addInt(0, appId, 0);
		writer.addShort(3, sdkVer, 0);
		writer.addByte(14, byte14, 0);

		return writer.endObject();
	}
}
