/*
 * Stand-in for the internals of Alipay's device-security SDK (outside code, not served) that its KeyValueStore
 * (com.alipay.apmobilesecuritysdk.storage) calls. Only those members.
 */
package sdk.security.common.core.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/** Values kept in the named SharedPreferences file. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void putValues(Context context, String storeName, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(storeName, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> e : values.entrySet()) editor.putString(e.getKey(), e.getValue());
        editor.apply();
    }

    public static String getValue(Context context, String storeName, String key, String defaultValue) {
        return context.getSharedPreferences(storeName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
