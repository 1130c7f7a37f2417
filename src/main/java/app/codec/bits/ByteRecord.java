package app.codec.bits;

import lib.serial.table.BufferTable;
import lib.serial.table.ByteWriter;

public final class ByteRecord extends BufferTable {

    public static int end(ByteWriter builder) {
        return builder.endTable();
    }

    public static void setField2(ByteWriter builder, byte b) {
        builder.addByte(2, b, 0);
    }

    /**
     * i is an offset for slot 0, and b and b2 fill slots 1 and 2. The wider offset goes in before
     * the bytes.
     */
    public static int create(ByteWriter builder, int i, byte b, byte b2) {
        builder.startTable(3);
        setField0(builder, i);
        setField2(builder, b2);
        setField1(builder, b);
        return end(builder);
    }

    public static void setField1(ByteWriter builder, byte b) {
        builder.addByte(1, b, 0);
    }

    public static void setField0(ByteWriter builder, int i) {
        builder.addOffset(0, i, 0);
    }


}
