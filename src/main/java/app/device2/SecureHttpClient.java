package app.device2;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The HTTP client of the rule and description queries (CloudQueryClient, PathQueryParser,
 * DescQuerySync): posts a JSON body and hands back the answer text. An empty URL (the server is
 * not configured) or a failed request gives null, which the callers read as "no answer" and
 * fall back to their local rules.
 */
public final class SecureHttpClient {
    private static final SecureHttpClient instance = new SecureHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public static SecureHttpClient getInstance() {
        return instance;
    }

    public String post(String url, String body) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(body == null ? "" : body, JSON))
                .build();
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
