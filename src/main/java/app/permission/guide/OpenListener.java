/*
 * Window-side listener for the expand animator. At start it inflates the expanded view once,
 * attaches or resizes its window and shows the guide view. At end it shrinks the root window to
 * zero size. A tap on the expanded view's background routes back to ApkUtils.onClick, which starts
 * the collapse.
 */
package app.permission.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.battery.EventLogger;
import app.core.loader.AppSdk;
import app.sdk.config2.DrawableIds;
import app.sdk.config2.ResourceIds;
import app.sdk.config2.SdkManager;

public final class OpenListener extends AnimatorListenerAdapter
{
    public final ApkUtils owner;

    public OpenListener(ApkUtils owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAnimationCancel(Animator animator)
    {
        super.onAnimationCancel(animator);
        // Cleared on cancel too; otherwise every later click would be ignored.
        ApkUtils.setAnimating(owner, false);
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        super.onAnimationEnd(animator);
        ApkUtils.setAnimating(owner, false);
        // Zero size hides the root window while keeping it attached, so CloseListener can update
        // it back to full width.
        ApkUtils.getRootParams(owner).width = 0;
        ApkUtils.getRootParams(owner).height = 0;
        try {
            ApkUtils.getWindowManager(owner).updateViewLayout(
                    ApkUtils.getRootView(owner),
                    ApkUtils.getRootParams(owner)
            );
        } catch (Exception e) {
            EventLogger.logEvent(
                    "guide_window_error",
                    "update-closeView"
            );
        }
    }

    @Override
    public final void onAnimationStart(Animator animator)
    {
        // Same delegation as in CloseListener: the two-argument form holds the work, so it runs
        // once per start.
        onAnimationStart(animator, false);
    }

    @Override
    public final void onAnimationStart(Animator animator, boolean isReverse)
    {
        ApkUtils.setAnimating(owner, true);
        // The expanded view is inflated and styled only the first time; later starts reuse it.
        if (ApkUtils.getExpandedView(owner) == null) {
            ApkUtils.setExpandedView(
                    owner,
                    LayoutInflater.from(AppSdk.getApplication()).inflate(
                            ResourceIds.layoutGuide,
                            null
                    )
            );
            final View viewBackground = ApkUtils.getExpandedView(owner).findViewById(
                    DrawableIds.drawableId16
            );
            // The background must be a GradientDrawable for this cast to succeed; it is recoloured
            // from the SDK config.
            final GradientDrawable drawable = (GradientDrawable)viewBackground.getBackground();
            drawable.setColor(SdkManager.getConfig().getBackgroundColor());
            viewBackground.setBackground(drawable);
            // A tap on the background then starts the collapse animator through ApkUtils.onClick.
            viewBackground.setOnClickListener(owner);
            ((ImageView) ApkUtils.getExpandedView(owner).findViewById(
                    DrawableIds.drawableIdIcon
            )).setImageResource(SdkManager.getConfig().getIconResId());
        }
        // Undoes the zero size that CloseListener sets at the end of a collapse.
        ApkUtils.getExpandedParams(owner).width = WindowManager.LayoutParams.WRAP_CONTENT;
        ApkUtils.getExpandedParams(owner).height = WindowManager.LayoutParams.WRAP_CONTENT;
        try {
            // Adds the window on first use and resizes it in place afterwards.
            if (ApkUtils.getExpandedView(owner).getParent() != null) {
                ApkUtils.getWindowManager(owner).updateViewLayout(
                        ApkUtils.getExpandedView(owner),
                        ApkUtils.getExpandedParams(owner)
                );
            }
            else {
                ApkUtils.getWindowManager(owner).addView(
                        ApkUtils.getExpandedView(owner),
                        ApkUtils.getExpandedParams(owner)
                );
            }
        } catch (Exception e) {
            EventLogger.logEvent(
                    "guide_window_error",
                    "update-closeView"
            );
        }
        ApkUtils.getGuideView(owner).show();
    }
}
