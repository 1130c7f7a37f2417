package app.codec.bits;

import u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1;
import u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9b0u9beu9b8;

/**
 * Static writers for a four-slot table: three int slots and one byte slot.
 */
public final class IntByteCodec extends u9b0u9beu9b8 {

	public static void writeSlot2(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 writer, int value) {
		writer.কুইষররপউ(2, value, 0);
	}

	public static int finish(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 writer) {
		return writer.ডসসসরন্();
	}

	public static void writeSlot1(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 writer, int value) {
		writer.কুইষররপউ(1, value, 0);
	}

	/** Starts a four-slot table, writes the int slots from last to first, then the byte slot, and ends it. */
	public static int encodeIntBytes(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 writer,
			int field0,
			int field1,
			int field2,
			byte byteField) {
		// The count of 4 covers int slots 0 to 2 and byte slot 3.
		writer.ড্ি্্ি্(4);
		// Int slots go from 2 down to 0, and the byte slot 3 comes last, after every int slot.
		writeSlot2(writer, field2);
		writeSlot1(writer, field1);
		writeSlot0(writer, field0);
		writeByteSlot3(writer, byteField);
		return finish(writer);
	}

	public static void writeByteSlot3(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 writer, byte value) {
		writer.রই(3, value, 0);
	}

	public static void writeSlot0(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 writer, int value) {
		// Slot 0 uses a different writer call from slots 1 and 2, with arguments of the same
		// shape.
		writer.তাাা্(0, value, 0);
	}
}
