package app.http.cache;

import android.content.Context;

import java.io.IOException;

import app.http.ConfigHolder;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request that a ConfigHolder sends: it gives the body (getUnit), the key put into the cache-key
 * header, and the address (apply). It also sits in the holder's client as an interceptor, so it sees
 * the request as it goes out.
 */
public abstract class CacheHolder implements Interceptor {

    public ConfigHolder<?> holder;

    public void bind(ConfigHolder<?> holder) {
        this.holder = holder;
    }

    /** The body, built again for each send. */
    public abstract RequestBody getUnit() throws IOException;

    /** The address the request is posted to. */
    public abstract String getUrl();

    public String getKey() {
        return null;
    }

    /** Sets the address on the builder. */
    public void apply(Request.Builder builder) {
        builder.url(getUrl());
    }

    /** Called before each send, before the request is built. */
    public void refresh() {
    }

    public void prepare() {
    }

    /** Adds what the request needs beyond the address and body (headers). */
    public void configure(Context context, Request.Builder builder) {
    }

    public void complete() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
