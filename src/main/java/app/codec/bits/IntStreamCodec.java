/*
 * Builds a FlatBuffers table of ten offset fields, plus the int vectors those fields can point to.
 * Callers first turn each int array into a vector with one of the eight identical encodeIntArray
 * helpers and keep the returned offsets, because the builder refuses to start a vector while a
 * table is open. They then either pass all ten offsets to writeAllSlots, or call startObject(10),
 * any writeSlotN methods and finish themselves. Each slot writer passes 0 as the default, so a
 * slot given 0 is left out of the table.
 */
package app.codec.bits;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Static writers for a ten-slot table plus helpers that write int arrays
 * as vectors.
 */
public final class IntStreamCodec extends Table {

	/** Writes the values as a vector of 4-byte elements, last element first. */
	public static int encodeIntArray0(FlatBufferBuilder writer, int[] values) {
		// Element size and alignment are both 4 bytes; an empty array adds nothing and yields an
		// empty vector, while a null array throws on values.length.
		writer.startVector(4, values.length, 4);
		// The builder fills the buffer from the back, so adding the last element first keeps the
		// array's order; {a, b, c} is added as c, b, a and reads back a, b, c.
		for (int i = values.length - 1; i >= 0; i--) {
			// Each value must be an offset returned earlier by this builder, since addOffset
			// rewrites it relative to this element's position.
			writer.addOffset(values[i]);
		}
		return writer.endVector();
	}

	public static void writeSlot4(FlatBufferBuilder writer, int value) {
		writer.addOffset(4, value, 0);
	}

	public static void writeSlot1(FlatBufferBuilder writer, int value) {
		writer.addOffset(1, value, 0);
	}

	public static void writeSlot3(FlatBufferBuilder writer, int value) {
		writer.addOffset(3, value, 0);
	}

	/**
	 * Closes the table opened by startObject and returns its offset; without an open table the
	 * builder fails.
	 */
	public static int finish(FlatBufferBuilder writer) {
		return writer.endObject();
	}

	public static void writeSlot8(FlatBufferBuilder writer, int value) {
		writer.addOffset(8, value, 0);
	}

	public static int encodeIntArray1(FlatBufferBuilder writer, int[] values) {
		writer.startVector(4, values.length, 4);
		for (int i = values.length - 1; i >= 0; i--) {
			writer.addOffset(values[i]);
		}
		return writer.endVector();
	}

	public static int encodeIntArray2(FlatBufferBuilder writer, int[] values) {
		writer.startVector(4, values.length, 4);
		for (int i = values.length - 1; i >= 0; i--) {
			writer.addOffset(values[i]);
		}
		return writer.endVector();
	}

	public static int encodeIntArray3(FlatBufferBuilder writer, int[] values) {
		writer.startVector(4, values.length, 4);
		for (int i = values.length - 1; i >= 0; i--) {
			writer.addOffset(values[i]);
		}
		return writer.endVector();
	}

	public static void writeSlot2(FlatBufferBuilder writer, int value) {
		writer.addOffset(2, value, 0);
	}

	public static void writeSlot6(FlatBufferBuilder writer, int value) {
		writer.addOffset(6, value, 0);
	}

	public static int encodeIntArray4(FlatBufferBuilder writer, int[] values) {
		writer.startVector(4, values.length, 4);
		for (int i = values.length - 1; i >= 0; i--) {
			writer.addOffset(values[i]);
		}
		return writer.endVector();
	}

	public static void writeSlot9(FlatBufferBuilder writer, int value) {
		writer.addOffset(9, value, 0);
	}

	/** Starts a ten-slot table, fills the slots from last to first and ends it. */
	public static int writeAllSlots(FlatBufferBuilder writer,
			int slot0,
			int slot1,
			int slot2,
			int slot3,
			int slot4,
			int slot5,
			int slot6,
			int slot7,
			int slot8,
			int slot9) {
		// The count 10 covers slot indexes 0 to 9, and every offset passed in must already be
		// finished, since nothing else can be built before finish.
		writer.startObject(10);
		writeSlot9(writer, slot9);
		writeSlot8(writer, slot8);
		writeSlot7(writer, slot7);
		writeSlot6(writer, slot6);
		writeSlot5(writer, slot5);
		writeSlot4(writer, slot4);
		writeSlot3(writer, slot3);
		writeSlot2(writer, slot2);
		writeSlot1(writer, slot1);
		writeSlot0(writer, slot0);
		return finish(writer);
	}

	public static int encodeIntArray5(FlatBufferBuilder writer, int[] values) {
		writer.startVector(4, values.length, 4);
		for (int i = values.length - 1; i >= 0; i--) {
			writer.addOffset(values[i]);
		}
		return writer.endVector();
	}

	public static int encodeIntArray6(FlatBufferBuilder writer, int[] values) {
		writer.startVector(4, values.length, 4);
		for (int i = values.length - 1; i >= 0; i--) {
			writer.addOffset(values[i]);
		}
		return writer.endVector();
	}

	/**
	 * Like every slot writer here, this only works between startObject and finish.
	 */
	public static void writeSlot0(FlatBufferBuilder writer, int value) {
		writer.addOffset(0, value, 0);
	}

	public static void writeSlot7(FlatBufferBuilder writer, int value) {
		writer.addOffset(7, value, 0);
	}

	public static int encodeIntArray7(FlatBufferBuilder writer, int[] values) {
		writer.startVector(4, values.length, 4);
		for (int i = values.length - 1; i >= 0; i--) {
			writer.addOffset(values[i]);
		}
		return writer.endVector();
	}

	public static void writeSlot5(FlatBufferBuilder writer, int value) {
		writer.addOffset(5, value, 0);
	}
}
