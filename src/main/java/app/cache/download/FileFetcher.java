/*
 * Downloads a patch file over HTTP on a background thread and hands it to a callback only when the
 * digest of the downloaded bytes matches the value carried by the patch info. The static fetch
 * lazily creates a Manager, and every later call goes through that same instance. The Manager lets
 * at most one FetchTask run at a time by claiming a shared slot with compare-and-set. Requests
 * that arrive while a task is running are dropped. Each FetchTask retries its download, and the
 * slot is freed once the task ends, whatever the outcome.
 */
package app.cache.download;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import app.cache.patch.model.FileCallback;
import callback.PatchInfo;
import app.net.client.ActionType;
import sdk.io.common.streams.ByteStreams;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import app.sdk.core.common.StringDecoder;
import bolts.Continuation;
import bolts.Task;

@SuppressLint("LongLogTag")
public final class FileFetcher {
    public static Fetcher fetcher;

    public static final class FetchTask implements Callable {
        public OkHttpClient client;
        public PatchInfo info;
        public final File file;
        public FileCallback callback;

        public FetchTask(OkHttpClient httpRequest, PatchInfo patchInfo, File file, FileCallback callback) {
            this.client = httpRequest;
            this.info = patchInfo;
            this.file = file;
            this.callback = callback;
        }

        // Up to three attempts, waiting a little longer after each failed one.
        @Override
        public final Object call() {
            int i = 0;
            boolean success = false;
            while (i < 3) {
                if (download()) {
                    success = true;
                    break;
                }
                i++;
                // The wait grows linearly: 1 s, then 2 s, then 3 s, and the 3 s sleep also follows
                // the third failure before giving up.
                SystemClock.sleep(i * 1000);
            }
            // When all attempts fail, the callback is not called at all.
            if (success) {
                callback.onFetched(file);
            }
            return null;
        }

        // Writes the response body into the file and checks its digest against the expected value.
        public final boolean download() {
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                MessageDigest instance = MessageDigest.getInstance(StringDecoder.decode(""));
                // Opening the stream truncates the file before the request is made, so a failed
                // attempt may leave a partial file, which the next attempt overwrites.
                fileOutputStream = new FileOutputStream(file);
                Request.Builder builder = new Request.Builder();
                // The request URL is whatever getVersion returns.
                builder.url(this.info.getVersion());
                // The call runs synchronously on the background thread; a null body would throw
                // here and fall into the generic catch as a failure.
                inputStream = this.client.newCall(builder.build()).execute().body().byteStream();
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                    // The digest is fed exactly the bytes written, so it covers the file's full
                    // contents.
                    instance.update(bArr, 0, read);
                }
                String encode = ActionType.encode(instance.digest());
                String tinkerId = this.info.getTinkerId();
                // A mismatch counts as a failed attempt, so call retries the download.
                if (encode == null || !encode.equals(tinkerId)) {
                    return false;
                }
                return true;
            } catch (IOException | NoSuchAlgorithmException exception) {
                ReportSender.sendPair(StringDecoder.decode(""), exception.getMessage());
                return false;
            } catch (Exception exception) {
                return false;
            } finally {
                if (fileOutputStream != null) {
                    ByteStreams.closeOutputQuietly(fileOutputStream);
                }
                if (inputStream != null) {
                    ByteStreams.closeQuietly(inputStream);
                }
            }
        }
    }

    public static final class Manager implements Fetcher {
        /**
         * Holds the running task; null means the manager is idle.
         */
        public final AtomicReference<FetchTask> current = new AtomicReference<>(null);
        public final OkHttpClient client = new OkHttpClient.Builder().build();

        @Override
        public final void fetch(PatchInfo patchInfo, File file, FileCallback fileCallback) {
            final FetchTask fetchTask = new FetchTask(this.client, patchInfo, file, fileCallback);
            // This succeeds only when idle, so a request made during a running download is
            // discarded and its callback never fires.
            if (this.current.compareAndSet(null, fetchTask)) {
                Task.callInBackground(fetchTask).continueWith(new Continuation() {
                    @Override
                    public final Object then(Task taskExecutor) {
                        // continueWith runs even if the task threw, and the slot is cleared only
                        // if it still holds this task.
                        Manager.this.current.compareAndSet(fetchTask, null);
                        return null;
                    }
                });
            }
        }
    }

    public interface Fetcher {
        void fetch(PatchInfo patchInfo, File file, FileCallback fileCallback);
    }

    public static void fetch(PatchInfo patchInfo, File file, FileCallback fileCallback) {
        if (fetcher == null) {
            fetcher = new Manager();
        }
        fetcher.fetch(patchInfo, file, fileCallback);
    }
}
