/*
 * Declares a dialog that callers can show, check for visibility and observe, together with a
 * Factory reached through DialogView.INSTANCE that builds it. create checks all three arguments
 * for null and returns an ActionDialog bound to the activity and the two callbacks.
 */
package app.flag.store;

import app.sdk.core.common.StringDecoder;
import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.common.StringDecoder;

public interface DialogView {
    public static final Factory INSTANCE = Factory.INSTANCE;

    boolean isShowing();

    void setOnShowListener(DialogInterface.OnShowListener listener);

    void show();

    public static final class Factory {
        public static final Factory INSTANCE = new Factory();

        /**
         * Nothing is cached, so two calls produce two separate dialogs.
         */
        public final DialogView create(ComponentActivity activity, Function0<Unit> firstCallback, Function0<Unit> secondCallback) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(firstCallback, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(secondCallback, StringDecoder.decode(""));
            return new ActionDialog(activity, firstCallback, secondCallback);
        }
    }
}
