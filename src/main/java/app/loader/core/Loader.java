package app.loader.core;

import app.http.Result;
import app.http.cache.CacheHolder;
import okhttp3.Response;

/**
 * Reads a ConfigHolder's answer into a Result. The holder attaches the request it sends first.
 */
public abstract class Loader<T> {

    public CacheHolder request;

    public void attach(CacheHolder request) {
        this.request = request;
    }

    public abstract Result<T> load(Response response);
}
