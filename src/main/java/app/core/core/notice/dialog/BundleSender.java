/*
 * Builds a top-aligned notice dialog from an inflated layout, fills in its title, message and
 * icon, and reports its lifecycle to an optional Factory listener. The constructor inflates the
 * content, onCreate attaches it and sizes the window, and setupViews then binds the views and
 * click handlers. show() calls onShow, and stopping calls onHidden with the confirmed flag, which
 * onConfirmClick sets after it calls onConfirm. showTimed() shows the dialog once and posts
 * autoDismiss to the main looper three seconds later.
 */
package app.core.core.notice.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;

import app.sdk.core.common.StringDecoder;
import app.notice.LayoutIds;
import app.sdk.config2.DefaultIcons;
import app.notice.ResourceIds;
import app.core.core.notice.ApkVersionHelper;

/**
 * Top-aligned notice dialog with a title, message and icon. Tapping the content
 * confirms, the close button dismisses, and showTimed() dismisses it after three seconds.
 */

public final class BundleSender extends Dialog {

    public final Activity activity;
    public final String title;
    public final String message;
    public final int iconRes;
    /**
     * Starts false and only onConfirmClick sets it; onStop passes it to onHidden so the listener
     * can tell a tap on the card apart from a close or a timeout.
     */
    public boolean confirmed;

    /**
     * Optional; every callback is skipped while it is null.
     */
    public Factory listener;
    public View contentView;

    // Runs the decoder once when the class is loaded.
    static {
        StringDecoder.decode("");
    }

    public BundleSender(Activity activity, String title, String message, int iconRes) {
        super(activity, ApkVersionHelper.THEME);
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(title, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(message, StringDecoder.decode(""));
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.iconRes = iconRes;
        // Inflated without a parent so that onCreate can attach it as the content; setupViews also
        // uses it as the clickable card.
        this.contentView = LayoutInflater.from(getContext())
                .inflate(LayoutIds.viewId11, null);
    }

    public BundleSender(Activity activity, String title, String message, int iconRes, int flags, DefaultConstructorMarker marker) {
        // Bit 8 of flags selects the default icon. ErrorReporter passes 8, so 8 & 8 = 8 and
        // DEFAULT_ICON replaces iconRes; with flags 0 the given iconRes is kept.
        this(activity, title, message, (flags & 8) != 0 ? DefaultIcons.DEFAULT_ICON : iconRes);
    }

    public interface Factory {
        void onConfirm();

        void onShow();

        void onHidden(boolean confirm);
    }

    @Override
    public void dismiss() {
        // Returns early when the activity is finishing or destroyed, so its window is not touched.
        // The isShowing check makes a second call from the close button or the timer do nothing.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        if (isShowing()) super.dismiss();
    }

    // Back presses are ignored.
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intrinsics.checkNotNull(contentView);
        setContentView(contentView);

        var dialogWindow = getWindow();
        if (dialogWindow != null) dialogWindow.setGravity(Gravity.TOP);
        var win = getWindow();
        var params = win != null ? win.getAttributes() : null;
        if (params != null) params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (params != null) params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The assignment replaces any flags the window already had with FLAG_NOT_FOCUSABLE alone,
        // so the dialog does not take key focus.
        if (params != null)
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        var window = getWindow();
        // The attributes object is edited in place and then written back, which is what applies
        // the width, height and flag changes.
        if (window != null) window.setAttributes(params);

        var animWindow = getWindow();
        if (animWindow != null) animWindow.setWindowAnimations(ApkVersionHelper.ANIMATION);
        setCanceledOnTouchOutside(false);

        // Must run after setContentView, because findViewById searches the content that was set
        // above.
        setupViews();
        setCancelable(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs after each way the dialog can go away (close button, timer or another dismiss) and
        // reports whether the card was tapped first.
        if (listener != null) listener.onHidden(confirmed);
    }

    @Override
    public void show() {
        super.show();
        if (listener != null) listener.onShow();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void setupViews() {
        var tv_title = (TextView) findViewById(ResourceIds.titleId);
        var tv_message = (TextView) findViewById(ResourceIds.messageId);
        var tv_action = (ImageView) findViewById(ResourceIds.closeId);
        var tv_icon = (ImageView) findViewById(ResourceIds.iconId);

        // An empty title or message leaves the layout's own text in place, and a view missing from
        // the layout is skipped instead of causing a failure.
        if (title.length() > 0 && tv_title != null) {
            tv_title.setText(title);
        }
        if (message.length() > 0 && tv_message != null) {
            tv_message.setText(message);
        }
        if (tv_action != null) {
            tv_action.setOnClickListener(v -> onCloseClick(this, v));
        }
        if (tv_icon != null) {
            tv_icon.setImageDrawable(getContext().getDrawable(iconRes));
        }

        var cardView = contentView;
        if (cardView != null) {
            // Tapping anywhere on the card confirms but does not dismiss, so the dialog stays
            // until it is closed or times out.
            cardView.setOnClickListener(v -> onConfirmClick(this, v));
        }
    }

    public static final void onCloseClick(BundleSender it, View view) {
        Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
        it.dismiss();
    }

    public static final void onConfirmClick(BundleSender it, View view) {
        Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
        var btn = it.listener;
        if (btn != null) btn.onConfirm();
        // Set only after onConfirm returns, so inside that callback confirmed still holds the
        // value it had before this tap.
        it.confirmed = true;
    }

    public final void showTimed() {
        long time = 3000L;
        // A dialog that is already showing gets no second timer, so repeated calls do not stack
        // dismissals.
        if (!isShowing()) {
            show();
            new Handler(Looper.getMainLooper())
                    .postDelayed((Runnable) () -> autoDismiss(this), time);
        }
    }

    public static final void autoDismiss(BundleSender it) {
        Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
        // Checks isShowing because the user may already have closed the dialog within the three
        // seconds.
        if (it.isShowing()) it.dismiss();
    }
}
