/*
 * Per-frame update for the expand animator: as the value falls from 1 to 0, it shrinks and fades
 * the guide view about its pivot and fades the expanded view in.
 */
package app.permission.guide;

import android.animation.ValueAnimator;

public final class GrowListener implements ValueAnimator.AnimatorUpdateListener
{
    public final ApkUtils owner;

    public GrowListener(ApkUtils owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator)
    {
        final Float animatedValue = (Float) valueAnimator.getAnimatedValue();
        ApkUtils.getGuideView(owner).setScaleX(animatedValue);
        ApkUtils.getGuideView(owner).setScaleY(animatedValue);
        ApkUtils.getGuideView(owner).setAlpha(animatedValue);
        // Applies only once a collapse has created its animator. At a value of 0.25, the expanded
        // view's alpha is 0.75.
        if (ApkUtils.getCollapseAnimator(owner) != null) {
            ApkUtils.getExpandedView(owner).setAlpha(1.0F - animatedValue);
        }
    }
}
