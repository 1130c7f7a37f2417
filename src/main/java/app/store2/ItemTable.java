/*
 * Reads fields of a FlatBuffers table from a little-endian ByteBuffer by vtable slot, returning
 * zero or null when a field is absent. parse locates the root table, and every getter then reads
 * relative to bb_pos; slots 10 and 12 hold vectors of child and entry tables fetched by index.
 */
package app.store2;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ItemTable extends Table { 

   // Reads the root table whose offset is stored at the buffer's current position
   public static ItemTable parse(ByteBuffer buffer) { 
        ItemTable t = new ItemTable(); 
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // The stored root offset is relative to where it is read, so an offset of 20 at position 4
        // places the table at 24.
        t.bb_pos = buffer.getInt(buffer.position()) + buffer.position();
        t.bb = buffer; 
        return t; 
    } 


    public final short getShort8() { int o = __offset(8); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
    public final long getLong16() { int o = __offset(16); return o != 0 ? bb.getLong(o + bb_pos) : 0; }
    public final ChildTable getChild(int i) { 
        ChildTable t = new ChildTable(); 
        int o = __offset(10); 
        if (o != 0) {
            // Vector elements are 4-byte offsets, so element 2 starts 8 bytes past the vector
            // start; getSize gives the element count.
            t.init(__indirect(__vector(o) + i * 4), bb);
            return t;
        }
        return null; 
    }
    public final int getInt14() { int o = __offset(14); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
    /**
     * Returns the length of the slot-12 vector read by getEntry, not a stored int.
     */
    public final int getInt12() { int o = __offset(12); return o != 0 ? __vector_len(o) : 0; }
    public final short getShort6() { int o = __offset(6); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
    public final String getString4() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
    public final int getSize() { int o = __offset(10); return o != 0 ? __vector_len(o) : 0; }
    public final EntryTable getEntry(int i) { 
        EntryTable t = new EntryTable(); 
        int o = __offset(12); 
        if (o != 0) {
            t.assign(__indirect(__vector(o) + i * 4), bb);
            return t;
        }
        return null; 
    }
}
