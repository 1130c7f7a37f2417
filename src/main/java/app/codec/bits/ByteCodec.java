package app.codec.bits;

import u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1;
import u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9b0u9beu9b8;

/**
 * Static writers for a three-slot table: two int slots and one byte slot.
 */
public final class ByteCodec extends u9b0u9beu9b8 {

	public static int finish(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 writer) {
		return writer.ডসসসরন্();
	}

	public static void writeSlot1(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 writer, int value) {
		writer.কুইষররপউ(1, value, 0);
	}

	/** Starts a three-slot table, writes the int slots, then the byte slot, and ends it. */
	public static int encodeBytes(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 writer,
			int bool1,
			int bool2,
			byte byteField) {
		// The count of 3 covers int slots 0 and 1 and byte slot 2.
		writer.ড্ি্্ি্(3);
		// bool2 goes to slot 1 and bool1 to slot 0. The byte slot is written after both int slots.
		writeSlot1(writer, bool2);
		writeSlot0(writer, bool1);
		writeByteSlot2(writer, byteField);
		return finish(writer);
	}

	public static void writeByteSlot2(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 writer, byte value) {
		writer.রই(2, value, 0);
	}

	public static void writeSlot0(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 writer, int value) {
		writer.কুইষররপউ(0, value, 0);
	}
}
