package app.store2;

import codec.table.base.ByteWriter;
import codec.table.base.Encoder;

public final class HeartbeatEncoder extends Encoder {

	public static int encode(ByteWriter writer, int appId, int sessionId, int countyCode) {
		// Uses 4 slots, numbered 0 to 3. Slot 3 always receives false, the same as its default.
		writer.begin(4);
		writer.writeInt(2, countyCode, 0);
		writer.writeFixedInt(1, sessionId, 0);
		writer.writeInt(0, appId, 0);
		writer.writeBool(3, false, false);
		return writer.end();
	}
}
