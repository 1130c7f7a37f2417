/*
 * Initializer that starts the verification SDK when the application is created. onCreate calls
 * init, which turns debug mode off and initializes the SDK with the app context. The init callback
 * then requests pre-login with 5000 as its timeout argument. One shared INSTANCE exists.
 */
package app.shared.stub.sdk.verify;

import android.app.Application;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import app.sdk.core.common.StringDecoder;
import app.fileopener.BaseInitializer;

import app.core.loader.AppSdk;

public final class VerifyBootstrap extends BaseInitializer {
    public static final VerifyBootstrap INSTANCE = new VerifyBootstrap();

    static {
        StringDecoder.decode("");
    }

    @Override
    public void onCreate(Application application) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        init();
    }

    public final void init() {
        JVerificationInterface.setDebugMode(false);
        // The method reference means onInitResult runs when the SDK reports its init result, not
        // inside this call.
        JVerificationInterface.init(AppSdk.getContext(), VerifyBootstrap::onInitResult);
    }

    // Pre-login is requested whatever the init result was.
    public static final void onInitResult(int code, String message) {
        JVerificationInterface.preLogin(AppSdk.getContext(), 5000, VerifyBootstrap::onPreLoginResult);
    }

    public static final void onPreLoginResult(int code, String content) {
    }
}
