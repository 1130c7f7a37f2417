/*
 * Keeps string values in two kinds of store. putStoredValue and getStoredValue write and read one
 * key of a named store through ErrorReporter, passing the value through ApkUtils.encrypt on write
 * and ApkUtils.running on read. The two property methods work on a JSON object read from a
 * property by ActionType.readProperty, and they take the class lock so they never interleave with
 * each other. Every method swallows any Throwable, so callers see only null on a failed read and
 * nothing at all on a failed write.
 */
package com.alipay.apmobilesecuritysdk.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import sdk.security.common.core.crypto.ApkUtils;
import sdk.security.common.core.store.ActionType;
import sdk.security.common.core.store.ErrorReporter;
import sdk.security.common.core.store.StorageChecker;
import sdk.security.common.core.text.ActionItem;

public class KeyValueStore {
    /**
     * Does nothing when storeName or key is empty or context is null; the single pair is wrapped
     * in a map because ErrorReporter.putValues takes a map.
     */
    public static void putStoredValue(Context context, String storeName, String key, String value) {
        if (!ActionItem.isEmpty(storeName) && !ActionItem.isEmpty(key) && context != null) {
            try {
                value = ApkUtils.encrypt(ApkUtils.getContext(), value);
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put(key, value);
                ErrorReporter.putValues(context, storeName, hashMap);
            } catch (Throwable ignored) {
            }
        }
    }

    public static String getStoredValue(Context context, String storeName, String key) {
        if (context != null && !ActionItem.isEmpty(storeName) && !ActionItem.isEmpty(key)) {
            try {
                // An absent key comes back as the empty default, which the next check turns into
                // null, so null means both missing and failed.
                String value = ErrorReporter.getValue(context, storeName, key, "");
                if (ActionItem.isEmpty(value)) {
                    return null;
                }
                return ApkUtils.running(ApkUtils.getContext(), value);
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    public static void putSystemPropertyValue(String propertyName, String key, String value) {
        synchronized (KeyValueStore.class) {
            if (!ActionItem.isEmpty(propertyName) && !ActionItem.isEmpty(key)) {
                try {
                    String readProperty = ActionType.readProperty(propertyName);
                    JSONObject json = new JSONObject();
                    // Property text that is present but not valid JSON is replaced by an empty
                    // object instead of failing the whole call.
                    if (ActionItem.isNotEmpty(readProperty)) {
                        try {
                            json = new JSONObject(readProperty);
                        } catch (Exception ignored) {
                            json = new JSONObject();
                        }
                    }
                    // The encrypted value goes under key, replacing any earlier value for that key
                    // in the object.
                    json.put(key, ApkUtils.encrypt(ApkUtils.getContext(), value));
                    json.toString();
                    // Drops the property and its copy on external storage
                    try {
                        System.clearProperty(propertyName);
                    } catch (Throwable ignored) {
                    }
                    if (StorageChecker.isReady()) {
                        // The file sits at .SystemConfig/<propertyName> under external storage and
                        // is removed only when it exists as a regular file.
                        String path = ".SystemConfig" + File.separator + propertyName;
                        try {
                            if (StorageChecker.isReady()) {
                                File file = new File(Environment.getExternalStorageDirectory(), path);
                                if (file.exists() && file.isFile()) {
                                    file.delete();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }

    public static String getSystemPropertyValue(String propertyName, String key) {
        synchronized (KeyValueStore.class) {
            if (!ActionItem.isEmpty(propertyName) && !ActionItem.isEmpty(key)) {
                try {
                    String readProperty = ActionType.readProperty(propertyName);
                    if (ActionItem.isEmpty(readProperty)) {
                        return null;
                    }
                    // getString throws when the key is missing, and the catch below turns that
                    // into null.
                    String value = new JSONObject(readProperty).getString(key);
                    if (ActionItem.isEmpty(value)) {
                        return null;
                    }
                    return ApkUtils.running(ApkUtils.getContext(), value);
                } catch (Throwable ignored) {
                    return null;
                }
            }
            return null;
        }
    }
}
