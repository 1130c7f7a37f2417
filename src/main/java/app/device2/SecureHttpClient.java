package app.device2;

import java.util.concurrent.TimeUnit;

import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP client of the rule and description queries: posts a JSON body to the server's URL and
 * gives back the reply's text.
 */
public final class SecureHttpClient {
    private static final SecureHttpClient INSTANCE = new SecureHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static SecureHttpClient getInstance() {
        return INSTANCE;
    }

    /**
     * The reply's body, or null when no URL is set, the request fails or the server answers with
     * an error status.
     */
    public String post(String url, String body) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Request request = new Request.Builder().url(url).post(RequestBody.create(body, JSON)).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return response.body().string();
        } catch (Exception e) {
            return null;
        }
    }
}
