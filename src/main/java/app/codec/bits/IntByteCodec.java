package app.codec.bits;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Static writers for a four-slot table: three int slots and one byte slot.
 */
public final class IntByteCodec extends Table {

	public static void writeSlot2(FlatBufferBuilder writer, int value) {
		writer.addOffset(2, value, 0);
	}

	public static int finish(FlatBufferBuilder writer) {
		return writer.endObject();
	}

	public static void writeSlot1(FlatBufferBuilder writer, int value) {
		writer.addOffset(1, value, 0);
	}

	/** Starts a four-slot table, writes the int slots from last to first, then the byte slot, and ends it. */
	public static int encodeIntBytes(FlatBufferBuilder writer,
			int field0,
			int field1,
			int field2,
			byte byteField) {
		// The count of 4 covers int slots 0 to 2 and byte slot 3.
		writer.startObject(4);
		// Int slots go from 2 down to 0, and the byte slot 3 comes last, after every int slot.
		writeSlot2(writer, field2);
		writeSlot1(writer, field1);
		writeSlot0(writer, field0);
		writeByteSlot3(writer, byteField);
		return finish(writer);
	}

	public static void writeByteSlot3(FlatBufferBuilder writer, byte value) {
		writer.addByte(3, value, 0);
	}

	public static void writeSlot0(FlatBufferBuilder writer, int value) {
		// Slot 0 uses a different writer call from slots 1 and 2, with arguments of the same
		// shape.
		writer.addInt(0, value, 0);
	}
}
