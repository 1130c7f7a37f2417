/*
 * Writes a one-field table between startObject and endObject and returns the finished table's
 * offset in the builder.
 */
package app.store2;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IntTableBuilder extends Table {

    public static int createIntTable(final FlatBufferBuilder builder, final int count) {
        builder.startObject(1);
        // addOffset stores the value as a reference relative to its write position, and a value
        // equal to the default 0 is omitted.
        builder.addOffset(0, count, 0);
        return builder.endObject();
    }
}
