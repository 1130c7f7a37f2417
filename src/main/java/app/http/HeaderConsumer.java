package app.http;

import transport.HttpRequest;

/**
 * Callback that receives one cache specification per call.
 */
public interface HeaderConsumer {
    void accept(HttpRequest.CacheSpec cacheSpec);
}
