package app.codec.bits;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Static writers for a five-slot table: four long slots and one short slot.
 */
public final class LongCodec extends Table {

	public static void writeLongSlot3(FlatBufferBuilder writer, long value) {
		// Each long slot passes 0L as the third argument.
		writer.addLong(3, value, 0L);
	}

	public static int finish(FlatBufferBuilder writer) {
		return writer.endObject();
	}

	public static void writeLongSlot2(FlatBufferBuilder writer, long value) {
		writer.addLong(2, value, 0L);
	}

	/** Starts a five-slot table, writes the long slots from last to first, then the short slot, and ends it. */
	public static int encodeLongs(FlatBufferBuilder writer,
			long field0,
			short anchor,
			long field2,
			long field3,
			long field4) {
		// The count of 5 covers long slots 0, 2, 3 and 4 and short slot 1.
		writer.startObject(5);
		// Long slots go from 4 down to 0, skipping 1. The short slot 1 is written last.
		writeLongSlot4(writer, field4);
		writeLongSlot3(writer, field3);
		writeLongSlot2(writer, field2);
		writeLongSlot0(writer, field0);
		// anchor is the second parameter and fills slot 1, so each parameter's position matches
		// its slot index.
		writeShortSlot1(writer, anchor);
		return finish(writer);
	}

	public static void writeLongSlot0(FlatBufferBuilder writer, long value) {
		writer.addLong(0, value, 0L);
	}

	public static void writeLongSlot4(FlatBufferBuilder writer, long value) {
		writer.addLong(4, value, 0L);
	}

	public static void writeShortSlot1(FlatBufferBuilder writer, short value) {
		writer.addShort(1, value, 0);
	}
}
