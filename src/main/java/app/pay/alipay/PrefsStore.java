/*
 * Wraps BundleSender reads and writes of a count, timeouts, a flag and a long, each under a
 * decoded key. Getters default to false or 0, except getCount, which passes no default.
 */
package app.pay.alipay;

import app.sdk.core.common.StringDecoder;

/**
 * 本地键值存储的读写封装
 */
public final class PrefsStore {

    public static final PrefsStore INSTANCE = new PrefsStore();

    /**
     * Takes no argument and stores true; no method here writes false.
     */
    public final void putBoolean() {
        BundleSender.INSTANCE.putBoolean(StringDecoder.decode(""), true);
    }

    public final int getCount() {
        return BundleSender.INSTANCE.getInt(StringDecoder.decode(""));
    }

    public final void setCount(int value) {
        BundleSender.INSTANCE.setInt(StringDecoder.decode(""), value);
    }

    public final long getTimeout() {
        return BundleSender.INSTANCE.getLong(StringDecoder.decode(""), 0L);
    }

    public final void setTimeoutMillis(long value) {
        BundleSender.INSTANCE.putLong(StringDecoder.decode(""), value);
    }

    public final boolean getBoolean() {
        return BundleSender.INSTANCE.getBoolean(StringDecoder.decode(""), false);
    }

    public final long getLong() {
        return BundleSender.INSTANCE.getLong(StringDecoder.decode(""), 0L);
    }

    /**
     * Three setters store longs; which of getTimeout or getLong sees them depends on the decoded
     * keys.
     */
    public final void setTimeout(long millis) { BundleSender.INSTANCE.putLong(StringDecoder.decode(""), millis); }

    public final void putLong(long value) { BundleSender.INSTANCE.putLong(StringDecoder.decode(""), value); }
}
