package app.store2;

import static org.junit.Assert.assertEquals;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;

import org.junit.Test;

import app.codec.bits.ConfigTable;

/** The FlatBuffers tables write through FlatBufferBuilder and read back through Table. */
public class PairTableTest {

    @Test
    public void pairWrittenByCreatePairReadsBack() {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int key = builder.createString("key");
        int value = builder.createString("value");
        builder.finish(PairTable.createPair(builder, key, value));

        ByteBuffer bb = builder.dataBuffer();
        PairTable pair = new PairTable().init(bb.getInt(bb.position()) + bb.position(), bb);

        assertEquals("key", pair.getKey());
        assertEquals("value", pair.getValue());
    }

    @Test
    public void configTableReadsItsStringVector() {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int[] items = {builder.createString("a"), builder.createString("b")};
        int vector = ConfigTable.createOffsetsVector(builder, items);
        builder.finish(ConfigTable.createConfigTable(builder, 0, vector, (byte) 0, (byte) 0, (byte) 0, 0, 0, 0, 0L, 0));

        ConfigTable table = ConfigTable.getRootAsConfigTable(builder.dataBuffer());

        assertEquals(2, table.getIntField6());
        assertEquals("a", table.getStringElement(0));
        assertEquals("b", table.getStringElement(1));
    }
}
