/*
 * Manages two overlay windows for a permission guide: a full-width, bottom-anchored root window
 * holding a GuideView, and a wrap-content expanded window that is inflated on demand. A click on
 * the root's button starts the expand animator. Its OpenListener attaches the expanded window, and
 * its GrowListener shrinks the guide view. A click on the expanded window's background starts the
 * collapse animator. Its CloseListener restores the root window, and its ShrinkListener grows the
 * guide view back. The listener classes reach this instance's state through the static accessors,
 * and the animating flag stops a click from starting an animator while one is running.
 */
package app.permission.guide;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.tbu.lib.permission.ui.internal.view.GuideView;

import app.battery.DeviceCompat;
import app.core.loader.AppSdk;
import app.sdk.config2.DrawableIds;
import app.sdk.config2.PermissionGuide;

public final class ApkUtils implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener
{
    /**
     * Message code that ResetHandler acts on; messages with any other code are ignored.
     */
    private static final int MESSAGE_RESET_STATUS = 1001;

    public ValueAnimator expandAnimator;

    /**
     * Set true in each animator's start callback and false on end or cancel; onClick returns early
     * while it is true.
     */
    public boolean animating;

    public ValueAnimator collapseAnimator;

    /**
     * Null until the first expand animation inflates it in OpenListener.
     */
    public View expandedView;

    public View rootView;

    public GuideView guideView;

    /**
     * Not final because release sets it to null, while expandedParams is final and survives
     * release.
     */
    public WindowManager.LayoutParams rootParams = new WindowManager.LayoutParams();

    public final WindowManager.LayoutParams expandedParams = new WindowManager.LayoutParams();

    public PermissionGuide guideConfig;

    public WindowManager windowManager;

    public final Handler handler = new ResetHandler();

    public ApkUtils()
    {
        windowManager = (WindowManager) AppSdk.getApplication().getSystemService(
                Context.WINDOW_SERVICE
        );
        // On API 26 and up the overlay type is always used. Below that, TYPE_TOAST is chosen only
        // for API 19 to 24 on compat-mode or special devices, excluding special devices on API 24.
        // For example, API 23 in compat mode gets TYPE_TOAST, while API 24 on a special device
        // gets TYPE_SYSTEM_ALERT.
        final int sdkInt = Build.VERSION.SDK_INT;
        rootParams.type = sdkInt >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : (sdkInt < Build.VERSION_CODES.N_MR1 && (sdkInt != Build.VERSION_CODES.N || !DeviceCompat.isSpecialDevice()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (DeviceCompat.isCompatMode() || DeviceCompat.isSpecialDevice())) ? WindowManager.LayoutParams.TYPE_TOAST : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

        rootParams.format = PixelFormat.TRANSLUCENT;
        // Not focusable and not touch-modal, so key input and touches outside the window reach the
        // app beneath; the screen also stays on while the window is shown.
        rootParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        rootParams.gravity = Gravity.BOTTOM | Gravity.END;
        rootParams.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        rootParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        rootParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The expanded window shares type, flags and gravity with the root window but sizes itself
        // to its content.
        expandedParams.copyFrom(rootParams);
        expandedParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        expandedParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Static accessors give the listener classes read and write access to this instance's fields;
     * the two setters return the value they store.
     */
    public static View getRootView(ApkUtils owner)
    {
        return owner.rootView;
    }

    public static ValueAnimator getCollapseAnimator(ApkUtils owner)
    {
        return owner.collapseAnimator;
    }

    public static View setExpandedView(ApkUtils owner, View view)
    {
        owner.expandedView = view;
        return view;
    }

    public static WindowManager.LayoutParams getRootParams(ApkUtils owner)
    {
        return owner.rootParams;
    }

    public static View getExpandedView(ApkUtils owner)
    {
        return owner.expandedView;
    }

    public static boolean setAnimating(ApkUtils owner, boolean animating)
    {
        owner.animating = animating;
        return animating;
    }

    public static WindowManager.LayoutParams getExpandedParams(ApkUtils owner)
    {
        return owner.expandedParams;
    }

    public static PermissionGuide getGuideConfig(ApkUtils owner)
    {
        return owner.guideConfig;
    }

    public static GuideView getGuideView(ApkUtils owner)
    {
        return owner.guideView;
    }

    public static WindowManager getWindowManager(ApkUtils owner)
    {
        return owner.windowManager;
    }

    /**
     * Rounds 22.5 dp to pixels. Density 2.0 gives 45.5, truncated to 45; density 3.0 gives 67.5
     * plus 0.5, which is 68.
     */
    public static int getCornerOffsetPx()
    {
        final float offsetDp = 22.5F;
        final Context appContext = AppSdk.getApplication();
        final DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
        return (int) (metrics.density * offsetDp + 0.5f);
    }

    @Override
    public final void onClick(View view)
    {
        // A click during an animation is dropped, so the running animator is not restarted or
        // overlapped.
        if (animating) {
            return;
        }
        // Both animators run from 1 to 0 over 300 ms and are built once, on first use; the
        // direction of the visual change comes from their update listeners.
        if (view.getId() == DrawableIds.drawableId10) {
            if (expandAnimator == null) {
                expandAnimator = ObjectAnimator.ofFloat(new float[] {1.0F, 0.0F});
                expandAnimator.setDuration(300L);
                expandAnimator.setInterpolator(new LinearInterpolator());
                expandAnimator.addUpdateListener(new GrowListener(this));
                expandAnimator.addListener(new OpenListener(this));
            }
            expandAnimator.start();
        } else if (view.getId() == DrawableIds.drawableId16) {
            if (collapseAnimator == null) {
                collapseAnimator = ObjectAnimator.ofFloat(new float[] {1.0F, 0.0F});
                collapseAnimator.setDuration(300L);
                collapseAnimator.setInterpolator(new LinearInterpolator());
                collapseAnimator.addUpdateListener(new ShrinkListener(this));
                collapseAnimator.addListener(new CloseListener(this));
            }
            collapseAnimator.start();
        }
    }

    @Override
    public final void onGlobalLayout()
    {
        // Places the scaling pivot 22.5 dp in from the bottom-right corner of the pivot view, so
        // the guide view shrinks and grows toward that point. The listener then unregisters
        // itself, so this runs after the first layout only.
        final View pivotView = rootView.findViewById(DrawableIds.drawableIdPivot);
        final int cornerOffsetPx = getCornerOffsetPx();
        pivotView.setPivotX((float) (pivotView.getWidth() - cornerOffsetPx));
        pivotView.setPivotY((float) (pivotView.getHeight() - cornerOffsetPx));
        final ViewTreeObserver observer = rootView.getViewTreeObserver();
        if (observer != null) {
            observer.removeOnGlobalLayoutListener(this);
        }
    }

    public final void release()
    {
        if (guideView != null) {
            guideView.show();
        }
        // Cancelling happens before the views are removed and the fields nulled, because a
        // cancelled animator also delivers its end callback, which reads the window manager and
        // the views.
        if (expandAnimator != null) {
            expandAnimator.cancel();
        }
        if (collapseAnimator != null) {
            collapseAnimator.cancel();
        }
        // Each window is removed only if it is attached; removeViewImmediate detaches it
        // synchronously.
        if (rootView != null && rootView.getParent() != null) {
            windowManager.removeViewImmediate(rootView);
        }
        if (expandedView != null && expandedView.getParent() != null) {
            windowManager.removeViewImmediate(expandedView);
        }
        if (handler != null) {
            // Drops pending reset messages so that none of them touch a removed view.
            handler.removeCallbacksAndMessages(null);
        }
        if (rootView != null) {
            // The pivot view is cast to GuideView and released, along with the root button's click
            // listener.
            rootView.findViewById(DrawableIds.drawableId10)
                    .setOnClickListener(null);
            ((GuideView) rootView.findViewById(DrawableIds.drawableIdPivot)).release();
            rootView = null;
        }
        if (expandedView != null) {
            expandedView = null;
        }
        // After this, rootParams and windowManager are null, so onClick and the listeners must not
        // run again on this instance.
        guideConfig = null;
        rootParams = null;
        windowManager = null;
    }

    // Restores the scale and alpha of the view passed in the message
    public static final class ResetHandler extends Handler
    {
        /**
         * Bound to the main looper so that view properties are changed on the UI thread.
         */
        public ResetHandler()
        {
            super(Looper.getMainLooper());
        }

        @Override
        public final void handleMessage(Message message)
        {
            super.handleMessage(message);
            if (message.what == MESSAGE_RESET_STATUS) {
                final Object obj = message.obj;
                // Only View payloads are reset; any other object is ignored.
                if (obj instanceof View)  {
                    final View rootView = (View) obj;
                    rootView.setScaleX(1.0F);
                    rootView.setScaleY(1.0F);
                    rootView.setAlpha(1.0F);
                }
            }
        }
    }
}
