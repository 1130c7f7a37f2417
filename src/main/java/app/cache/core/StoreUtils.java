package app.cache.core;

import android.text.TextUtils;

import com.google.flatbuffers.FlatBufferBuilder;

import app.battery.report.UsageRecord;
import app.cache.config.CacheConfig;

/**
 * The stats store's rules: the time a row is stamped with, when a stored record is too old to send
 * (older than CacheConfig.weekTtl), which usage records are left out (their package is listed in the
 * setting named) and whether the store works at all (not before the SDK has a context).
 */
public final class StoreUtils {

    private StoreUtils() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static boolean isExpired(long updated, int type) {
        return now() - updated > CacheConfig.weekTtl.millis();
    }

    public static boolean isIgnored(CacheManager manager, UsageRecord record, String settingKey) {
        if (manager == null || record == null || TextUtils.isEmpty(record.packageName)) {
            return false;
        }
        String listed = manager.getSettings().getString(settingKey, null);
        if (TextUtils.isEmpty(listed)) {
            return false;
        }
        for (String name : listed.split(",")) {
            if (record.packageName.equals(name.trim())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDisabled() {
        return CacheManager.getInstance() == null;
    }

    public static byte[] toByteArray(FlatBufferBuilder writer) {
        return writer.sizedByteArray();
    }
}
