/*
 * Stand-in for the one-click login (carrier number verification) SDK's entry (outside code, not served): no SDK and
 * no carrier behind it, so init and pre-login answer with a failure code.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;

public final class JVerificationInterface {
    /** The code the stand-in answers: the SDK is not available. */
    public static final int CODE_UNAVAILABLE = -1;

    private static boolean debugMode;

    private JVerificationInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context, RequestCallback<String> callback) {
        if (callback != null) {
            callback.onResult(CODE_UNAVAILABLE, "");
        }
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) {
            listener.onResult(CODE_UNAVAILABLE, "");
        }
    }
}
