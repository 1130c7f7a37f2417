package app.store2;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches one config file from the config server (its key posted to serverUrl), reads the answer as
 * properties and has FileSaveTask put them in place. Status: 1 queued, 2 running, 16 cancelled
 * (nothing more is done), 64 done, 128 failed. Earlier queued tasks run first.
 */
public final class DownloadTask implements Runnable, Comparable<DownloadTask> {

    /** The config server's address: held in the SDK's config (hidden in this source); a run or test sets it. */
    public static volatile String serverUrl = "";

    private static final AtomicInteger SEQUENCE = new AtomicInteger();
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).build();

    public final TempFile info;
    public final UpdateCallback callback;
    public final AtomicInteger status = new AtomicInteger(1);
    private final int order = SEQUENCE.incrementAndGet();

    public DownloadTask(TempFile info, UpdateCallback callback) {
        this.info = info;
        this.callback = callback;
    }

    public void setStatus(int value) {
        status.set(value);
    }

    @Override
    public int compareTo(DownloadTask other) {
        return Integer.compare(order, other.order);
    }

    @Override
    public void run() {
        if (!status.compareAndSet(1, 2)) {
            return;
        }
        boolean saved = false;
        Properties properties = fetch(info.record.key);
        if (properties != null && status.get() == 2) {
            FileSaveTask save = new FileSaveTask(new PropertiesFile(info.file, properties, info.record));
            save.run();
            saved = save.state.get() == 64;
        }
        synchronized (CacheManager.otherLock) {
            CacheManager.Holder.getInstance().tasks.remove(info.record.key);
        }
        if (status.get() == 16) {
            return;
        }
        setStatus(saved ? 64 : 128);
        if (saved) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }

    /** Posts the key to the config server; its answer read as properties, or null when it fails. */
    public static Properties fetch(String key) {
        String url = serverUrl;
        if (url == null || url.isEmpty() || key == null) {
            return null;
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(url)
                .post(RequestBody.create(key.getBytes(StandardCharsets.UTF_8), MediaType.parse("text/plain; charset=utf-8")))
                .build();
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            Properties properties = new Properties();
            properties.load(new StringReader(body.string()));
            return properties;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
