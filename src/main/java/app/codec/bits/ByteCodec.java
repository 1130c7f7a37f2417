package app.codec.bits;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Static writers for a three-slot table: two int slots and one byte slot.
 */
public final class ByteCodec extends Table {

	public static int finish(FlatBufferBuilder writer) {
		return writer.endObject();
	}

	public static void writeSlot1(FlatBufferBuilder writer, int value) {
		writer.addOffset(1, value, 0);
	}

	/** Starts a three-slot table, writes the int slots, then the byte slot, and ends it. */
	public static int encodeBytes(FlatBufferBuilder writer,
			int bool1,
			int bool2,
			byte byteField) {
		// The count of 3 covers int slots 0 and 1 and byte slot 2.
		writer.startObject(3);
		// bool2 goes to slot 1 and bool1 to slot 0. The byte slot is written after both int slots.
		writeSlot1(writer, bool2);
		writeSlot0(writer, bool1);
		writeByteSlot2(writer, byteField);
		return finish(writer);
	}

	public static void writeByteSlot2(FlatBufferBuilder writer, byte value) {
		writer.addByte(2, value, 0);
	}

	public static void writeSlot0(FlatBufferBuilder writer, int value) {
		writer.addOffset(0, value, 0);
	}
}
