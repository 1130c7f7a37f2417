package app.device;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The device id kept in the app's preferences (the serial the id server gave); readId() is null while
 * none has been stored.
 */
public final class BundleSender {
    public static final String PREFS_NAME = "device_ids";
    public static final String KEY_SERIAL = "serial";
    private static volatile BundleSender instance;
    private final SharedPreferences prefs;

    private BundleSender(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static BundleSender getInstance(Context context) {
        if (instance == null) {
            synchronized (BundleSender.class) {
                if (instance == null) {
                    instance = new BundleSender(context);
                }
            }
        }
        return instance;
    }

    public String readId() {
        return prefs.getString(KEY_SERIAL, null);
    }
}
