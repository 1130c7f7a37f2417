package app.battery.report;

import com.google.flatbuffers.FlatBufferBuilder;

import app.codec.bits.ItemTable;

/**
 * An app's usage: its package, the times of its usage events and their types, stored as the
 * codec ItemTable (package name, time vector, type vector).
 */
public final class UsageRecord {
    public final String packageName;
    private final long[] times;
    private final int[] eventTypes;

    public UsageRecord(String packageName, long[] times, int[] eventTypes) {
        this.packageName = packageName;
        this.times = times;
        this.eventTypes = eventTypes;
    }

    public long[] toLongArray() {
        return times;
    }

    public int[] getEventTypeArray() {
        return eventTypes;
    }

    public byte[] toBytes() {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int name = builder.createString(packageName);
        int timeVector = ItemTable.createLongVector(builder, times);
        int typeVector = ItemTable.createIntVector(builder, eventTypes);
        builder.finish(ItemTable.createItem(builder, name, timeVector, typeVector));
        return builder.sizedByteArray();
    }
}
