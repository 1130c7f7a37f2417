/*
 * Serializes one FlatBuffers table with 29 field slots into a FlatBufferBuilder. Int vectors are
 * built first with the createInt helpers; createTable then opens the table, writes every slot
 * through the per-slot add helpers, closes it and returns the table's offset. Slot numbers are
 * fixed vtable positions, so any reader must use the same numbering. Each add helper skips a value
 * equal to its default of 0, so a zero offset or zero byte leaves that field absent and the reader
 * sees the default.
 */
package app.codec.bits;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class FieldWriter extends Table {
    /**
     * Stores i in slot 24 as the offset of an object already built in this builder. Because the
     * default is 0, passing 0 omits the field.
     */
    public static void addIntSlot24(FlatBufferBuilder writer, int i) {
        writer.addOffset(24, i, 0);
    }

    public static void addIntSlot3(FlatBufferBuilder writer, int i) {
        writer.addOffset(3, i, 0);
    }

    /**
     * Writes b inline as a one-byte scalar in slot 17. A value of 0 matches the default and is not
     * written, so a reader gets 0 either way.
     */
    public static void addByteSlot17(FlatBufferBuilder writer, byte b) {
        writer.addByte(17, b, 0);
    }

    /**
     * Builds a vector of 4-byte ints with 4-byte alignment and returns its offset for use as a
     * slot value. The builder fills its buffer from the end toward the front, so elements are
     * pushed last to first. For example, {7, 8, 9} is added as 9, 8, 7 and reads back as 7, 8, 9.
     * An empty array gives a zero-length vector. It must run before the table is started, because
     * the builder refuses to begin a vector while an object is open.
     */
    public static int createIntVector(FlatBufferBuilder writer, int[] iArr) {
        writer.startVector(4, iArr.length, 4);
        for (int length = iArr.length - 1; length >= 0; length--) {
            writer.addInt(iArr[length]);
        }
        return writer.endVector();
    }

    public static void addByteSlot16(FlatBufferBuilder writer, byte b) {
        writer.addByte(16, b, 0);
    }

    public static void addIntSlot21(FlatBufferBuilder writer, int i) {
        writer.addOffset(21, i, 0);
    }

    /**
     * Closes the open table, writes its vtable and returns the table's offset for a parent slot or
     * for finishing the buffer.
     */
    public static int endTable(FlatBufferBuilder writer) {
        return writer.endObject();
    }

    public static void addIntSlot10(FlatBufferBuilder writer, int i) {
        writer.addOffset(10, i, 0);
    }

    public static void addIntSlot8(FlatBufferBuilder writer, int i) {
        writer.addOffset(8, i, 0);
    }

    /**
     * Uses the same reversed push of 4-byte ints as createIntVector, giving a vector in array
     * order.
     */
    public static int createIntArray(FlatBufferBuilder writer, int[] iArr) {
        writer.startVector(4, iArr.length, 4);
        for (int length = iArr.length - 1; length >= 0; length--) {
            writer.addInt(iArr[length]);
        }
        return writer.endVector();
    }

    public static void addIntSlot22(FlatBufferBuilder writer, int i) {
        writer.addOffset(22, i, 0);
    }

    public static void addIntSlot6(FlatBufferBuilder writer, int i) {
        writer.addOffset(6, i, 0);
    }

    public static void addIntSlot4(FlatBufferBuilder writer, int i) {
        writer.addOffset(4, i, 0);
    }

    public static void addIntSlot28(FlatBufferBuilder writer, int i) {
        writer.addOffset(28, i, 0);
    }

    public static void addIntSlot1(FlatBufferBuilder writer, int i) {
        writer.addOffset(1, i, 0);
    }

    public static void addIntSlot27(FlatBufferBuilder writer, int i) {
        writer.addOffset(27, i, 0);
    }

    public static void addIntSlot5(FlatBufferBuilder writer, int i) {
        writer.addOffset(5, i, 0);
    }

    public static void addIntSlot0(FlatBufferBuilder writer, int i) {
        writer.addOffset(0, i, 0);
    }

    public static void addIntSlot9(FlatBufferBuilder writer, int i) {
        writer.addOffset(9, i, 0);
    }

    /**
     * Parameters map to slots this way: i through i14 go to slots 0-13, b through b4 to 14-17, i15
     * through i19 to 18-22, b5 to 23, and i20 through i24 to 24-28. Every offset passed in must
     * already exist in the buffer.
     */
    public static int createTable(FlatBufferBuilder writer, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9, int i10, int i11, int i12, int i13, int i14, byte b, byte b2, byte b3, byte b4, int i15, int i16, int i17, int i18, int i19, byte b5, int i20, int i21, int i22, int i23, int i24) {
        // Reserves 29 vtable entries, one for each slot from 0 to 28.
        writer.startObject(29);
        // All 4-byte offset fields go in before the 1-byte fields, because writing larger fields
        // first keeps alignment padding to a minimum.
        addIntSlot28(writer, i24);
        addIntSlot27(writer, i23);
        addIntSlot26(writer, i22);
        addIntSlot25(writer, i21);
        addIntSlot24(writer, i20);
        addIntSlot22(writer, i19);
        addIntSlot21(writer, i18);
        addIntSlot20(writer, i17);
        addIntSlot19(writer, i16);
        addIntSlot18(writer, i15);
        addIntSlot13(writer, i14);
        addIntSlot12(writer, i13);
        addIntSlot11(writer, i12);
        addIntSlot10(writer, i11);
        addIntSlot9(writer, i10);
        addIntSlot8(writer, i9);
        addIntSlot7(writer, i8);
        addIntSlot6(writer, i7);
        addIntSlot5(writer, i6);
        addIntSlot4(writer, i5);
        addIntSlot3(writer, i4);
        addIntSlot2(writer, i3);
        addIntSlot1(writer, i2);
        addIntSlot0(writer, i);
        // The five byte fields come last, from slot 23 down to 14.
        addByteSlot23(writer, b5);
        addByteSlot17(writer, b4);
        addByteSlot16(writer, b3);
        addByteSlot15(writer, b2);
        addByteSlot14(writer, b);
        return endTable(writer);
    }

    public static void addIntSlot20(FlatBufferBuilder writer, int i) {
        writer.addOffset(20, i, 0);
    }

    public static void addIntSlot25(FlatBufferBuilder writer, int i) {
        writer.addOffset(25, i, 0);
    }

    public static void addIntSlot26(FlatBufferBuilder writer, int i) {
        writer.addOffset(26, i, 0);
    }

    /**
     * Uses the same int-vector encoding as createIntVector, so the two results are
     * interchangeable.
     */
    public static int createIntList(FlatBufferBuilder writer, int[] iArr) {
        writer.startVector(4, iArr.length, 4);
        for (int length = iArr.length - 1; length >= 0; length--) {
            writer.addInt(iArr[length]);
        }
        return writer.endVector();
    }

    public static void addByteSlot15(FlatBufferBuilder writer, byte b) {
        writer.addByte(15, b, 0);
    }

    public static void addIntSlot12(FlatBufferBuilder writer, int i) {
        writer.addOffset(12, i, 0);
    }

    public static void addIntSlot13(FlatBufferBuilder writer, int i) {
        writer.addOffset(13, i, 0);
    }

    public static void addIntSlot19(FlatBufferBuilder writer, int i) {
        writer.addOffset(19, i, 0);
    }

    public static void addIntSlot11(FlatBufferBuilder writer, int i) {
        writer.addOffset(11, i, 0);
    }

    public static void addByteSlot14(FlatBufferBuilder writer, byte b) {
        writer.addByte(14, b, 0);
    }

    public static void addIntSlot18(FlatBufferBuilder writer, int i) {
        writer.addOffset(18, i, 0);
    }

    public static void addIntSlot7(FlatBufferBuilder writer, int i) {
        writer.addOffset(7, i, 0);
    }

    public static void addIntSlot2(FlatBufferBuilder writer, int i) {
        writer.addOffset(2, i, 0);
    }

    public static void addByteSlot23(FlatBufferBuilder writer, byte b) {
        writer.addByte(23, b, 0);
    }
}
