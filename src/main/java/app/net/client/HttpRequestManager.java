/*
 * Sends HTTP requests through a shared OkHttp client and turns each outcome into an HttpResponse
 * holding the body bytes, the HTTP status and a result code. One process-wide instance from
 * getInstance keeps the application context, whose headers go on every request, and a URL-keyed
 * map of callbacks. request builds a RequestTask and runs executeRequest on the calling thread.
 * call() runs the same path but turns thrown exceptions into result -3, then hands the response to
 * the callback registered for the task's URL. The int mode chosen per task decides whether a body
 * is sent and how request and response bytes are transformed.
 */
package app.net.client;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLException;

import app.http.ContextHeaders;
import app.sdk.core.common.StringDecoder;
import app.core.loader.AppSdk;
import sdk.io.common.streams.ByteStreams;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Request;
import okhttp3.ResponseBody;
import java.security.cert.CertificateException;
import android.accounts.NetworkErrorException;

public class HttpRequestManager {
    /**
     * Media type given to every posted body, parsed once when the class loads.
     */
    public static final MediaType level3;
    public static HttpRequestManager instance;
    /**
     * Callbacks keyed by request URL and read only in RequestTask.call, so a task run through
     * request never triggers one; the map starts empty.
     */
    public final HashMap<String, ResponseCallback> callbacks;
    public Context context;

    static {
        StringDecoder.decode("");
        level3 = MediaType.parse(StringDecoder.decode(""));
    }

    public HttpRequestManager() {
        Executors.newFixedThreadPool(8);
        this.callbacks = new HashMap<>();
    }

    /**
     * The second null check, made under the class lock, stops two threads that both passed the
     * first check from each building an instance. The context is read from AppSdk only at
     * creation.
     */
    public static HttpRequestManager getInstance() {
        if (instance == null) {
            synchronized (HttpRequestManager.class) {
                if (instance == null) {
                    instance = new HttpRequestManager();
                    instance.context = AppSdk.getContext();
                }
            }
        }
        return instance;
    }

    /**
     * Runs executeRequest directly on the caller's thread, so exceptions thrown while building the
     * request propagate instead of becoming -3, and no callback fires.
     */
    public HttpResponse request(String url, byte[] body, int method, ArrayMap<String, String> headers) {
        return RequestTask.execute(new RequestTask(url, body, method, headers));
    }

    /**
     * One request's URL, body, mode and extra headers, runnable directly or as a Callable.
     */
    public class RequestTask implements Callable<HttpResponse> {
        public ArrayMap<String, String> headers;
        public byte[] body;
        public int method;
        public String url;

        public RequestTask(String url, byte[] body, int method, ArrayMap<String, String> headers) {
            this.url = url;
            this.body = body;
            this.method = method;
            // Copies the caller's map so later edits to it don't change this task; a null map
            // leaves headers null and only context headers are sent.
            if (headers != null) {
                this.headers = new ArrayMap<>(headers);
            }
        }

        public static HttpResponse execute(RequestTask task) {
            return task.executeRequest();
        }

        @Override
        public HttpResponse call() {
            HttpResponse httpResponse;
            try {
                httpResponse = executeRequest();
            } catch (Exception e) {
                httpResponse = new HttpResponse();
                httpResponse.resultCode = -3;
            }
            ResponseCallback cb = null;
            // A null or empty URL skips the lookup, so no callback runs.
            if (!TextUtils.isEmpty(this.url)) {
                cb = (ResponseCallback) getCallbacks(HttpRequestManager.this).get(this.url);
            }
            if (cb != null) {
                cb.onResponse(httpResponse);
            }
            return httpResponse;
        }

        public final void onResponseReceived(Response httpConnection) {
        }

        // Transforms the payload according to the request mode.
        public final byte[] encodeBody(byte[] src) {
            if (src == null) {
                return null;
            }
            PayloadWriter vWriter = new PayloadWriter(src);
            switch (this.method) {
                case 1:
                    vWriter.scramble();
                    vWriter.permute();
                    break;
                case 2:
                    vWriter.mask(5, 94);
                    break;
            }
            return vWriter.getData();
        }

        /**
         * The stream may already be wrapped in GZIPInputStream by executeRequest; the mode's
         * transform is applied on top of that wrapper.
         */
        public final byte[] readBytes(InputStream inputStream) {
            if (inputStream == null) {
                return null;
            }
            switch (this.method) {
                case 1:
                    return GzipUtil.inflate(inputStream);
                case 2:
                    return GzipUtil.gunzip(inputStream);
                default:
                    return GzipUtil.readBytes(inputStream);
            }
        }

        // Modes 4 and 5 are sent without a request body.
        public final int uploadFlag() {
            int flag = 0;
            if (this.method == 4 || this.method == 5) {
                flag = 1;
            }
            return flag;
        }

        public final HttpResponse executeRequest() {
            HttpResponse ret = new HttpResponse();
            OkHttpClient httpRequest = NetworkClient.getClient();
            Request.Builder headerBuilder = new Request.Builder();
            // Context headers come first, then task headers through addHeader, which appends
            // rather than replaces, so a name present in both is sent twice.
            ContextHeaders.addHeaders(HttpRequestManager.getContext(HttpRequestManager.this), headerBuilder);
            if (this.headers != null) {
                for (int i = 0; i < this.headers.size(); i++) {
                    headerBuilder.addHeader(this.headers.keyAt(i), this.headers.valueAt(i));
                }
            }
            // With flag 1 the builder keeps OkHttp's default GET method; otherwise the encoded
            // body is POSTed as level3.
            if (uploadFlag() == 1) {
                headerBuilder.url(this.url);
            } else {
                byte[] realBody = encodeBody(this.body);
                RequestBody bodyEncoder = RequestBody.create(HttpRequestManager.level3, realBody);
                headerBuilder.url(this.url);
                headerBuilder.post(bodyEncoder);
            }
            Request request = headerBuilder.build();
            Response connection = null;
            try {
                // If execute throws, mapError may set statusCode and connection stays null, so the
                // result becomes -2; e.g. UnknownHostException gives statusCode -11, resultCode
                // -2.
                connection = NetworkClient.execute(httpRequest, request);
            } catch (Exception e) {
                e.toString();
                mapError(HttpRequestManager.this, ret, e);
            }
            if (connection == null) {
                ret.resultCode = -2;
                return ret;
            }
            onResponseReceived(connection);
            int statusCode = connection.code();
            // An HTTP code of -1 is stored as -2; resultCode still becomes -5 because -1 is below
            // 200.
            if (statusCode == -1) {
                ret.statusCode = -2;
            } else {
                ret.statusCode = statusCode;
            }
            // Only 2xx codes go on to reading; e.g. 404 leaves resultCode -5, statusCode 404, data
            // null.
            ret.resultCode = (statusCode < 200 || statusCode >= 300) ? -5 : 0;
            if (ret.resultCode == 0) {
                FilterInputStream inputStream = null;
                try {
                    ResponseBody responseBody = connection.body();
                    CountingInputStream countingStream = new CountingInputStream(responseBody.byteStream());
                    if (NetworkClient.isGzipped(connection)) {
                        inputStream = new GZIPInputStream(countingStream);
                    } else {
                        inputStream = countingStream;
                    }
                    ret.data = readBytes(inputStream);
                    // A 2xx response whose body reads as null or empty is reported as -6, not
                    // success.
                    if (ret.data == null || ret.data.length <= 0) {
                        ret.resultCode = -6;
                    } else {
                        ret.resultCode = 0;
                    }
                    // Reached only when reading succeeded; the finally block closes the stream
                    // however the try ends.
                    connection.close();
                } catch (Exception e2) {
                    // Failures while reading or decompressing give -3, and statusCode keeps the
                    // HTTP code.
                    ret.resultCode = -3;
                } finally {
                    ByteStreams.closeQuietly(inputStream);
                }
            }
            return ret;
        }
    }

    // Stores a negative status code for known network failures; other exceptions leave it unchanged.
    public final void mapExceptionToCode(HttpResponse resultHeaders, Exception e) {
        int errorCode;
        // Tests run in order and the first match wins; e.g. ConnectException, a SocketException
        // subclass, maps to -14.
        if (e instanceof SocketTimeoutException) {
            errorCode = -10;
        } else if (e instanceof UnknownHostException) {
            errorCode = -11;
        } else if (e instanceof UnknownServiceException) {
            errorCode = -12;
        } else if (e instanceof ProtocolException) {
            errorCode = -13;
        } else if (e instanceof SocketException) {
            errorCode = -14;
        } else if (e instanceof SSLException) {
            errorCode = -15;
        } else if (e instanceof CertificateException) {
            errorCode = -16;
        } else if (!(e instanceof NetworkErrorException)) {
            return;
        } else {
            errorCode = -17;
        }
        resultHeaders.statusCode = errorCode;
    }

    /**
     * These static accessors let the inner task reach the outer instance's callbacks, error
     * mapping and context.
     */
    public static HashMap getCallbacks(HttpRequestManager manager) {
        return manager.callbacks;
    }

    public static void mapError(HttpRequestManager manager, HttpResponse netEntry, Exception error) {
        manager.mapExceptionToCode(netEntry, error);
    }

    public static Context getContext(HttpRequestManager manager) {
        return manager.context;
    }

    /**
     * resultCode is 0 on success, otherwise -2 (no response), -3 (exception), -5 (non-2xx) or -6
     * (empty body). statusCode holds the HTTP code or a -10 to -17 exception code. -1 in either
     * means it was never set.
     */
    public static class HttpResponse {
        public byte[] data;
        public int resultCode = -1;
        public int statusCode = -1;
    }

    public interface ResponseCallback {
        void onResponse(HttpResponse httpResponse);
    }
}
