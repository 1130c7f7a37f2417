package app.codec.bits;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Static writers for a two-slot table.
 */
public final class BitCodec extends Table {

	public static int finish(FlatBufferBuilder writer) {
		return writer.endObject();
	}

	/** Starts a two-slot table, writes slot 1 then slot 0 and ends it. */
	public static int encodeBits(FlatBufferBuilder writer,
			int bool1,
			int bool2) {
		writer.startObject(2);
		// Parameter names do not follow slot numbers: bool2 goes to slot 1 and bool1 to slot 0.
		writeSlot1(writer, bool2);
		writeSlot0(writer, bool1);
		return finish(writer);
	}

	public static void writeSlot0(FlatBufferBuilder writer, int value) {
		writer.addOffset(0, value, 0);
	}

	public static void writeSlot1(FlatBufferBuilder writer, int value) {
		// Slot 1 uses a different writer call from slot 0, with arguments of the same shape.
		writer.addInt(1, value, 0);
	}
}
