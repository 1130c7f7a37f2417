package app.store2;

import app.schema.table.BufferTable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ItemTable extends BufferTable { 

   // Reads the root table whose offset is stored at the buffer's current position
   public static ItemTable parse(ByteBuffer buffer) { 
        ItemTable t = new ItemTable(); 
        // This also switches the caller's buffer to little-endian, and every later read depends on
        // it.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // The stored offset counts from where it sits: 20 at position 8 puts the table at 28. The
        // absolute read leaves the position unchanged.
        t.tableStart = buffer.getInt(buffer.position()) + buffer.position();
        t.buffer = buffer; 
        return t; 
    } 


    /**
     * An offset of 0 marks an absent field, which reads as 0.
     */
    public final short getShort8() { int o = offset(8); return o != 0 ? buffer.getShort(o + tableStart) : 0; }
    public final long getLong16() { int o = offset(16); return o != 0 ? buffer.getLong(o + tableStart) : 0; }
    public final ChildTable getChild(int i) { 
        ChildTable t = new ChildTable(); 
        int o = offset(10); 
        if (o != 0) {
            // Each slot holds a 4-byte offset, so element 3 starts 12 bytes in.
            t.assign(indirect(offsetOf(o) + i * 4), buffer);
            return t;
        }
        return null; 
    }
    public final int getInt14() { int o = offset(14); return o != 0 ? buffer.getInt(o + tableStart) : 0; }
    public final int getInt12() { int o = offset(12); return o != 0 ? getIntField(o) : 0; }
    public final short getShort6() { int o = offset(6); return o != 0 ? buffer.getShort(o + tableStart) : 0; }
    /**
     * An absent string yields null, not an empty string.
     */
    public final String getString4() { int o = offset(4); return o != 0 ? readString(o + tableStart) : null; }
    public final int getSize() { int o = offset(10); return o != 0 ? getIntField(o) : 0; }
    public final EntryTable getEntry(int i) { 
        EntryTable t = new EntryTable(); 
        int o = offset(12); 
        if (o != 0) {
            t.assign(indirect(offsetOf(o) + i * 4), buffer);
            return t;
        }
        return null; 
    }
}
