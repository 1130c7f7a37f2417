/*
 * Downloads a URL into a temporary file beside a target file and moves it into place only after
 * the caller's checks pass. download builds a GET request on one shared, lazily built OkHttpClient
 * and enqueues it, with a new FileDownloader as OkHttp's callback holding the url, target and
 * caller callback. onResponse streams the body to disk, applies the optional length check and asks
 * callback.verify. If verify accepts, it replaces targetFile and calls onSuccess. In every other
 * outcome the caller's Callback is never told: network failure, non-2xx status, I/O error, length
 * mismatch or rejection.
 */
package app.battery.update;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okio.BufferedSink;
import okio.Source;
import okio.Okio;
import okio.BufferedSource;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import app.sdk.core.common.StringDecoder;

public class FileDownloader implements okhttp3.Callback {

    /**
     * Shared by every download once built, so timeout or redirect settings here apply to all
     * requests.
     */
    public static OkHttpClient client;
    public final String url;
    public final File targetFile;
    public final FileDownloader.Callback callback;

    /**
     * Each download gets its own instance, so the url, target and callback of concurrent downloads
     * never mix.
     */
    public FileDownloader(String url, File target, FileDownloader.Callback callback) {
        this.url = url;
        this.targetFile = target;
        this.callback = callback;
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            // 只创建一次客户端，之后复用
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Connect fails after 10 s, each socket read waits at most 20 s and each write 30 s.
            // These limits apply per operation, not to the whole download.
            builder.connectTimeout(10L, TimeUnit.SECONDS);
            builder.readTimeout(20L, TimeUnit.SECONDS);
            builder.writeTimeout(30L, TimeUnit.SECONDS);
            builder.retryOnConnectionFailure(true);
            // 跟随重定向
            builder.followRedirects(true);
            client = builder.build();
        }
        return client;
    }

    /**
     * Returns at once. The outcome arrives later on an OkHttp worker thread through onResponse or
     * onFailure. Request.Builder defaults to GET.
     */
    public static void download(Context context, String url, File target, FileDownloader.Callback callback) {
        // 初始化一个Request
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        Request request = requestBuilder.build();

        // 异步执行，结果回调到新建的FileDownloader
        getClient().newCall(request).enqueue(new FileDownloader(url, target, callback));
    }


    /**
     * Network errors, timeouts and cancelled calls land here and are dropped, so the caller's
     * Callback receives nothing for them.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        // 请求失败时不做处理
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // 响应成功状态
        if (response.isSuccessful()) {
            // 在目标文件所在目录创建一个临时文件，用来存放下载的数据
            File tempFile = File.createTempFile(targetFile.getName(), StringDecoder.decode("TBUZBA=="), targetFile.getParentFile());

            // 获取回调给出的预期长度，如果大于0，进行文件长度校验
            int expectedMd5Length = 0;
            // With a null callback the expected length stays 0, so there is no length check, and
            // verify never runs, so the finished temp file is deleted at the end.
            if (callback != null) {
                expectedMd5Length = callback.getExpectedLength();
            }

            ResponseBody body = response.body();
            BufferedSink fileSink = Okio.buffer(Okio.sink(tempFile));
            BufferedSource bodySource = body.source();
            // With expected length n > 0, Okio's write(Source, n) copies exactly n bytes and
            // throws EOFException if the body ends first. For example, n = 1024 with a 600-byte
            // body lands in the catch, while a 2000-byte body is cut to its first 1024 bytes.
            try {
                // 有预期长度时，只写入指定长度的数据
                if (expectedMd5Length > 0) {
                    // 返回值不用管
                    fileSink.write((bodySource), expectedMd5Length);
                } else {
                    // 返回值不用管
                    fileSink.writeAll(bodySource);
                }

                // 关闭文件，确保数据都写入了
                fileSink.close();
            } catch (IOException e) {
                // Removes the partial file before rethrowing. The finally block still closes the
                // sink and the response.
                tempFile.delete();
                throw e;
            } finally {
                fileSink.close();
                // 关闭响应
                response.close();
            }

            // 校验文件长度
            if (expectedMd5Length > 0 && expectedMd5Length != tempFile.length()) {
                // 删除文件，并且不回调
                tempFile.delete();
                return;
            }

            // 由传入的回调校验下载的文件
            if ((callback != null && callback.verify(url, tempFile))) {
                // 删除老的文件，并且重命名新的文件
                targetFile.delete();
                tempFile.renameTo(targetFile);
                callback.onSuccess(url, targetFile);
            }

            // After a successful rename the temp path no longer exists. This delete therefore only
            // removes data when verify returned false or the callback is null.
            tempFile.delete();
        } else {
            // Non-2xx responses are only closed to release the connection. No callback follows.
            response.close();
        }
    }

    /**
     * All three methods run on the OkHttp worker thread that delivered the response, in the order
     * getExpectedLength, verify, onSuccess.
     */
    public interface Callback {
        // 获取文件预期的长度，如果大于0，那么先校验下载文件的长度
        int getExpectedLength();

        // 校验下载的文件，返回true则替换目标文件并且回调onSuccess，false则删除临时文件不回调
        boolean verify(String url, File file);

        // 此时的targetFile已被替换为下载的文件
        void onSuccess(String url, File targetFile);
    }
}
