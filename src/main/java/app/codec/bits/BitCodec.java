package app.codec.bits;

import u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9a1u9c1u9beu9a6u995u9b0u9beu9a1;
import u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9b0u9beu9b8;

/**
 * Static writers for a two-slot table.
 */
public final class BitCodec extends u9b0u9beu9b8 {

	public static int finish(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 writer) {
		return writer.ডসসসরন্();
	}

	/** Starts a two-slot table, writes slot 1 then slot 0 and ends it. */
	public static int encodeBits(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 writer,
			int bool1,
			int bool2) {
		writer.ড্ি্্ি্(2);
		// Parameter names do not follow slot numbers: bool2 goes to slot 1 and bool1 to slot 0.
		writeSlot1(writer, bool2);
		writeSlot0(writer, bool1);
		return finish(writer);
	}

	public static void writeSlot0(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 writer, int value) {
		writer.কুইষররপউ(0, value, 0);
	}

	public static void writeSlot1(u9a1u9c1u9beu9a6u995u9b0u9beu9a1 writer, int value) {
		// Slot 1 uses a different writer call from slot 0, with arguments of the same shape.
		writer.তাাা্(1, value, 0);
	}
}
