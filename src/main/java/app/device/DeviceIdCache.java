/*
 * Builds a DeviceInfo record for the device and keeps it in a static field. get returns the cached
 * record, or fills it once through load when given a non-null context. load reads an id through
 * BundleSender and trims one trailing newline from it. It then pairs the id with the Android ID
 * (stored as both androidId and deviceId), the IMEI and the current time, and stamps a checksum
 * that hash computes over those fields.
 */
package app.device;

import android.content.Context;

import java.util.zip.Adler32;

import app.sdk.core.internal.common.DeviceProps;
import app.sdk.core.internal.common.StringCheck;

public class DeviceIdCache {
    public static final Object LOCK = new Object();
    public static DeviceInfo cached = null;

    /**
     * Locks the class, not LOCK. A null context with an empty cache returns null, and a null
     * result from load is not cached, so a later call tries again.
     */
    public static synchronized DeviceInfo get(Context context) {
        if (cached != null) {
            return cached;
        }
        if (context != null) {
            cached = load(context);
            return cached;
        }
        return null;
    }

    public static DeviceInfo load(Context context) {
        if (context == null) {
            return null;
        }
        synchronized (LOCK) {
            String serialNo = BundleSender.getInstance(context).readId();
            if (StringCheck.isEmpty(serialNo)) {
                return null;
            }
            // Only one newline is removed, so "abc\n\n" becomes "abc\n".
            if (serialNo.endsWith("\n")) {
                serialNo = serialNo.substring(0, serialNo.length() - 1);
            }
            DeviceInfo info = new DeviceInfo();
            long ts = System.currentTimeMillis();
            String androidId = DeviceProps.getAndroidId(context);
            String imei = DeviceProps.getImei(context);
            info.setAndroidId(androidId);
            info.setDeviceId(androidId);
            info.setTimestamp(ts);
            info.setImei(imei);
            info.setId(serialNo);
            long checksum = hash(info);
            info.setChecksum(checksum);
            return info;
        }
    }

    // Adler-32 checksum over the identifying fields
    public static long hash(DeviceInfo info) {
        if (info == null) {
            return 0L;
        }
        // Fields are joined with no separator in the order id, imei, timestamp, androidId,
        // deviceId, and a null field prints as "null"; getBytes uses the platform default charset.
        String payload = String.format("%s%s%s%s%s", info.getId(), info.getImei(), info.getTimestamp(), info.getAndroidId(), info.getDeviceId());
        if (StringCheck.isEmpty(payload)) {
            return 0L;
        }
        Adler32 adler32 = new Adler32();
        adler32.reset();
        adler32.update(payload.getBytes());
        return adler32.getValue();
    }
}
