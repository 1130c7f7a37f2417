package app.task2;

import app.net.ApiException;

/** Decodes a response text (from the cache or the network) into the task's result. */
public interface ThrowingBiFunction<T> {

    T apply(boolean fromCache, String text) throws ApiException;

}
