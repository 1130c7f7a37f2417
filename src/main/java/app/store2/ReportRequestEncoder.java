package app.store2;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * The device report's table: its fields in slots 0 to 19 in the order encode takes them.
 */
public final class ReportRequestEncoder extends Table {

    public static int encode(FlatBufferBuilder writer, int appId, long timestamp, short protocolVersion, int osName,
            int flags, int networkType, int versionCode, int version, long firstInstallTime, long lastUpdateTime,
            int simIds, int screenInfo, int sdkInt, byte networkCategory, int networkInfo, int simInfo, int brand,
            int manufacturer, int model, int extra) {
        writer.startObject(20);
        writer.addLong(9, lastUpdateTime, 0L);
        writer.addLong(8, firstInstallTime, 0L);
        writer.addLong(1, timestamp, 0L);
        writer.addOffset(19, extra, 0);
        writer.addOffset(18, model, 0);
        writer.addOffset(17, manufacturer, 0);
        writer.addOffset(16, brand, 0);
        writer.addOffset(15, simInfo, 0);
        writer.addOffset(14, networkInfo, 0);
        writer.addInt(12, sdkInt, 0);
        writer.addOffset(11, screenInfo, 0);
        writer.addOffset(10, simIds, 0);
        writer.addOffset(7, version, 0);
        writer.addInt(6, versionCode, 0);
        writer.addOffset(5, networkType, 0);
        writer.addOffset(4, flags, 0);
        writer.addOffset(3, osName, 0);
        writer.addOffset(0, appId, 0);
        writer.addShort(2, protocolVersion, 0);
        writer.addByte(13, networkCategory, 0);
        return writer.endObject();
    }
}
