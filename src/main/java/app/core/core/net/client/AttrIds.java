/*
 * Sends one JSON request over HTTP and returns the caller's conversion of the reply's payload. The
 * request object gets an optional extra object from extraProvider and is then filled by the
 * caller's callback. Its UTF-8 bytes are encoded by ActionType into a parameter string that is
 * appended to the URL; the same JSON is also sent as the body. The level3 converter may turn that
 * parameter string into a header value. The reply must have HTTP status 200 and parse as JSON with
 * a status field equal to 1, and each failure along the way becomes a CodecException with its own
 * negative code.
 */
package app.core.core.net.client;

import android.util.ArrayMap;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.client.ActionType;
import app.net.client.CodecException;
import app.net.client.HttpRequestManager;
import app.sdk.core.common.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class AttrIds {

    /**
     * Compile-time false, so every logging block below is skipped and none of its strings are
     * built.
     */
    public static final boolean DEBUG = false;
    public static final String TAG = StringDecoder.decode("");
    private static final Charset CHARSET_UTF8 = Charsets.UTF_8;
    /**
     * Read once at the start of each request; a null provider, or a provider that returns null,
     * adds no extra entry.
     */
    public static Function0<? extends JSONObject> extraProvider;
    /**
     * Given a prefix joined with the encoded parameters, returns a header value; a null converter
     * or a null result sends no header.
     */
    public static Function1<? super String, String> level3;

    static {
        StringDecoder.decode("");
        new HashMap<>();
    }

    /**
     * All three arguments must be non-null. The result comes from resultCallback and is never
     * null, since a null result is turned into an exception.
     */
    public static final <T> T request(String url, Function1<? super JSONObject, Unit> requestCallback, Function1<Object, ? extends T> resultCallback) {
        try {
            Intrinsics.checkNotNullParameter(url, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(requestCallback, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(resultCallback, StringDecoder.decode(""));
            JSONObject requestJson = new JSONObject();
            Function0<? extends JSONObject> provider = extraProvider;
            if (provider != null) {
                JSONObject extra = provider.invoke();
                if (extra != null) {
                    if (DEBUG) {
                        Log.i(TAG, StringDecoder.decode("") + extra);
                    }
                    // The extra object is added before requestCallback runs, so a put by the
                    // callback under the same key replaces it.
                    requestJson.put(StringDecoder.decode(""), extra);
                }
            }
            requestCallback.invoke(requestJson);

            if (DEBUG) {
                Log.i(TAG, StringDecoder.decode("") + requestJson);
            }
            String str = requestJson.toString();
            Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
            byte[] bytes = str.getBytes(CHARSET_UTF8);
            Intrinsics.checkNotNullExpressionValue(bytes, StringDecoder.decode(""));
            // The parameter string is computed once, after the callback has filled the JSON, so
            // later changes to requestJson would not reach the URL or the header.
            String params = ActionType.encode(bytes);
            ArrayMap<String, String> headers = new ArrayMap<>();
            Function1<? super String, String> converter = level3;
            if (converter != null) {
                String ret = converter.invoke(StringDecoder.decode("") + params);
                if (ret != null) {
                    if (DEBUG) {
                        Log.i(TAG, StringDecoder.decode("") + ret);
                    }
                    headers.put(StringDecoder.decode(""), ret);
                }
            }
            String fullUrl = url + StringDecoder.decode("") + params;
            if (DEBUG) {
                Log.i(TAG, StringDecoder.decode("") + fullUrl);
            }
            HttpRequestManager.HttpResponse response;
            try {
                long start = System.currentTimeMillis();
                HttpRequestManager manager = HttpRequestManager.getInstance();
                String bodyStr = requestJson.toString();
                Intrinsics.checkNotNullExpressionValue(bodyStr, StringDecoder.decode(""));
                byte[] bodyBytes = bodyStr.getBytes(CHARSET_UTF8);
                Intrinsics.checkNotNullExpressionValue(bodyBytes, StringDecoder.decode(""));
                // The body is the same JSON text that was encoded into the URL parameters.
                response = manager.request(fullUrl, bodyBytes, 1, headers);
                if (response == null) {
                    throw new CodecException(-996, StringDecoder.decode(""));
                }
                if (DEBUG) {
                    Log.d(TAG, StringDecoder.decode("") + (System.currentTimeMillis() - start));
                }
            } catch (IllegalArgumentException e) {
                // Only an IllegalArgumentException raised while sending is mapped to -998; other
                // exceptions pass to the outer catch unchanged.
                throw new CodecException(-998, StringDecoder.decode("") + e.getMessage());
            }
            if (DEBUG) {
                Log.i(TAG, StringDecoder.decode("") + response.statusCode);
            }
            // Any other status, for example 404, becomes CodecException(-993, "404"), with the
            // status text as its message.
            if (response.statusCode != 200) {
                String valueOf = String.valueOf(response.statusCode);
                throw new CodecException(-993, valueOf);
            }
            String realRet;
            try {
                // keeps the UnsupportedEncodingException handler below compilable
                if (false) {
                    throw (UnsupportedEncodingException) null;
                }
                if (DEBUG) {
                    byte[] logBody = response.data;
                    Log.e(TAG, StringDecoder.decode("") + (logBody != null ? logBody.toString() : null));
                }
                byte[] responseBytes = response.data;
                if (responseBytes == null) {
                    throw new CodecException(-997, StringDecoder.decode(""));
                }
                // The body bytes are read as UTF-8, the same charset used to build the request.
                realRet = new String(responseBytes, CHARSET_UTF8);
            } catch (UnsupportedEncodingException unused) {
                throw new CodecException(-995, StringDecoder.decode(""));
            }
            try {
                JSONObject json = new JSONObject(realRet);
                // optInt yields 0 when the field is missing or not numeric, so such a reply fails
                // the check below with code 0.
                int optInt = json.optInt(StringDecoder.decode(""));
                String optString = json.optString(StringDecoder.decode(""));
                if (DEBUG) {
                    Log.i(TAG, StringDecoder.decode("") + optInt + StringDecoder.decode("") + optString + StringDecoder.decode("") + realRet + "]");
                }
                if (optInt != 1) {
                    // Code 44007 sets the shared Lambda.priority value to true before the
                    // exception is thrown.
                    if (optInt == 44007) {
                        Lambda.priority.setValue(Boolean.TRUE);
                    }
                    String message = json.optString(StringDecoder.decode(""));
                    Intrinsics.checkNotNullExpressionValue(message, StringDecoder.decode(""));
                    throw new CodecException(optInt, message);
                }
                // A missing payload gives null and code -994.
                Object opt = json.opt(StringDecoder.decode(""));
                if (opt == null) {
                    throw new CodecException(-994, StringDecoder.decode(""));
                }
                // Only an object payload receives the reply's message string under an extra key;
                // arrays and plain values reach resultCallback as they are.
                if (opt instanceof JSONObject) {
                    ((JSONObject) opt).put(StringDecoder.decode(""), optString);
                }
                // A null from the callback reuses code -994, the same code as a missing payload.
                T result = resultCallback.invoke(opt);
                if (result == null) {
                    throw new CodecException(-994, StringDecoder.decode(""));
                }
                return result;
            } catch (JSONException unused) {
                // Reply text that does not parse as JSON, or a put that fails, becomes code -995.
                throw new CodecException(-995, StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            // Everything caught here, the CodecExceptions above included, is rethrown as the same
            // object.
            throw rethrow(thrown);
        }
    }

    public static final void setExtraProvider(Function0<? extends JSONObject> provider) {
        // Takes effect for later request calls only, since each call reads the field once at its
        // start.
        extraProvider = provider;
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is removed by erasure, so any throwable, checked or not, leaves
        // this method unchanged; the RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
