/*
 * Serializes one FlatBuffers table of thirty slots, plus standalone int vectors, through a shared
 * FlatBufferBuilder. Every vector encoder must run before encodeRecord, because encodeRecord opens
 * the table with startObject and the builder throws if a vector is started while a table is open.
 * encodeRecord writes slot N from its Nth argument. It uses 26 int slots through the writeField
 * helpers and four byte slots (2, 3, 20, 29) through the writeByteField helpers, then closes the
 * table and returns its offset.
 */
package app.codec.bits;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ApkVersionHelper extends Table {
    /**
     * Adds slot 13 as a 4-byte int with default 0. With the builder's default settings a value of
     * 0 is not written at all, and a reader gets 0 from the absent slot, so only nonzero values
     * take space. This is valid only between startObject and endObject.
     */
    public static void writeField13(FlatBufferBuilder out, int value) {
        out.addInt(13, value, 0);
    }

    public static void writeField25(FlatBufferBuilder out, int value) {
        out.addInt(25, value, 0);
    }

    public static void writeField18(FlatBufferBuilder out, int value) {
        out.addInt(18, value, 0);
    }

    /**
     * Byte slot 29 takes one byte; as with the int slots, a 0 is skipped and reads back as the
     * default.
     */
    public static void writeByteField29(FlatBufferBuilder out, byte value) {
        out.addByte(29, value, 0);
    }

    public static void writeField21(FlatBufferBuilder out, int value) {
        out.addInt(21, value, 0);
    }

    /**
     * Builds a vector of 4-byte ints and returns its offset in the builder, and must run while no
     * table is open. For an empty array the loop does nothing, and a vector of length 0 is still
     * written.
     */
    public static int encodeIntArrayA(FlatBufferBuilder out, int[] values) {
        // Element size 4 and alignment 4 let the builder reserve aligned room for values.length
        // ints up front; for example, 3 values take 12 bytes after the 4-byte length that
        // endVector adds.
        out.startVector(4, values.length, 0x04);
        // Elements are written back to front.
        for (int i = values.length - 1; i >= 0; i--) {
            // The builder grows from the end of its buffer toward the front, so pushing the last
            // element first keeps the original order; for example, {5,6,7} is pushed as 7,6,5 and
            // reads back as 5,6,7.
            out.addInt(values[i]);
        }
        return out.endVector();
    }

    /**
     * Same encoding as encodeIntArrayA; every encodeIntArray method gives identical bytes for the
     * same input.
     */
    public static int encodeIntArrayB(FlatBufferBuilder out, int[] values) {
        out.startVector(4, values.length, 0x04);
        for (int i = values.length - 1; i >= 0; i--) {
            out.addInt(values[i]);
        }
        return out.endVector();
    }

    public static void writeByteField20(FlatBufferBuilder out, byte value) {
        out.addByte(20, value, 0);
    }

    public static void writeField12(FlatBufferBuilder out, int value) {
        out.addInt(12, value, 0);
    }

    /**
     * Closes the table opened by startObject and returns the table's offset in the buffer, not a
     * byte count. The slot table for the record is written here, so this must be the last call for
     * a record.
     */
    public static int encodedSize(FlatBufferBuilder out) {
        return out.endObject();
    }

    public static int encodeIntArrayC(FlatBufferBuilder out, int[] values) {
        out.startVector(4, values.length, 0x04);
        for (int i = values.length - 1; i >= 0; i--) {
            out.addInt(values[i]);
        }
        return out.endVector();
    }

    public static int encodeIntArrayD(FlatBufferBuilder out, int[] values) {
        out.startVector(4, values.length, 0x04);
        for (int i = values.length - 1; i >= 0; i--) {
            out.addInt(values[i]);
        }
        return out.endVector();
    }

    public static void writeField19(FlatBufferBuilder out, int value) {
        out.addInt(19, value, 0);
    }

    public static int encodeIntArrayF(FlatBufferBuilder out, int[] values) {
        out.startVector(4, values.length, 0x04);
        for (int i = values.length - 1; i >= 0; i--) {
            out.addInt(values[i]);
        }
        return out.endVector();
    }

    public static int encodeIntArrayG(FlatBufferBuilder out, int[] values) {
        out.startVector(4, values.length, 0x04);
        for (int i = values.length - 1; i >= 0; i--) {
            out.addInt(values[i]);
        }
        return out.endVector();
    }

    public static int encodeIntArrayE(FlatBufferBuilder out, int[] values) {
        out.startVector(4, values.length, 0x04);
        for (int i = values.length - 1; i >= 0; i--) {
            out.addInt(values[i]);
        }
        return out.endVector();
    }

    public static int encodeIntArrayH(FlatBufferBuilder out, int[] values) {
        out.startVector(4, values.length, 0x04);
        for (int i = values.length - 1; i >= 0; i--) {
            out.addInt(values[i]);
        }
        return out.endVector();
    }

    public static void writeField15(FlatBufferBuilder out, int value) {
        out.addInt(15, value, 0);
    }

    public static void writeField1(FlatBufferBuilder out, int value) {
        out.addInt(1, value, 0);
    }

    public static int encodeIntArrayI(FlatBufferBuilder out, int[] values) {
        out.startVector(4, values.length, 0x04);
        for (int i = values.length - 1; i >= 0; i--) {
            out.addInt(values[i]);
        }
        return out.endVector();
    }

    public static void writeField6(FlatBufferBuilder out, int value) {
        out.addInt(6, value, 0);
    }

    public static void writeField0(FlatBufferBuilder out, int value) {
        out.addInt(0, value, 0);
    }

    public static void writeField26(FlatBufferBuilder out, int value) {
        out.addInt(26, value, 0);
    }

    public static void writeField24(FlatBufferBuilder out, int value) {
        out.addInt(24, value, 0);
    }

    public static void writeField17(FlatBufferBuilder out, int value) {
        out.addInt(17, value, 0);
    }

    public static void writeField8(FlatBufferBuilder out, int value) {
        out.addInt(8, value, 0);
    }

    /**
     * Argument N always goes to slot N, so callers must keep positional order. byteField2,
     * byteField3, byteField20 and byteField29 are the only one-byte slots.
     */
    public static int encodeRecord(FlatBufferBuilder out, int field0, int field1, byte byteField2, byte byteField3, int field4, int field5, int field6, int field7, int field8, int field9, int field10, int field11, int field12, int field13, int field14, int field15, int field16, int field17, int field18, int field19, byte byteField20, int field21, int field22, int field23, int field24, int field25, int field26, int field27, int field28, byte byteField29) {
        // Declares slots 0 to 29; a slot number of 30 or more would fall outside this table, so
        // this count must grow with any new field.
        out.startObject(30);
        // Int fields first, then byte fields.
        writeField28(out, field28);
        writeField27(out, field27);
        writeField26(out, field26);
        writeField25(out, field25);
        writeField24(out, field24);
        writeField23(out, field23);
        writeField22(out, field22);
        writeField21(out, field21);
        // Slot 20 is skipped here because it holds a byte and is added with the other byte slots
        // below.
        writeField19(out, field19);
        writeField18(out, field18);
        writeField17(out, field17);
        writeField16(out, field16);
        writeField15(out, field15);
        writeField14(out, field14);
        writeField13(out, field13);
        writeField12(out, field12);
        writeField11(out, field11);
        writeField10(out, field10);
        writeField9(out, field9);
        writeField8(out, field8);
        writeField7(out, field7);
        writeField6(out, field6);
        writeField5(out, field5);
        writeField4(out, field4);
        // Slots 2 and 3 are skipped for the same reason. Writing all 4-byte values before the
        // 1-byte ones lets each smaller value follow a larger one without alignment padding
        // between the ints.
        writeField1(out, field1);
        writeField0(out, field0);
        // The order among the byte slots does not change what a reader sees, since only the slot
        // number decides where a value is found.
        writeByteField29(out, byteField29);
        writeByteField20(out, byteField20);
        writeByteField3(out, byteField3);
        writeByteField2(out, byteField2);
        // The returned offset can be passed to the builder's finish method to make this table the
        // buffer's root.
        return encodedSize(out);
    }

    public static int encodeIntArrayJ(FlatBufferBuilder out, int[] values) {
        out.startVector(4, values.length, 0x04);
        for (int i = values.length - 1; i >= 0; i--) {
            out.addInt(values[i]);
        }
        return out.endVector();
    }

    public static int encodeIntArrayK(FlatBufferBuilder out, int[] values) {
        out.startVector(4, values.length, 0x04);
        for (int i = values.length - 1; i >= 0; i--) {
            out.addInt(values[i]);
        }
        return out.endVector();
    }

    public static void writeField14(FlatBufferBuilder out, int value) {
        out.addInt(14, value, 0);
    }

    public static void writeField27(FlatBufferBuilder out, int value) {
        out.addInt(27, value, 0);
    }

    public static int encodeIntArrayL(FlatBufferBuilder out, int[] values) {
        out.startVector(4, values.length, 0x04);
        for (int i = values.length - 1; i >= 0; i--) {
            out.addInt(values[i]);
        }
        return out.endVector();
    }

    /**
     * Byte slot 3, written by encodeRecord after all the int slots.
     */
    public static void writeByteField3(FlatBufferBuilder out, byte value) {
        out.addByte(3, value, 0);
    }

    public static void writeField16(FlatBufferBuilder out, int value) {
        out.addInt(16, value, 0);
    }

    public static int encodeIntArrayM(FlatBufferBuilder out, int[] values) {
        out.startVector(4, values.length, 0x04);
        for (int i = values.length - 1; i >= 0; i--) {
            out.addInt(values[i]);
        }
        return out.endVector();
    }

    public static void writeField28(FlatBufferBuilder out, int value) {
        out.addInt(28, value, 0);
    }

    public static void writeField10(FlatBufferBuilder out, int value) {
        out.addInt(10, value, 0);
    }

    public static void writeField11(FlatBufferBuilder out, int value) {
        out.addInt(11, value, 0);
    }

    public static void writeField9(FlatBufferBuilder out, int value) {
        out.addInt(9, value, 0);
    }

    /**
     * Byte slot 2, the last value encodeRecord adds before closing the table.
     */
    public static void writeByteField2(FlatBufferBuilder out, byte value) {
        out.addByte(2, value, 0);
    }

    public static void writeField22(FlatBufferBuilder out, int value) {
        out.addInt(22, value, 0);
    }

    public static void writeField23(FlatBufferBuilder out, int value) {
        out.addInt(23, value, 0);
    }

    /**
     * Same 4-byte, back-to-front vector encoding as the other encodeIntArray methods.
     */
    public static int encodeIntArrayN(FlatBufferBuilder out, int[] values) {
        out.startVector(4, values.length, 0x04);
        for (int i = values.length - 1; i >= 0; i--) {
            out.addInt(values[i]);
        }
        return out.endVector();
    }

    public static void writeField7(FlatBufferBuilder out, int value) {
        out.addInt(7, value, 0);
    }

    /**
     * Int slot 4, the first int slot after the two byte slots 2 and 3.
     */
    public static void writeField4(FlatBufferBuilder out, int value) {
        out.addInt(4, value, 0);
    }

    public static void writeField5(FlatBufferBuilder out, int value) {
        out.addInt(5, value, 0);
    }
}
