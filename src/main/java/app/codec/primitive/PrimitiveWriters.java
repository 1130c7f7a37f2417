/*
 * Packs one 47-field FlatBuffers table and builds the vectors its fields can point to, through the
 * static methods of a FlatBufferBuilder. writeRecord opens the table, places each argument in its
 * field slot through a one-line helper, and closes the table with sizeOf. Vectors, and any other
 * objects whose offsets go into offset slots, must be built in the same builder before writeRecord
 * starts. The builder does not allow nested construction. The helpers can also be called on their
 * own between startObject(47) and endObject on the caller's side.
 */
package app.codec.primitive;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Schema-specific slot writers for a {@code FlatBufferBuilder} table.
 */
public final class PrimitiveWriters extends Table {

    /**
     * Parameters map to field numbers by position. slot0 to slot23 land in fields 0 to 23, and
     * flag0 to flag5 fill fields 24 to 29. slotN for N of 24 and above lands in field N+6, and
     * flag6 lands in field 46. For example, slot24 goes to field 30 and slot39 goes to field 45.
     * Every field 0 to 46 gets exactly one add call.
     */
    public static int writeRecord(
            FlatBufferBuilder output,
            int slot0,
            int slot1,
            long slot2,
            short slot3,
            int slot4,
            int slot5,
            int slot6,
            int slot7,
            int slot8,
            long slot9,
            long slot10,
            int slot11,
            int slot12,
            int slot13,
            int slot14,
            int slot15,
            int slot16,
            int slot17,
            long slot18,
            int slot19,
            short slot20,
            int slot21,
            int slot22,
            int slot23,
            boolean flag0,
            boolean flag1,
            boolean flag2,
            boolean flag3,
            boolean flag4,
            boolean flag5,
            int slot24,
            int slot25,
            int slot26,
            int slot27,
            int slot28,
            int slot29,
            int slot30,
            long slot31,
            long slot32,
            int slot33,
            int slot34,
            short slot35,
            int slot36,
            int slot37,
            short slot38,
            int slot39,
            boolean flag6) {
        // Declares 47 vtable entries, so field numbers 0 to 46 are valid until sizeOf ends the
        // object.
        output.startObject(47);
        // Fields are added in descending size order.
        writeLongSlot38(output, slot32);
        // The builder pads to each value's alignment before writing it. Writing 8-byte longs
        // first, then 4-byte, 2-byte and 1-byte values, keeps that padding minimal; a bool
        // followed by a long could cost up to seven pad bytes.
        writeLongSlot37(output, slot31);
        writeLongSlot18(output, slot18);
        writeLongSlot10(output, slot10);
        writeLongSlot9(output, slot9);
        writeLongSlot2(output, slot2);
        // Offset slots from here hold builder offsets returned by earlier create or endVector
        // calls, not plain numbers.
        writeIntSlot45(output, slot39);
        writeIntSlot43(output, slot37);
        writeIntSlot42(output, slot36);
        writeIntSlot40(output, slot34);
        writeIntSlot39(output, slot33);
        writeIntSlot36(output, slot30);
        writeIntSlot35(output, slot29);
        writeIntSlot34(output, slot28);
        writeIntSlot33(output, slot27);
        writeIntSlot32(output, slot26);
        writeIntSlot31(output, slot25);
        // Fields 30, 15 and 7 are stored as inline 32-bit scalars, so slot24, slot15 and slot7
        // take ordinary int values.
        writeFixedIntSlot30(output, slot24);
        writeIntSlot23(output, slot23);
        writeIntSlot22(output, slot22);
        writeIntSlot21(output, slot21);
        writeIntSlot19(output, slot19);
        writeIntSlot17(output, slot17);
        writeIntSlot16(output, slot16);
        writeFixedIntSlot15(output, slot15);
        writeIntSlot14(output, slot14);
        writeIntSlot13(output, slot13);
        writeIntSlot12(output, slot12);
        writeIntSlot11(output, slot11);
        writeIntSlot8(output, slot8);
        writeFixedIntSlot7(output, slot7);
        writeIntSlot6(output, slot6);
        writeIntSlot5(output, slot5);
        writeIntSlot4(output, slot4);
        writeIntSlot1(output, slot1);
        writeIntSlot0(output, slot0);
        // Two-byte shorts follow the 4-byte group, keeping the size order.
        writeShortSlot44(output, slot38);
        writeShortSlot41(output, slot35);
        writeShortSlot20(output, slot20);
        writeShortSlot3(output, slot3);
        // Booleans go last because they need no alignment padding.
        writeBoolSlot46(output, flag6);
        writeBoolSlot29(output, flag5);
        writeBoolSlot28(output, flag4);
        writeBoolSlot27(output, flag3);
        writeBoolSlot26(output, flag2);
        writeBoolSlot25(output, flag1);
        writeBoolSlot24(output, flag0);
        // endObject writes the vtable and returns the table's offset, which a caller can pass to
        // finish or to another table's offset slot.
        return sizeOf(output);
    }

    /**
     * A value equal to the default (false here) is skipped unless the builder forces defaults, so
     * the reader sees the field as absent and reads false.
     */
    public static void writeBoolSlot24(FlatBufferBuilder output, boolean value) {
        output.addBoolean(24, value, false);
    }

    /**
     * addOffset turns the absolute offset into one relative to the slot's position. An offset of 0
     * equals the default and leaves the field unset.
     */
    public static void writeIntSlot23(FlatBufferBuilder output, int value) {
        output.addOffset(23, value, 0);
    }

    /**
     * Zero is the default, so a 0 short writes nothing to the table.
     */
    public static void writeShortSlot20(FlatBufferBuilder output, short value) {
        output.addShort(20, value, 0);
    }

    public static void writeIntSlot13(FlatBufferBuilder output, int value) {
        output.addOffset(13, value, 0);
    }

    /**
     * Returns the finished table's offset, not a byte size. It must follow a matching startObject
     * on the same builder.
     */
    public static int sizeOf(FlatBufferBuilder output) {
        return output.endObject();
    }

    public static void writeIntSlot36(FlatBufferBuilder output, int value) {
        output.addOffset(36, value, 0);
    }

    /**
     * Field 3 holds slot3 in writeRecord; a zero value is omitted like every other default.
     */
    public static void writeShortSlot3(FlatBufferBuilder output, short value) {
        output.addShort(3, value, 0);
    }

    public static void writeIntSlot42(FlatBufferBuilder output, int value) {
        output.addOffset(42, value, 0);
    }

    /**
     * Builds a vector of 2-byte shorts and returns its offset for use in an offset slot. A
     * zero-length array yields an empty vector.
     */
    public static int writeShortArrayReversed(FlatBufferBuilder output, short[] values) {
        // Element size 2, count, and alignment 2 let the builder reserve space and align the start
        // of the vector.
        output.startVector(2, values.length, 2);
        // The builder writes back to front, so adding the last element first leaves the buffer in
        // array order. For {1, 2, 3} it adds 3, 2, 1 and a reader sees 1, 2, 3.
        for (int i = values.length - 1; i >= 0; --i) {
            output.addShort(values[i]);
        }
        return output.endVector();
    }

    public static void writeIntSlot1(FlatBufferBuilder output, int value) {
        output.addOffset(1, value, 0);
    }

    /**
     * addInt stores the value inline in the table, unlike addOffset, which stores a relative
     * offset.
     */
    public static void writeFixedIntSlot7(FlatBufferBuilder output, int value) {
        output.addInt(7, value, 0);
    }

    public static void writeBoolSlot29(FlatBufferBuilder output, boolean value) {
        output.addBoolean(29, value, false);
    }

    public static void writeIntSlot45(FlatBufferBuilder output, int value) {
        output.addOffset(45, value, 0);
    }

    public static void writeBoolSlot26(FlatBufferBuilder output, boolean value) {
        output.addBoolean(26, value, false);
    }

    public static void writeIntSlot0(FlatBufferBuilder output, int value) {
        output.addOffset(0, value, 0);
    }

    public static void writeIntSlot6(FlatBufferBuilder output, int value) {
        output.addOffset(6, value, 0);
    }

    /**
     * Each element is the offset of an object built earlier. addOffset rewrites it relative to its
     * own position, so the objects must already exist in this builder.
     */
    public static int writeIntArrayReversed3(FlatBufferBuilder output, int[] values) {
        // Four-byte elements with 4-byte alignment, sized to the array length.
        output.startVector(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; --i) {
            output.addOffset(values[i]);
        }
        return output.endVector();
    }

    public static void writeIntSlot31(FlatBufferBuilder output, int value) {
        output.addOffset(31, value, 0);
    }

    public static void writeBoolSlot25(FlatBufferBuilder output, boolean value) {
        output.addBoolean(25, value, false);
    }

    public static void writeIntSlot12(FlatBufferBuilder output, int value) {
        output.addOffset(12, value, 0);
    }

    public static void writeFixedIntSlot15(FlatBufferBuilder output, int value) {
        output.addInt(15, value, 0);
    }

    public static void writeIntSlot14(FlatBufferBuilder output, int value) {
        output.addOffset(14, value, 0);
    }

    public static void writeIntSlot19(FlatBufferBuilder output, int value) {
        output.addOffset(19, value, 0);
    }

    /**
     * A 0L value matches the default and is dropped from the table.
     */
    public static void writeLongSlot2(FlatBufferBuilder output, long value) {
        output.addLong(2, value, 0L);
    }

    public static void writeLongSlot38(FlatBufferBuilder output, long value) {
        output.addLong(38, value, 0L);
    }

    public static void writeIntSlot32(FlatBufferBuilder output, int value) {
        output.addOffset(32, value, 0);
    }

    public static void writeShortSlot41(FlatBufferBuilder output, short value) {
        output.addShort(41, value, 0);
    }

    public static void writeIntSlot5(FlatBufferBuilder output, int value) {
        output.addOffset(5, value, 0);
    }

    public static void writeLongSlot37(FlatBufferBuilder output, long value) {
        output.addLong(37, value, 0L);
    }

    public static void writeBoolSlot27(FlatBufferBuilder output, boolean value) {
        output.addBoolean(27, value, false);
    }

    public static void writeIntSlot21(FlatBufferBuilder output, int value) {
        output.addOffset(21, value, 0);
    }

    public static void writeIntSlot8(FlatBufferBuilder output, int value) {
        output.addOffset(8, value, 0);
    }

    public static void writeFixedIntSlot30(FlatBufferBuilder output, int value) {
        output.addInt(30, value, 0);
    }

    public static void writeIntSlot16(FlatBufferBuilder output, int value) {
        output.addOffset(16, value, 0);
    }

    public static void writeIntSlot43(FlatBufferBuilder output, int value) {
        output.addOffset(43, value, 0);
    }

    public static void writeBoolSlot46(FlatBufferBuilder output, boolean value) {
        output.addBoolean(46, value, false);
    }

    /**
     * Same shape as writeIntArrayReversed3: reverse iteration over offsets gives an offset vector
     * in array order.
     */
    public static int writeIntArrayReversed2(FlatBufferBuilder output, int[] values) {
        output.startVector(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; --i) {
            output.addOffset(values[i]);
        }
        return output.endVector();
    }

    public static void writeLongSlot10(FlatBufferBuilder output, long value) {
        output.addLong(10, value, 0L);
    }

    public static void writeShortSlot44(FlatBufferBuilder output, short value) {
        output.addShort(44, value, 0);
    }

    public static void writeIntSlot22(FlatBufferBuilder output, int value) {
        output.addOffset(22, value, 0);
    }

    public static void writeIntSlot33(FlatBufferBuilder output, int value) {
        output.addOffset(33, value, 0);
    }

    public static void writeIntSlot17(FlatBufferBuilder output, int value) {
        output.addOffset(17, value, 0);
    }

    public static void writeIntSlot11(FlatBufferBuilder output, int value) {
        output.addOffset(11, value, 0);
    }

    /**
     * Another offset-vector builder with the same reverse loop and the same rule that its elements
     * were built earlier.
     */
    public static int writeIntArrayReversed1(FlatBufferBuilder output, int[] values) {
        output.startVector(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; --i) {
            output.addOffset(values[i]);
        }
        return output.endVector();
    }

    public static void writeIntSlot39(FlatBufferBuilder output, int value) {
        output.addOffset(39, value, 0);
    }

    public static void writeBoolSlot28(FlatBufferBuilder output, boolean value) {
        output.addBoolean(28, value, false);
    }

    public static void writeIntSlot40(FlatBufferBuilder output, int value) {
        output.addOffset(40, value, 0);
    }

    public static void writeIntSlot4(FlatBufferBuilder output, int value) {
        output.addOffset(4, value, 0);
    }

    public static void writeIntSlot35(FlatBufferBuilder output, int value) {
        output.addOffset(35, value, 0);
    }

    /**
     * Field 9 holds slot9 and is written among the first longs to keep alignment tight.
     */
    public static void writeLongSlot9(FlatBufferBuilder output, long value) {
        output.addLong(9, value, 0L);
    }

    public static void writeLongSlot18(FlatBufferBuilder output, long value) {
        output.addLong(18, value, 0L);
    }

    /**
     * Field 34 receives slot28 from writeRecord, following the N+6 mapping past the boolean
     * fields.
     */
    public static void writeIntSlot34(FlatBufferBuilder output, int value) {
        output.addOffset(34, value, 0);
    }
}
