package app.ui.data;

import android.os.Bundle;

import com.google.common.base.Strings;

import app.sdk.core.common.StringDecoder;
import app.share.params.VerifyRequest;

/**
 * An event for the event log, built as select(name).load(value).put(key) and sent with get().commit(), like the
 * other requests beside app.share.params.ShareParams. The battery monitor and the power-save screen send it with the
 * entry they were opened for.
 */
public class CacheStore extends VerifyRequest {
    public String name;
    public String value;
    public String key;

    public CacheStore select(String name) {
        this.name = name;
        return this;
    }

    public CacheStore load(String value) {
        this.value = value;
        return this;
    }

    public CacheStore put(String key) {
        this.key = key;
        return this;
    }

    public CacheStore get() {
        return this;
    }

    public void commit() {
        build().send();
    }

    @Override
    public int getVersion() {
        // The event's id is not in the tree.
        return 0;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (!Strings.isNullOrEmpty(this.name)) {
            bundle.putString(StringDecoder.decode(""), this.name);
        }
        if (!Strings.isNullOrEmpty(this.value)) {
            bundle.putString(StringDecoder.decode(""), this.value);
        }
        if (!Strings.isNullOrEmpty(this.key)) {
            bundle.putString(StringDecoder.decode(""), this.key);
        }
        return bundle;
    }

    @Override
    public String getPackageName() {
        return StringDecoder.decode("");
    }
}
