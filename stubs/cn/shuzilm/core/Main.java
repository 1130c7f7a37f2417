// Stand-in for the Shuzilm device-fingerprint SDK (cn.shuzilm.core), an outside service that can't be had.
// Only the members the app calls. It answers as the SDK does without its server: it keeps the settings and
// data it is given, has no query id (null, the listener is never called) and no event answer.
package cn.shuzilm.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Main {
    private static final Map<String, String> config = new HashMap<>();
    private static final Map<String, String> data = new HashMap<>();

    private Main() {
    }

    public static synchronized void init(Context context, String key) {
    }

    public static synchronized void setConfig(String key, String value) {
        config.put(key, value);
    }

    public static synchronized int setData(String key, String value) {
        data.put(key, value);
        return 0;
    }

    public static String getQueryID(Context context, String channel, String message) {
        return null;
    }

    public static Map getQueryID(Context context, String channel, String message, int type, Listener listener) {
        return null;
    }

    public static Map onEvent(Context context, String action, String value, int type, Listener listener) {
        return null;
    }
}
