/*
 * Writes one FlatBuffers table of 30 field slots, plus int vectors that can be referenced from it.
 * Each write method adds a single slot through the builder, and writeRecord opens the table, adds
 * every slot and closes it via finish, returning the table's offset. Vectors from the pack
 * methods, and any other offset passed to slots 7, 13, 14 or 22, must be built before writeRecord,
 * since the builder cannot start a vector or object while a table is open.
 */
package app.analytics.events.wire;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class WireWriter extends Table {
    public static void writeIntField24(FlatBufferBuilder writer, int value) {
        // Zero equals the default given here, so FlatBufferBuilder skips the slot unless
        // forceDefaults is on and readers get 0; the same holds for every slot writer in this
        // class.
        writer.addInt(24, value, 0);
    }

    public static void writeLongField10(FlatBufferBuilder writer, long value) {
        writer.addLong(10, value, 0L);
    }

    public static void writeIntField4(FlatBufferBuilder writer, int value) {
        writer.addInt(4, value, 0);
    }

    public static void writeLongField2(FlatBufferBuilder writer, long value) {
        writer.addLong(2, value, 0L);
    }

    public static void writeLongField9(FlatBufferBuilder writer, long value) {
        writer.addLong(9, value, 0L);
    }

    public static void writeIntField22(FlatBufferBuilder writer, int value) {
        // addOffset, not addInt: the value must be an offset returned earlier by this same
        // builder, such as a pack result, and 0 leaves the slot empty.
        writer.addOffset(22, value, 0);
    }

    /**
     * Must follow a startObject; endObject writes the vtable of the open table and returns the
     * finished table's offset.
     */
    public static int finish(FlatBufferBuilder writer) {
        return writer.endObject();
    }

    public static void writeIntField12(FlatBufferBuilder writer, int value) {
        writer.addInt(12, value, 0);
    }

    public static void writeIntField8(FlatBufferBuilder writer, int value) {
        writer.addInt(8, value, 0);
    }

    public static void writeIntField1(FlatBufferBuilder writer, int value) {
        writer.addInt(1, value, 0);
    }

    public static void writeIntField23(FlatBufferBuilder writer, int value) {
        writer.addInt(23, value, 0);
    }

    public static void writeLongField19(FlatBufferBuilder writer, long value) {
        writer.addLong(19, value, 0L);
    }

    public static void writeLongField18(FlatBufferBuilder writer, long value) {
        writer.addLong(18, value, 0L);
    }

    public static void writeIntField28(FlatBufferBuilder writer, int value) {
        writer.addInt(28, value, 0);
    }

    // Writes the values as a vector, last element first, and returns the result of endVector.
    public static int packIntArray(FlatBufferBuilder writer, int[] values) {
        // Arguments are element size 4 bytes, count, and 4-byte alignment. The builder fills its
        // buffer back to front, so adding in reverse keeps the array's order: {7, 8, 9} is added
        // as 9, 8, 7 and read as 7, 8, 9. An empty array gives a zero-length vector and a null
        // array throws.
        writer.startVector(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; i--) {
            writer.addInt(values[i]);
        }
        return writer.endVector();
    }

    public static void writeIntField27(FlatBufferBuilder writer, int value) {
        writer.addInt(27, value, 0);
    }

    public static void writeIntField6(FlatBufferBuilder writer, int value) {
        writer.addInt(6, value, 0);
    }

    public static void writeIntField0(FlatBufferBuilder writer, int value) {
        writer.addInt(0, value, 0);
    }

    public static void writeIntField11(FlatBufferBuilder writer, int value) {
        writer.addInt(11, value, 0);
    }

    // Builds a 30-field record; longs are added first, then ints, then the short and the byte.
    public static int writeRecord(FlatBufferBuilder writer, int intField0, int intField1, long longField2, short shortField3, int intField4, int intField5, int intField6, int intField7, int intField8, long longField9, long longField10, int intField11, int intField12, int intField13, int intField14, byte byteField15, int intField16, int intField17, long longField18, long longField19, int intField20, int intField21, int intField22, int intField23, int intField24, int intField25, int intField26, int intField27, int intField28, int intField29) {
        // startObject(30) sizes the vtable for slots 0 to 29, the highest used here; nothing else
        // may be started on this builder until finish closes the table.
        writer.startObject(30);
        // Adding eight-byte values first, then four-byte ones, then the short and byte keeps
        // alignment padding low; slot numbers, not call order, decide where each value is read
        // back.
        writeLongField19(writer, longField19);
        writeLongField18(writer, longField18);
        writeLongField10(writer, longField10);
        writeLongField9(writer, longField9);
        writeLongField2(writer, longField2);
        // Within each size group slots go from highest to lowest, and with zeros skipped the table
        // may store far fewer than 30 fields.
        writeIntField29(writer, intField29);
        writeIntField28(writer, intField28);
        writeIntField27(writer, intField27);
        writeIntField26(writer, intField26);
        writeIntField25(writer, intField25);
        writeIntField24(writer, intField24);
        writeIntField23(writer, intField23);
        writeIntField22(writer, intField22);
        writeIntField21(writer, intField21);
        writeIntField20(writer, intField20);
        writeIntField17(writer, intField17);
        writeIntField16(writer, intField16);
        writeIntField14(writer, intField14);
        writeIntField13(writer, intField13);
        writeIntField12(writer, intField12);
        writeIntField11(writer, intField11);
        writeIntField8(writer, intField8);
        writeIntField7(writer, intField7);
        writeIntField6(writer, intField6);
        writeIntField5(writer, intField5);
        writeIntField4(writer, intField4);
        writeIntField1(writer, intField1);
        writeIntField0(writer, intField0);
        writeShortField3(writer, shortField3);
        writeByteField15(writer, byteField15);
        return finish(writer);
    }

    public static void writeIntField21(FlatBufferBuilder writer, int value) {
        writer.addInt(21, value, 0);
    }

    public static void writeIntField25(FlatBufferBuilder writer, int value) {
        writer.addInt(25, value, 0);
    }

    public static void writeIntField26(FlatBufferBuilder writer, int value) {
        writer.addInt(26, value, 0);
    }

    public static int packIntArrayAlt(FlatBufferBuilder writer, int[] values) {
        // Same steps as packIntArray: ints go in reverse so the finished vector keeps the array's
        // order.
        writer.startVector(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; i--) {
            writer.addInt(values[i]);
        }
        return writer.endVector();
    }

    public static void writeShortField3(FlatBufferBuilder writer, short value) {
        writer.addShort(3, value, 0);
    }

    public static void writeIntField29(FlatBufferBuilder writer, int value) {
        writer.addInt(29, value, 0);
    }

    public static void writeIntField14(FlatBufferBuilder writer, int value) {
        // Offset slot like 22: the value must come from this builder and exist before the table is
        // opened.
        writer.addOffset(14, value, 0);
    }

    public static void writeIntField16(FlatBufferBuilder writer, int value) {
        writer.addInt(16, value, 0);
    }

    public static void writeIntField20(FlatBufferBuilder writer, int value) {
        writer.addInt(20, value, 0);
    }

    public static void writeIntField13(FlatBufferBuilder writer, int value) {
        writer.addOffset(13, value, 0);
    }

    public static void writeByteField15(FlatBufferBuilder writer, byte value) {
        // Single-byte slot, added last in writeRecord as its smallest value.
        writer.addByte(15, value, 0);
    }

    public static void writeIntField17(FlatBufferBuilder writer, int value) {
        writer.addInt(17, value, 0);
    }

    public static void writeIntField7(FlatBufferBuilder writer, int value) {
        // Another offset slot, with the same rule as 14 and 22.
        writer.addOffset(7, value, 0);
    }

    public static int packIntArrayAlt2(FlatBufferBuilder writer, int[] values) {
        // Identical to packIntArray; the returned offset is the kind of value the addOffset slots
        // accept.
        writer.startVector(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; i--) {
            writer.addInt(values[i]);
        }
        return writer.endVector();
    }

    public static void writeIntField5(FlatBufferBuilder writer, int value) {
        writer.addInt(5, value, 0);
    }
}
