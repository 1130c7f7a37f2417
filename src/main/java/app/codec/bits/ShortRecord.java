package app.codec.bits;

import lib.serial.table.BufferTable;
import lib.serial.table.ByteWriter;

public final class ShortRecord extends BufferTable {
    public static void setField1(ByteWriter builder, int i) {
        builder.addOffset(1, i, 0);
    }

    public static int end(ByteWriter builder) {
        return builder.endTable();
    }

    public static void setField5(ByteWriter builder, int i) {
        builder.addInt(5, i, 0);
    }

    public static void setField4(ByteWriter builder, int i) {
        builder.addInt(4, i, 0);
    }

    public static void setField3(ByteWriter builder, short s) {
        builder.addShort(3, s, 0);
    }

    /**
     * The arguments follow slots 0 to 6. Slots 0–2 take offsets, 3 a short, 4–5 ints and 6 a byte.
     */
    public static int create(ByteWriter builder, int i, int i2, int i3, short s, int i4, int i5, byte b) {
        // The count must cover the highest slot index, 6.
        builder.startTable(7);
        // Fields are added widest first: the 4-byte ints and offsets, then the short, then the
        // byte.
        setField5(builder, i5);
        setField4(builder, i4);
        setField2(builder, i3);
        setField1(builder, i2);
        setField0(builder, i);
        setField3(builder, s);
        setField6(builder, b);
        return end(builder);
    }

    public static void setField6(ByteWriter builder, byte b) {
        builder.addByte(6, b, 0);
    }

    public static void setField2(ByteWriter builder, int i) {
        builder.addOffset(2, i, 0);
    }

    public static void setField0(ByteWriter builder, int i) {
        builder.addOffset(0, i, 0);
    }


}
