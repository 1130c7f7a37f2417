package app.pay.alipay;

import app.core.util.storage.PreferenceUtils;

/**
 * The pay module's key/value store ({@link PrefsStore} reads and writes through it): the app's default preference
 * file.
 */
public final class BundleSender {

    public static final BundleSender INSTANCE = new BundleSender();

    public final void putBoolean(String key, boolean value) {
        PreferenceUtils.putBoolean(key, value);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return PreferenceUtils.getBoolean(key, defaultValue);
    }

    public final int getInt(String key) {
        return PreferenceUtils.getInt(key, 0);
    }

    public final void setInt(String key, int value) {
        PreferenceUtils.putIntDefault(key, value);
    }

    public final long getLong(String key, long defaultValue) {
        return PreferenceUtils.getLong(key, defaultValue);
    }

    public final void putLong(String key, long value) {
        PreferenceUtils.putLong(key, value);
    }
}
