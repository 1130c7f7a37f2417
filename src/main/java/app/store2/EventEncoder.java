package app.store2;

import codec.table.base.ByteWriter;
import codec.table.base.Encoder;

public final class EventEncoder extends Encoder {

	public static int encode(ByteWriter writer, int appId, long timestamp, short sdkVer, int appVer, int appBuild, int templateId, int mcc, int mnc, long elapsedTime, long duration, int carrierId, int actionId, int resultCode, byte byte14, int bytes, int speed, int assetId, int networkType, int format, int eventType) {
		// Uses 21 slots, numbered 0 to 20. Raise this if a higher slot is added.
		writer.begin(21);
		// Writes go largest type first: longs, then ints, then the short and the byte. A new field
		// should join its size group.
		writer.writeLong(10, duration, 0L);
		writer.writeLong(9, elapsedTime, 0L);
		writer.writeLong(2, timestamp, 0L);
		writer.writeInt(20, eventType, 0);
		writer.writeInt(19, format, 0);
		writer.writeInt(18, networkType, 0);
		writer.writeInt(17, assetId, 0);
		writer.writeInt(16, speed, 0);
		writer.writeInt(15, bytes, 0);
		writer.writeFixedInt(13, resultCode, 0);
		writer.writeInt(12, actionId, 0);
		writer.writeInt(11, carrierId, 0);
		writer.writeInt(8, mnc, 0);
		writer.writeFixedInt(7, mcc, 0);
		writer.writeInt(6, templateId, 0);
		writer.writeInt(5, appBuild, 0);
		writer.writeInt(4, appVer, 0);
		// Slot 1 always receives 0 and no parameter feeds it.
		writer.writeInt(1, 0, 0);
		writer.writeInt(0, appId, 0);
		writer.writeShort(3, sdkVer, 0);
		writer.writeByte(14, byte14, 0);

		return writer.end();
	}
}
