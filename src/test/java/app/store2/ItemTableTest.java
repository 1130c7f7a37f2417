package app.store2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.flatbuffers.FlatBufferBuilder;

import org.junit.Test;

/** ItemTable reads its fields and its child vector from a FlatBuffers root written by FlatBufferBuilder. */
public class ItemTableTest {

    @Test
    public void itemFieldsAndChildrenReadBack() {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int childId = builder.createString("c1");
        builder.startObject(1);
        builder.addOffset(0, childId, 0);
        int child = builder.endObject();
        builder.startVector(4, 1, 4);
        builder.addOffset(child);
        int children = builder.endVector();
        int name = builder.createString("item");

        builder.startObject(7);
        builder.addLong(6, 99L, 0L);
        builder.addOffset(0, name, 0);
        builder.addOffset(3, children, 0);
        builder.addInt(5, 7, 0);
        builder.addShort(1, (short) 3, 0);
        builder.finish(builder.endObject());

        ItemTable item = ItemTable.parse(builder.dataBuffer());

        assertEquals("item", item.getString4());
        assertEquals(3, item.getShort6());
        assertEquals(0, item.getShort8());
        assertEquals(7, item.getInt14());
        assertEquals(99L, item.getLong16());
        assertEquals(1, item.getSize());
        assertEquals("c1", item.getChild(0).getId());
        assertEquals(0, item.getInt12());
        assertNull(item.getEntry(0));
    }
}
