/*
 * Callback that receives an OkHttp client builder so it can configure it.
 */
package app.http;

import okhttp3.OkHttpClient;

public interface HeaderConsumer {
    void accept(OkHttpClient.Builder cacheSpec);
}
