package app.codec.bits;

import u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1;
import u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9b0u9beu9b8;

/**
 * Static writers for a five-slot table: four long slots and one short slot.
 */
public final class LongCodec extends u9b0u9beu9b8 {

	public static void writeLongSlot3(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 writer, long value) {
		// Each long slot passes 0L as the third argument.
		writer.ই্(3, value, 0L);
	}

	public static int finish(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 writer) {
		return writer.ডসসসরন্();
	}

	public static void writeLongSlot2(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 writer, long value) {
		writer.ই্(2, value, 0L);
	}

	/** Starts a five-slot table, writes the long slots from last to first, then the short slot, and ends it. */
	public static int encodeLongs(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 writer,
			long field0,
			short anchor,
			long field2,
			long field3,
			long field4) {
		// The count of 5 covers long slots 0, 2, 3 and 4 and short slot 1.
		writer.ড্ি্্ি্(5);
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

	public static void writeLongSlot0(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 writer, long value) {
		writer.ই্(0, value, 0L);
	}

	public static void writeLongSlot4(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 writer, long value) {
		writer.ই্(4, value, 0L);
	}

	public static void writeShortSlot1(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 writer, short value) {
		writer.ই্্র্উতু(1, value, 0);
	}
}
