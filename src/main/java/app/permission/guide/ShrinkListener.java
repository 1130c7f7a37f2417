/*
 * Per-frame update for the collapse animator: as the value falls from 1 to 0, the guide view grows
 * and fades in as 1 minus the value, while the expanded view fades out.
 */
package app.permission.guide;

import android.animation.ValueAnimator;

public final class ShrinkListener implements ValueAnimator.AnimatorUpdateListener
{
    public final ApkUtils owner;

    public ShrinkListener(ApkUtils owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator)
    {
        final Float animatedValue = (Float) valueAnimator.getAnimatedValue();
        // At a value of 0.25, the guide view is at scale 0.75 and alpha 0.75.
        ApkUtils.getGuideView(owner).setScaleX(1.0F - animatedValue);
        ApkUtils.getGuideView(owner).setScaleY(1.0F - animatedValue);
        ApkUtils.getGuideView(owner).setAlpha(1.0F - animatedValue);
        ApkUtils.getExpandedView(owner).setAlpha(animatedValue);
    }
}
