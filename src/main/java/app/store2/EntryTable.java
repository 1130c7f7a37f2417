package app.store2;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Table;

/**
 * One element of ItemTable's entry vector (slot 12). Its own fields are read by no caller, so only
 * the binding to its position in the buffer is here.
 */
public final class EntryTable extends Table {

    public final EntryTable assign(final int _i, final ByteBuffer _bb) {
        bb_pos = _i;
        bb = _bb;
        return this;
    }
}
