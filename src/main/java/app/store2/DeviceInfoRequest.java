/*
 * Builds the FlatBuffers payload for a device-information request identified by protocol id 7. The
 * constructor hands the base request a fixed name and the NetInfo task that created it.
 * buildPayload gathers app id, version codes, install and update times, SIM ids, network category
 * and build strings, writes the strings and nested objects into the builder first, and passes
 * their offsets to ReportRequestEncoder before finishing the buffer.
 */
package app.store2;

import android.content.Context;
import android.os.Build;

import app.cache.core.task.NetInfo;
import app.core.loader.AppSdk;
import net.obrodex.NetworkUtils;
import app.core.loader.util.AppInfo;
import com.google.flatbuffers.FlatBufferBuilder;

public final class DeviceInfoRequest extends BaseRequest {
    public DeviceInfoRequest(Context context, NetInfo netInfo) {
        super(context, "AC", netInfo);
    }

    @Override
    public final byte getProtocolId() {
        return 7;
    }

    @Override
    public final byte[] buildPayload() {
        FlatBufferBuilder byteWriter = new FlatBufferBuilder();
        int appId = BaseRequest.getAppId(byteWriter);
        short protocolVersion = BaseRequest.getProtocolVersion();
        int flags = BaseRequest.getFlags(byteWriter);
        int networkType = getNetworkType(byteWriter);
        int versionCode = AppSdk.getVersionCode();
        int version = BaseRequest.getVersion(byteWriter);
        long firstInstallTime = AppInfo.getFirstInstallTime(getContext());
        long lastUpdateTime = AppInfo.getLastUpdateTime(getContext());
        int[] simIds = BaseRequest.getSimIds(byteWriter);
        // A null SIM id array becomes offset 0 rather than an encoded vector, so the encoder
        // receives no vector for it.
        int encodeIntArray = simIds != null ? PayloadEncoder.encodeIntArray(byteWriter, simIds) : 0;
        byte networkCategory = NetworkUtils.getNetworkCategory(getContext());
        String str = Build.BRAND;
        // Strings are created before encode runs, because FlatBuffers does not allow building a
        // string while a table is open.
        int stringIndex = byteWriter.createString(str);
        String str2 = Build.MANUFACTURER;
        int stringIndex2 = byteWriter.createString(str2);
        String str3 = Build.MODEL;
        int stringIndex3 = byteWriter.createString(str3);
        int stringIndex4 = byteWriter.createString("");
        // Java evaluates these arguments left to right before encode is called, so the OS name,
        // screen, network and SIM objects are written into the builder before the report table
        // starts; the timestamp is taken at build time.
        byteWriter.finish(ReportRequestEncoder.encode(byteWriter, appId, System.currentTimeMillis(), protocolVersion, BaseRequest.getOsName(byteWriter), flags, networkType, versionCode, version, firstInstallTime, lastUpdateTime, encodeIntArray, getScreenInfo(byteWriter), Build.VERSION.SDK_INT, networkCategory, getNetworkInfo(byteWriter), getSimInfo(byteWriter), stringIndex, stringIndex2, stringIndex3, stringIndex4));
        // sizedByteArray copies out only the finished bytes, not the whole backing buffer.
        return byteWriter.sizedByteArray();
    }
}
