/*
 * Window-side listener for the collapse animator. At start it brings the root window back to full
 * width. At end it shrinks the expanded window to zero and releases the guide view with the stored
 * config. Window-manager failures are logged rather than thrown.
 */
package app.permission.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.WindowManager;

import app.battery.EventLogger;

public final class CloseListener extends AnimatorListenerAdapter
{
    public final ApkUtils owner;

    public CloseListener(ApkUtils owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAnimationCancel(Animator animator)
    {
        super.onAnimationCancel(animator);
        // The flag is cleared on cancel as well as on end, so clicks are accepted again.
        ApkUtils.setAnimating(owner, false);
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        super.onAnimationEnd(animator);
        ApkUtils.setAnimating(owner, false);
        // Zero size hides the expanded window while keeping it attached, so OpenListener can later
        // update it rather than add it again.
        ApkUtils.getExpandedParams(owner).width = 0;
        ApkUtils.getExpandedParams(owner).height = 0;
        // updateViewLayout needs an attached view, so a detached one is left alone.
        if (ApkUtils.getExpandedView(owner).getParent() != null) {
            try {
                ApkUtils.getWindowManager(owner).updateViewLayout(
                        ApkUtils.getExpandedView(owner),
                        ApkUtils.getExpandedParams(owner)
                );
            } catch (Exception e) {
                EventLogger.logEvent(
                        "guide_window_error",
                        "update-openView"
                );
            }
        }
        ApkUtils.getGuideView(owner).release(ApkUtils.getGuideConfig(owner));
    }

    @Override
    public final void onAnimationStart(Animator animator)
    {
        // Delegates to the two-argument form, which does not call back, so the work runs once
        // whichever form the framework calls.
        onAnimationStart(animator, false);
    }

    @Override
    public final void onAnimationStart(Animator animator, boolean isReverse)
    {
        ApkUtils.setAnimating(owner, true);
        // Restores the size that OpenListener set to zero at the end of an expand.
        ApkUtils.getRootParams(owner).width = WindowManager.LayoutParams.MATCH_PARENT;
        ApkUtils.getRootParams(owner).height = WindowManager.LayoutParams.WRAP_CONTENT;
        try {
            // Adds the root window if it is detached; otherwise resizes it in place.
            if (ApkUtils.getRootView(owner).getParent() != null) {
                ApkUtils.getWindowManager(owner).updateViewLayout(
                        ApkUtils.getRootView(owner),
                        ApkUtils.getRootParams(owner)
                );
            }
            else {
                ApkUtils.getWindowManager(owner).addView(
                        ApkUtils.getRootView(owner),
                        ApkUtils.getRootParams(owner)
                );
            }
        } catch (Exception e) {
            EventLogger.logEvent(
                    "guide_window_error",
                    "update-openView"
            );
        }
    }
}
