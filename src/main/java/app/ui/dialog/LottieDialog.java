/*
 * Shows a non-cancelable popup that plays a Lottie animation with an optional message. The dialog
 * can close itself after three seconds. show() posts one shared dismiss task to MainHandler when
 * autoDismiss is set and then starts the animation. Every dismissal goes through onDismiss, which
 * cancels that pending task, runs the caller's callback and clears the animation.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import app.notice.LayoutIds;
import app.notice.ResourceIds;
import app.ui.base2.popup.PopupDialog;
import app.fileopener.MainHandler;

public final class LottieDialog extends PopupDialog implements DialogInterface.OnDismissListener {

    public String message;
    public LottieAnimationView animationView;
    public final Function0<Unit> dismissCallback;
    public final Function0<Unit> dismissAction;
    public final boolean autoDismiss;

    public LottieDialog(Context context, String message,
            Function0<Unit> dismissCallback, boolean autoDismiss) {
        // inflate is static because it runs before this instance's fields are set.
        super(context, inflate(context), -1, 0, 0, 0.7F, 0, 88, null);
        this.message = message;
        this.dismissCallback = dismissCallback;
        this.autoDismiss = autoDismiss;
        // Closes the dialog if it is still showing.
        final class DismissTask extends Lambda<Unit> implements Function0<Unit> {
            public DismissTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                if (isShowing()) {
                    dismiss();
                }
                return Unit.INSTANCE;
            }
        }
        // One task instance is kept so that MainHandler.cancel in onDismiss removes the same
        // object that show posted.
        dismissAction = new DismissTask();
    }

    /**
     * Default-argument constructor: bits 2, 4 and 8 of mask replace message, dismissCallback
     * and autoDismiss with their defaults.
     */
    public LottieDialog(Context context, String message, Function0<Unit> dismissCallback,
            boolean autoDismiss, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 sets bits 2 and 4, so message and dismissCallback become null while
        // the given autoDismiss is kept.
        this(context, (mask & 2) != 0 ? null : message,
                (mask & 4) != 0 ? null : dismissCallback,
                (mask & 8) != 0 ? false : autoDismiss);
    }

    private static View inflate(Context context) {
        // The two-argument inflate attaches the layout to the new FrameLayout and returns that
        // FrameLayout as the dialog's view.
        return LayoutInflater.from(context).inflate(LayoutIds.dialog_lottie,
                new FrameLayout(context));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        // Neither touch-outside nor back closes the dialog, so it ends only through dismiss(),
        // either the auto task or another caller.
        setCancelable(false);
        setOnDismissListener(this);
        bindViews();
    }

    public final void bindViews() {
        animationView = findViewById(ResourceIds.animation_view);

        // With a null or empty message, the message view keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(message)) {
            TextView msgText = findViewById(ResourceIds.message_text);
            msgText.setText(message);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancelling first stops a pending auto-dismiss from firing after an early close.
        MainHandler.cancel(dismissAction);
        if (dismissCallback != null) dismissCallback.invoke();
        if (animationView != null) animationView.clearAnimation();
    }

    @Override
    public void show() {
        // The guard stops a second show() from posting another dismiss task or restarting the
        // animation.
        if (!isShowing()) {
            super.show();
            if (autoDismiss) {
                MainHandler.postDelayed(3000L, dismissAction);
            }
            // onCreate runs during the first super.show(), so bindViews has normally set
            // animationView by this point.
            if (animationView != null) {
                animationView.playAnimation();
            }
        }
    }
}
