package app.http;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import app.http.cache.CacheHolder;
import app.device.DeviceIdUtil;
import app.loader.core.Loader;
import app.core.loader.AppSdk;
import net.obrodex.NetworkUtils;
import net.sessioncache.CacheHelper;
import net.sessioncache.HostCache;
import net.ixveno.TimingEventListener;
import net.ixveno.TimingListenerFactory;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;
import app.sdk.core.common.StringDecoder;
import okhttp3.RequestBody;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.ResponseBody;

public class ConfigHolder<T> {

    public final Context context;
    public Loader<T> loader;
    public CacheHolder cacheRequest; // 当前被哪个CacheRequest持有
    public ActionType actionType;
    public boolean retryEnabled;

    public OkHttpClient client;
    public CallTask task;
    public boolean canceled;
    public static OkHttpClient primaryClient , secondaryClient;

    public static class BundleSender implements Dns {

        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            try {
                List<InetAddress> ipAddress = Dns.SYSTEM.lookup(hostname);
                return HostCache.resolve(hostname, hostname, ipAddress);
            } catch (UnknownHostException e) {
                List<InetAddress> cached = HostCache.getAddresses(hostname);
                if (cached == null || cached.isEmpty()) {
                    throw e;
                }
                return cached;
            }
        }
    }

    public static OkHttpClient fetchPrimary(CacheHolder req, HeaderConsumer consumer) {
        OkHttpClient.Builder httpBuilder = primaryClient.newBuilder();
        httpBuilder.addInterceptor(req);
        httpBuilder.eventListenerFactory(new TimingListenerFactory(true));
        if (System.currentTimeMillis() - AppSdk.getLastRefreshTime() > 20*1000) {
            httpBuilder.dns(new BundleSender());
        }
        if (consumer != null) {
            consumer.accept(httpBuilder);
        }
        return httpBuilder.build();
    }

    public static OkHttpClient fetchSecondary(CacheHolder req , HeaderConsumer consumer) {
        OkHttpClient.Builder httpBuilder = secondaryClient.newBuilder();
        httpBuilder.addInterceptor(req);
        httpBuilder.eventListenerFactory(new TimingListenerFactory(true));
        if (System.currentTimeMillis() - AppSdk.getLastRefreshTime() > 20*1000) {
            httpBuilder.dns(new BundleSender());
        }
        if (consumer != null) {
            consumer.accept(httpBuilder);
        }
        return httpBuilder.build();
    }

    public static void setMetricsCallback(MetricsCallback callback) {
        TimingEventListener.addCallback(callback);
    }

    public ConfigHolder(Context context , CacheHolder request, Loader<T> loader) {
        this(context,request, loader, false, null);
    }

    public ConfigHolder(Context context, CacheHolder request, Loader<T> loader, boolean retryEnabled,
            HeaderConsumer consumer) {
        this(context,request, loader, retryEnabled, consumer, "");
    }

    public ConfigHolder(Context context, CacheHolder request, Loader<T> loader, boolean retryEnabled,
            HeaderConsumer consumer, String profile) {
        this.context = context;
        this.retryEnabled = retryEnabled;
        this.loader = loader;
        this.cacheRequest = request;
        loader.attach(request);
        request.bind(this);
        if (StringDecoder.decode("").equals(profile)) {
            if(primaryClient == null) {
                TimeUnit timeUnit = TimeUnit.SECONDS;
                SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
                ThreadPoolExecutor enumThreadPoolExec = new ThreadPoolExecutor(0, 20, 10L, timeUnit, queue, Util.threadFactory(StringDecoder.decode(""), false));
                Dispatcher mRequestQueue = new Dispatcher(enumThreadPoolExec);
                mRequestQueue.setMaxRequests(64);
                mRequestQueue.setMaxRequestsPerHost(16);
                OkHttpClient.Builder defaultHttpBuilder = new OkHttpClient.Builder();
                defaultHttpBuilder.retryOnConnectionFailure(true);
                defaultHttpBuilder.dispatcher(mRequestQueue);
                defaultHttpBuilder.connectTimeout(60L, timeUnit);
                defaultHttpBuilder.readTimeout(60L, timeUnit);
                defaultHttpBuilder.writeTimeout(60L, timeUnit);
                defaultHttpBuilder.connectionPool(new ConnectionPool(1, 1L, timeUnit));
                defaultHttpBuilder.hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public final boolean verify(String str, SSLSession sSLSession) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(str, sSLSession);
                    }
                });
                defaultHttpBuilder.followSslRedirects(true);
                try {
                    primaryClient = defaultHttpBuilder.build();
                } catch (AssertionError e) {
                    defaultHttpBuilder.protocols(Collections.unmodifiableList(Collections.singletonList(Protocol.HTTP_1_1)));
                    primaryClient = defaultHttpBuilder.build();
                }
            }
            client = fetchPrimary(cacheRequest, consumer);
            if ((System.currentTimeMillis() - AppSdk.getLastRefreshTime()) <= 20*1000) {
               return;
            }
        } else {
            if(secondaryClient == null) {
                TimeUnit timeUnit = TimeUnit.SECONDS;
                SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
                ThreadPoolExecutor enumThreadPoolExec = new ThreadPoolExecutor(0, 20, 10L, timeUnit, queue, Util.threadFactory(StringDecoder.decode(""), false));
                Dispatcher mRequestQueue = new Dispatcher(enumThreadPoolExec);
                mRequestQueue.setMaxRequests(64);
                mRequestQueue.setMaxRequestsPerHost(16);
                OkHttpClient.Builder defaultHttpBuilder = new OkHttpClient.Builder();
                defaultHttpBuilder.retryOnConnectionFailure(true);
                defaultHttpBuilder.dispatcher(mRequestQueue);
                defaultHttpBuilder.connectTimeout(60L, timeUnit);
                defaultHttpBuilder.readTimeout(60L, timeUnit);
                defaultHttpBuilder.writeTimeout(60L, timeUnit);
                defaultHttpBuilder.connectionPool(new ConnectionPool(1, 1L, timeUnit));
                defaultHttpBuilder.hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public final boolean verify(String str, SSLSession sSLSession) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(str, sSLSession);
                    }
                });
                defaultHttpBuilder.followSslRedirects(true);
                try {
                    secondaryClient = defaultHttpBuilder.build();
                } catch (AssertionError e) {
                    defaultHttpBuilder.protocols(Collections.unmodifiableList(Collections.singletonList(Protocol.HTTP_1_1)));
                    secondaryClient = defaultHttpBuilder.build();
                }
            }
            client = fetchSecondary(cacheRequest, consumer);
            if ((System.currentTimeMillis() - AppSdk.getLastRefreshTime()) <= 20*1000) {
                return;
            }
        }
        CacheHelper.patchSocketFactory(client.sslSocketFactory());
    }

    public final Request makeRequest(CacheHolder request) throws IOException {
        RequestBody body = request.getUnit();
        String deviceId = DeviceIdUtil.getId(getContext());
        String key = request.getKey();
        String cacheKey = key != null ? deviceId + StringDecoder.decode("") + key : deviceId;
        Request.Builder mBuilder = new Request.Builder();
        mBuilder.post(body);
        mBuilder.cacheControl(CacheControl.FORCE_NETWORK);
        mBuilder.url(StringDecoder.decode(""));
        mBuilder.header(StringDecoder.decode(""), cacheKey);
        request.apply(mBuilder);
        request.prepare();
        request.configure(context , mBuilder);
        request.complete();
        return mBuilder.build();
    }

    public void enqueue(ResultCallback<T> callback) {
        task = new CallTask(context , cacheRequest, actionType, client, callback, retryEnabled);
        task.start();
    }

    public Context getContext() {
        return context;
    }

    public final void setResponse(Response response) {
        // no-op
    }

    public Result<T> execute() {
        Result<T> httpResponse = null;
        Response response = null;
        boolean hasCanceled = retryEnabled;
        try {
            checkCanceled();
            cacheRequest.refresh();
            Request requestFactory = makeRequest(cacheRequest);
            checkCanceled();
            response = client.newCall(requestFactory).execute();
            if (response != null) {
                int code = response.code();
                if (isHttpError(code)) {
                    httpResponse = new Result<>(-2, code);
                    return httpResponse;
                }
            }
            checkCanceled();
            httpResponse = handleResponse(null, response);
        } catch (Exception e) {
            int code = response != null ? response.code() : 0;
            httpResponse = new Result<>(-1, code, e);
        }
        boolean isClientError = httpResponse.code == -1;
        if (isClientError && hasCanceled) {
        }
        return httpResponse;
    }

    public static boolean isHttpError(int code) {
        return code >= 400;
    }

    public static CacheHolder requestOf(ConfigHolder holder) {
        return holder.cacheRequest;
    }

    public static void checkCanceledOf(ConfigHolder holder) {
        holder.checkCanceled();
    }

    public static void setResponseOf(ConfigHolder holder, Response response) {
        holder.setResponse(response);
    }

    public static Request makeRequestFor(ConfigHolder holder, CacheHolder request) throws IOException {
        return holder.makeRequest(request);
    }

    public Result<T> handleResponse(ResultCallback<T> callback, Response response) {
        checkCanceled();
        ResponseBody body = response.body();
        if (body != null) {
            body.contentLength();
        }
        checkCanceled();
        int code = response.code();
        if (isHttpError(code)) {
            Result<T> httpResponse = new Result<>(-2, code);
            if (callback != null) {
                callback.onError(new ApiException(StringDecoder.decode("") + code));
            }
            return httpResponse;
        }

        checkCanceled();
        Result<T> httpResponse = loader.load(response);
        if (httpResponse != null) {
            httpResponse.status = code;
        }
        if (callback != null) {
            callback.onResult(httpResponse);
        }
        return httpResponse;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public final void checkCanceled() {
        if (canceled) {
            throw sneakyThrow(new NetworkException());
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    public class CallTask implements Callback {

        public boolean retryOnFailure;
        public ResultCallback<T> callback;
        public Call call;
        public ActionType actionType;
        public CacheHolder cacheRequest;
        public int retryCount;
        public OkHttpClient client;
        public Context context;
        public CallTask(Context context , CacheHolder req, ActionType actionType, OkHttpClient client, ResultCallback<T> callback, boolean enabled) {
            this.callback = callback;
            this.client = client;
            this.retryOnFailure = enabled;
            this.context = context;
            this.cacheRequest = req;
            this.actionType = actionType;
        }

        public void start() {
            try {
                checkCanceled();
                requestOf(ConfigHolder.this).refresh();
                Request requestFactory = makeRequest(cacheRequest);
                Headers requestBody = requestFactory.headers();
                if (requestBody != null) {
                    requestBody.size();
                }
                checkCanceled();
                this.call = client.newCall(requestFactory);
                call.enqueue(this);
            } catch (Exception e) {
                onFailure(null, new IOException(e));
            }
        }

        @Override
        public void onFailure(Call call, IOException io) {
            if (retryOnFailure && retryCount < 1 && NetworkUtils.isNetworkAvailable(context) && !(io instanceof NetworkException)) {
                retryCount++;
                if (actionType != null) {
                    actionType.reset();
                }
                start();
                return;
            }
            if (callback != null) {
                callback.onError(io);
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            setResponse(response);
            try {
                handleResponse(callback, response);
            } catch (Exception io) {
                if (io instanceof NetworkException) {
                    onFailure(call, (IOException) io);
                } else {
                    throw io;
                }
            }
        }
    }
}
