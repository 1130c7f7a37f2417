package app.analytics.events.wire;

import java.nio.ByteBuffer;

import lib.binary.buffer.BufferRecord;

public final class RecordReader extends BufferRecord {
    public String readString() {
        int pos = fieldOffset(4);
        return pos != 0 ? stringAt(position + pos) : null;
    }

    public RecordReader init(int position, ByteBuffer buf) {
        this.position = position;
        buffer = buf;
        return this;
    }

    public String readSecondString() {
        int pos = fieldOffset(6);
        return pos != 0 ? stringAt(position + pos) : null;
    }
}
