/*
 * Serializes a heartbeat as a four-slot FlatBuffers table of app id, session id and county code,
 * and returns its builder offset.
 */
package app.store2;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class HeartbeatEncoder extends Table {

	public static int encode(FlatBufferBuilder writer, int appId, int sessionId, int countyCode) {
		writer.startObject(4);
		writer.addInt(2, countyCode, 0);
		writer.addInt(1, sessionId, 0);
		writer.addInt(0, appId, 0);
		// Slot 3 always gets false, which is its default.
		writer.addBoolean(3, false, false);
		return writer.endObject();
	}
}
