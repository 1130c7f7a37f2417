/*
 * Shows a popup that cannot be cancelled by the user, plays a Lottie animation, shows an optional
 * message and can close itself after three seconds. The content view is inflated before the
 * superclass is built. On first show, onCreate blocks cancelling, registers the dialog as its own
 * dismiss listener and binds level11 and the message through setupViews. show starts the animation
 * and, when autoDismiss is set, posts dismissAction through MainHandler. onDismiss cancels that
 * pending action, runs the caller's callback and clears the animation.
 */
package app.guide.popup;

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
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.sdk.core.common.StringDecoder;
import app.guide.core.ui.LayoutIds;
import app.ads.bridge.ThemeIds;
import app.fileopener.MainHandler;

import app.ui.base2.popup.PopupDialog;

public final class LottieDialog extends PopupDialog implements DialogInterface.OnDismissListener {
    /**
     * Assigned in setupViews, so it stays null until onCreate has run; show and onDismiss check
     * for null for this reason.
     */
    public LottieAnimationView level11;
    public String message;
    public final boolean autoDismiss;
    public final Function0<Unit> onDismissCallback;
    public final Function0<Unit> dismissAction;

    public LottieDialog(Context context, String str, Function0<Unit> onDismiss, boolean autoDismiss) {
        super(context, createView(context), -1, 0, 0, 0.7f, 0, 88, null);
        this.message = str;
        this.onDismissCallback = onDismiss;
        this.autoDismiss = autoDismiss;
        // One DismissAction instance is kept so that the same object posted in show can later be
        // cancelled in onDismiss.
        this.dismissAction = new DismissAction();
    }

    // Default-argument bridge: each set bit in the mask selects the default for that parameter.
    public LottieDialog(Context context, String str, Function0 onDismiss, boolean autoDismiss, int i, DefaultConstructorMarker marker) {
        // Bit 1 (context) is never tested. A mask of 12, for example, keeps str but passes a null
        // callback and autoDismiss false.
        this(context, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : onDismiss, (i & 8) != 0 ? false : autoDismiss);
    }

    private static View createView(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Because a root is passed, inflate attaches the layout to the new FrameLayout and returns
        // that FrameLayout, so the wrapper is what reaches the superclass.
        View view = LayoutInflater.from(context).inflate(LayoutIds.dialogLayout, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the dialog and the back key are both ignored, so the dialog closes only
        // when dismiss is called.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnDismissListener(this);
        setupViews();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancelling first keeps a pending auto-dismiss from running after the dialog has already
        // been closed some other way.
        MainHandler.cancel(this.dismissAction);
        Function0<Unit> onDismiss = this.onDismissCallback;
        if (onDismiss != null) {
            onDismiss.invoke();
        }
        LottieAnimationView lottieAnimationView = this.level11;
        if (lottieAnimationView != null) {
            lottieAnimationView.clearAnimation();
        }
    }

    @Override
    public void show() {
        // Without this guard, a repeated call would post a second timer and restart the animation.
        if (!isShowing()) {
            // super.show runs onCreate on first display, so level11 is bound before the animation
            // is played below.
            super.show();
            if (this.autoDismiss) {
                // The delay is 3000 ms, after which DismissAction closes the dialog if it is still
                // showing.
                MainHandler.postDelayed(3000L, this.dismissAction);
            }
            LottieAnimationView lottieAnimationView = this.level11;
            if (lottieAnimationView != null) {
                lottieAnimationView.playAnimation();
            }
        }
    }

    public final void setupViews() {
        this.level11 = findViewById(ThemeIds.lottieView);
        // A null or empty message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(this.message)) {
            TextView messageTextView = findViewById(ThemeIds.messageView);
            messageTextView.setText(this.message);
        }
    }

    private final class DismissAction extends Lambda implements Function0 {
        public DismissAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            dismissIfShowing();
            return Unit.INSTANCE;
        }

        public final void dismissIfShowing() {
            // The guard makes the action a no-op if the dialog has already closed before the timer
            // fired.
            if (LottieDialog.this.isShowing()) {
                LottieDialog.this.dismiss();
            }
        }
    }
}
