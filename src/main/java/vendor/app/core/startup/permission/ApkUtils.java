/*
 * Holds a singleton helper that asks SdkManager for one runtime permission and routes the outcome
 * to caller callbacks. Both request methods build a one-item permission list and pass it to
 * SdkManager.requestPermissions with an anonymous CallbackChain. In dispatch, each first forwards
 * the result to the base chain, then checks SdkManager.verify against the app's SDK key. The
 * verify result, not allGranted, picks the branch. Success runs the first callback; failure either
 * calls Lambda.attributes or runs a fallback callback.
 */
package vendor.app.core.startup.permission;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.battery.CallbackChain;
import app.sdk.config2.SdkManager;
import app.sdk.core.common.StringDecoder;
import app.fileopener.Lambda;
import app2.ui.widget.feature.tools.ErrorReporter;
import app.core.loader.AppSdk;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ApkUtils {
    /**
     * Built through the synthetic constructor, where the null marker only selects that overload
     * and delegates to the no-arg constructor.
     */
    public static final ActionItem INSTANCE = new ActionItem(null);

    public static final class ActionItem {
        public ActionItem() {
        }

        public /* synthetic */ ActionItem(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * The callback runs only when verify succeeds, and a null callback makes that path a
         * no-op.
         */
        public final void requestPermissions(Activity activity, final Function0<Unit> callback) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
            List perms = new ArrayList();
            // Exactly one permission string is requested, chosen by ErrorReporter's enabled flag
            // at the moment of the call.
            perms.add(ErrorReporter.INSTANCE.isEnabled() ? StringDecoder.decode("") : StringDecoder.decode(""));
            SdkManager.requestPermissions(activity, new CallbackChain() {
                @Override
                public void dispatch(boolean allGranted, String... perms) {
                    Intrinsics.checkNotNullParameter(perms, StringDecoder.decode("BgQaDTUXCzIEEgcbBg0W"));
                    // The base dispatch gets a copy of the varargs array, so anything it does to
                    // that array leaves perms here unchanged.
                    super.dispatch(allGranted, (String[]) Arrays.copyOf(perms, perms.length));
                    // If verify fails, the activity, a decoded string and 0 go to
                    // Lambda.attributes, and the callback is never invoked.
                    if (SdkManager.verify(AppSdk.getSdkKey(), StringDecoder.decode("Aw8QBgobHXEdBAYfABAWGg0PWiM3Oy0aMiQsJiwxKzIuPicgKiA4GCg="))) {
                        if (callback != null) {
                            callback.invoke();
                            return;
                        }
                        return;
                    }
                    Lambda.attributes(activity, StringDecoder.decode("hO/8kvjxnPvcicDX"), 0);
                }
            }, (String[]) perms.toArray(new String[0]));
        }

        /**
         * Same flow as requestPermissions, except a verify failure runs callback2 instead of
         * calling Lambda.attributes. Either callback may be null.
         */
        public final void requestPermissionsWithFallback(Activity activity, final Function0<Unit> callback1, final Function0<Unit> callback2) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
            List perms = new ArrayList();
            perms.add(ErrorReporter.INSTANCE.isEnabled() ? StringDecoder.decode("") : StringDecoder.decode(""));
            SdkManager.requestPermissions(activity, new CallbackChain() {
                @Override
                public void dispatch(boolean allGranted, String... perms) {
                    Intrinsics.checkNotNullParameter(perms, StringDecoder.decode("BgQaDTUXCzIEEgcbBg0W"));
                    super.dispatch(allGranted, (String[]) Arrays.copyOf(perms, perms.length));
                    if (SdkManager.verify(AppSdk.getSdkKey(), StringDecoder.decode("Aw8QBgobHXEdBAYfABAWGg0PWiM3Oy0aMiQsJiwxKzIuPicgKiA4GCg="))) {
                        if (callback1 != null) {
                            callback1.invoke();
                            return;
                        }
                        return;
                    }
                    // A null callback2 leaves a verify failure with no visible effect beyond the
                    // base dispatch.
                    if (callback2 != null) {
                        callback2.invoke();
                    }
                }
            }, (String[]) perms.toArray(new String[0]));
        }
    }
}
