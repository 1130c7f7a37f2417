/*
 * Runs one HTTP request per task through OkHttp and hands the result to the task's callbacks,
 * normally on the main thread. The Builder fills the ActionItem kept in request: URL, method code,
 * body, callbacks, decoder and transformers. execute() reads that item, and the interceptor set up
 * in the constructor reads it too. Each transformer may rewrite the outgoing request and then sees
 * the response. execute() first checks connectivity, then enqueues the call, decodes the body and
 * applies the optional decoder before onSuccess. createBuilder must run before execute, because
 * execute reads request without a null check.
 */
package app.net;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import app.account.sdk.AccountSdk;
import app.task2.Callbacks;
import app.task2.Task;
import app.task2.ThrowingBiFunction;
import app.task2.TaskBuilder;
import app.task2.Transformer;
import net.obrodex.NetworkUtils;
import okhttp3.RequestBody;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import app.sdk.core.common.StringDecoder;

public class CachedFileLoader extends ActionType<RequestBody> {
	/**
	 * Static map from URL path to the call for that path, held weakly so the map does not keep
	 * finished calls alive. A later request with the same path replaces the entry.
	 */
	public static HashMap<String, WeakReference<Call>> cache;
	public Context appContext;
	public ActionItem<RequestBody> request;
	public OkHttpClient client;
	/**
	 * Fallback charset for responses whose content type is missing or names no charset.
	 */
	public final Charset charset = Charset.forName(StringDecoder.decode(""));
	/**
	 * Shared by every request of this loader. The timeout path retries while getAndAdd returns 0,
	 * and onResponse resets it to zero.
	 */
	public AtomicInteger retryCount = new AtomicInteger(0);

	static {
		StringDecoder.decode("");
	}

	/**
	 * Double-checked creation of the map. The lock guards only the creation, not the later puts.
	 */
	public static void initCache() {
		if (cache == null) {
			synchronized (CachedFileLoader.class) {
				if (cache == null) cache = new HashMap<>();
			}
		}
	}
	/**
	 * Keeps the builder in request, so the interceptor and execute read the same settings the
	 * caller fills in.
	 */
	@Override public TaskBuilder<RequestBody> createBuilder() {
		return request = new Builder(this);
	}

	public CachedFileLoader(Context context) {
		// Keeps the application context rather than the caller's, so the loader does not hold a
		// shorter-lived context.
		appContext = context.getApplicationContext();
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		// The client uses 30 s connect and read timeouts, a 10 s write timeout and DnsResolver for
		// lookups.
		builder.connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).retryOnConnectionFailure(true).dns(new DnsResolver())
				.addInterceptor(new Interceptor() {
					@Override public Response intercept(Interceptor.Chain chain) throws IOException {
						Request req = chain.request();
						// Before createBuilder, or when no transformer was added, the request
						// passes through unchanged.
						if (request != null) {
							List<Transformer> transformers = request.transformers;
							// each transformer may replace the outgoing request
							if (transformers != null) {
								try {
									for (Transformer transformer : transformers) {
										// keyOf returns a replacement request, or null to keep the
										// current one; the replacements chain in list order.
										Request replacedRequest = (Request) transformer.keyOf(req);
										if (replacedRequest != null) {
											req = replacedRequest;
										}
									}


									// After a successful proceed, each transformer sees the
									// response once. The list is then cleared, so no later pass
									// calls them again.
									Response response = chain.proceed(req);
									for (Transformer transformer : request.transformers) {
										try {
											transformer.apply(response);
										} catch (Exception ignored) {
											// a failing transformer must not stop the others, nor send the request again
										}
									}
									request.transformers.clear();
									return response;
								} catch (SocketTimeoutException e) {
									// retry once after a timeout
									do {
										if (retryCount.getAndAdd(1) < 1) {
											try {
												Response response = chain.proceed(req);
												for (Transformer transformer : request.transformers) {
													try {
														transformer.apply(response);
													} catch (Exception ignored) {
														// a failing transformer must not stop the others, nor send the request again
													}
												}
												request.transformers.clear();
												return response;
											} catch (SocketTimeoutException e2) {
												continue;
											} catch (Exception e3) {
												// Any other failure during the retry leads to one
												// more plain proceed, with no transformers applied.
												return chain.proceed(req);
											}
										}
										break;
									} while (true);
									return chain.proceed(req);
								} catch (Exception e) {
									// This also catches exceptions thrown by keyOf; req then holds
									// whatever replacements were made before the failure.
									return chain.proceed(req);
								}
							}
						}
						return chain.proceed(req);
					}
				}).hostnameVerifier(new HostnameVerifier() {
					@Override public boolean verify(String hostname, SSLSession session) {
						// Delegates to the platform's default hostname verifier.
						return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
					}
				});
		client = builder.build();
	}

	/**
	 * Created on the first callback that arrives off the main thread, then reused.
	 */
	public Handler mainHandler;
	@Override public void execute() {
		// When offline, transformers get apply(null), then the callbacks get error -4114 and
		// finish. Nothing is enqueued or cached.
		if (!NetworkUtils.isNetworkAvailable(appContext)) {
			if (AccountSdk.getLogger() != null) {
				Bundle bundle = new Bundle();
				String url = request.url;
				bundle.putString(StringDecoder.decode(""), url);
				bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
				AccountSdk.getLogger().logEvent(67244149, bundle);
			}
			for (Transformer transformer : request.transformers) {
				try {
					transformer.apply(null);
				} catch (Exception e) {
					// a failing transformer must not stop the others
				}
			}
			request.transformers.clear();

			if (request.callbacks != null) {
				request.callbacks.onError(-4114, StringDecoder.decode(""));
				request.callbacks.finish();
			}
			return;
		}

		Request.Builder builder = new Request.Builder().url(request.url);

		// Code 17 posts the body and 34 sends a GET. Any other value keeps OkHttp's default
		// method, which is GET.
		switch (request.method) {
		case 17:
			builder.post(request.body);
			break;
		case 34:
			builder.get();
			break;
		}

		// onStart runs on the calling thread before the call is enqueued.
		if (request.callbacks != null) request.callbacks.onStart();

		Call call = client.newCall(builder.build());
		call.enqueue(new Callback() {
			private String body = null;

			// OkHttp calls this on its dispatcher threads, so the result usually reaches the
			// callbacks through mainHandler.
			@Override public void onResponse(Call call, Response response) {
				retryCount.set(0);
				ResponseBody responseBody = response.body();
				MediaType type = responseBody.contentType();
				Charset charset = getCharset(CachedFileLoader.this);
				if (type != null)
					try {
						// For example, a content type with charset=utf-8 yields UTF-8. Without a
						// charset parameter, type.charset returns the fallback.
						charset = type.charset(getCharset(CachedFileLoader.this));
					} catch (Exception e) {
						// keep the default charset
					}
				try {
					// If the body cannot be read, the loader reports -4113 and finish on the
					// current thread, and no event is logged.
					body = new String(responseBody.bytes(), charset.name());
				} catch (Exception e) {
					if (request.callbacks != null) {
						request.callbacks.onError(-4113, e.getMessage());
						request.callbacks.finish();
					}
					return;
				}
				if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
					if (request.callbacks != null) {
						try {
							// The decoder receives false and the raw text. An ApiException it
							// throws becomes onError with its own code, and finish runs in both
							// cases.
							request.callbacks.onSuccess(request.function == null ? body : request.function.apply(false, body));
						} catch (ApiException e) {
							request.callbacks.onError(e.getCode(), e.getMessage());
						}
						request.callbacks.finish();
					}
				} else {
					if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
					mainHandler.post(new Runnable() {
						@Override public void run() {
							if (request.callbacks != null) {
								try {
									request.callbacks.onSuccess(request.function == null ? body : request.function.apply(false, body));
								} catch (ApiException e) {
									request.callbacks.onError(e.getCode(), e.getMessage());
								}
								request.callbacks.finish();
							}
						}
					});
				}
				// This event is logged right after posting, so it can run before the callbacks do.
				if (AccountSdk.getLogger() != null) {
					Bundle bundle = new Bundle();
					String url = request.url;
					bundle.putString(StringDecoder.decode(""), url);
					bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
					AccountSdk.getLogger().logEvent(67244149, bundle);
				}
			}

			// Network failures report -4113 with the exception's message, and the same message is
			// logged.
			@Override public void onFailure(Call call, final IOException e) {
				if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
					if (request.callbacks != null) {
						request.callbacks.onError(-4113, e.getMessage());
						request.callbacks.finish();
					}
				} else {
					if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
					mainHandler.post(new Runnable() {
						@Override public void run() {
							if (request.callbacks != null) {
								request.callbacks.onError(-4113, e.getMessage());
								request.callbacks.finish();
							}
						}
					});
				}
				if (AccountSdk.getLogger() != null) {
					Bundle bundle = new Bundle();
					String url = request.url;
					bundle.putString(StringDecoder.decode(""), url);
					String error = e.getMessage();
					bundle.putString(StringDecoder.decode(""), error);
					AccountSdk.getLogger().logEvent(67244149, bundle);
				}
			}
		});
		// The call is registered after it is enqueued, keyed by path only. For example, a URL with
		// path /files/list and any query string is stored under /files/list, and a null path is
		// skipped.
		initCache();
		Uri uri = Uri.parse(request.url);
		if (uri.getPath() != null) {
			cache.put(uri.getPath(), new WeakReference<>(call));
		}
	}

	/**
	 * Static accessor for the fallback charset, used from the anonymous callback.
	 */
	public static Charset getCharset(CachedFileLoader fileLoader) {
		return fileLoader.charset;
	}

	//*****************************************************************************************************
	// 内部类
	//*****************************************************************************************************

	public static class Builder extends ActionItem {
		/**
		 * The builder is itself the ActionItem that execute reads, and build() returns the task
		 * passed in here.
		 */
		public Builder(Task task) {
			super(task);
		}

		public Builder setUrl(String url) {
			this.url = url;
			return this;
		}

		public Builder setMethod(int method) {
			this.method = method;
			return this;
		}

		public Builder setBody(RequestBody body) {
			this.body = body;
			return this;
		}

		public Builder setCallbacks(Callbacks callbacks) {
			this.callbacks = callbacks;
			return this;
		}

		/**
		 * Null transformers are ignored, and the list is created on the first add.
		 */
		@Override public TaskBuilder withTransformer(Transformer transformer) {
			if (transformer == null) return this;
			if (this.transformers == null) this.transformers = new ArrayList<>();
			this.transformers.add(transformer);
			return this;
		}

		@Override public TaskBuilder withCallbacks(Callbacks callbacks) {
			setCallbacks(callbacks);
			return this;
		}

		/**
		 * The decoder turns the response text into the value passed to onSuccess.
		 */
		@Override public TaskBuilder withDecoder(ThrowingBiFunction decoder) {
			this.function = decoder;
			return this;
		}

		@Override public TaskBuilder withUrl(String url) {
			setUrl(url);
			return this;
		}

		@Override public TaskBuilder withMethod(int method) {
			setMethod(method);
			return this;
		}

		/**
		 * body must be a RequestBody, otherwise the cast throws ClassCastException.
		 */
		@Override public TaskBuilder withBody(Object body) {
			setBody((RequestBody) body);
			return this;
		}

		/**
		 * Returns the owning task, not a new object.
		 */
		@Override public Task build() {
			return task;
		}
	}
}
