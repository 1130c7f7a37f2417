package app.net.client;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The OkHttp client that HttpRequestManager's requests share, and the blocking call it makes with it.
 */
public final class NetworkClient {
    private static OkHttpClient client;

    private NetworkClient() {
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static Response execute(OkHttpClient client, Request request) throws IOException {
        return client.newCall(request).execute();
    }

    // OkHttp unpacks gzip itself when it asked for it, and then drops the header; this is the case it did not.
    public static boolean isGzipped(Response response) {
        return "gzip".equalsIgnoreCase(response.header("Content-Encoding"));
    }
}
