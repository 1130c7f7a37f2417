/*
 * Gives ActivityLauncher callers dialog and toast helpers through one shared instance, and keeps
 * no state of its own. Dialog calls go to Dialogs.INSTANCE and toast calls go to Toaster.instance.
 * getCode reads an int through RemoteSettings using the SDK's application context. Each method
 * that takes parameters checks them for null first and throws before delegating, so the helpers
 * never receive a null argument.
 */
package app.ads.bridge;

import android.app.Activity;
import android.content.Context;

import app.sdk.core.common.StringDecoder;
import app.ads.ads.bridge.dialog.Dialogs;
import app.util.time.TimeConstants;
import contracts.ActivityLauncher;
import app.core.loader.AppSdk;
import app.cache.ipc.RemoteSettings;
import defPackage.Toaster;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class AnalyticsBridge implements ActivityLauncher {
    /**
     * Shared instance; the class declares no fields, so callers can use it without any setup.
     */
    public static final AnalyticsBridge INSTANCE = new AnalyticsBridge();

    @Override
    public boolean isEnabled() {
        Dialogs instance = Dialogs.INSTANCE;
        Context context = AppSdk.getContext();
        // AppSdk.getContext() must already return a context at this point; a null result throws
        // here instead of reaching isShowing.
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        // The result is whatever Dialogs reports about a dialog currently showing, not a flag
        // stored in this class.
        return instance.isShowing(context);
    }

    @Override
    public int getCode() {
        // The int comes straight from RemoteSettings, with TimeConstants.getDefaultValue() and 0
        // as the last two arguments.
        return RemoteSettings.getInt(AppSdk.getContext(), StringDecoder.decode(""), TimeConstants.getDefaultValue(), 0);
    }

    @Override
    public void showDialog(Activity activity, Function0<Unit> binding) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        Dialogs.INSTANCE.showDialog(activity, binding);
    }

    @Override
    public void showToast(Context context, String title, String message) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(title, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(message, StringDecoder.decode(""));
        Toaster.instance.show(context, title, message);
    }

    @Override
    public void showMessage(Context context, String title, String subtitle, int duration) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(title, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(subtitle, StringDecoder.decode(""));
        // Differs from showToast only in passing the duration through to Toaster's four-argument
        // show.
        Toaster.instance.show(context, title, subtitle, duration);
    }

}
