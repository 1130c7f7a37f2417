/*
 * Slides a view to y 0 in its parent while fading its alpha from 1 to 0, then calls a callback.
 * show builds two linear ValueAnimators whose update listeners pass each frame's value to the
 * static updaters. It plays them together in one AnimatorSet, and AnimationEndListener runs the
 * callback when the set ends.
 */
package app.recycler.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogAnimator {

    /**
     * Both updaters cast the animated value to Float, which holds because each animator is built
     * with ValueAnimator.ofFloat.
     */
    public static final void updateAlpha(View view, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        view.setAlpha(((Float) animatedValue).floatValue());
        view.invalidate();
    }

    public static final void updateY(View view, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        view.setY(((Float) animatedValue).floatValue());
        view.invalidate();
    }

    /**
     * Converts dp to pixels by the screen density; with density 2.0, 151 dp gives 302 px.
     */
    public final float dp(Context context, float value) {
        return context.getResources().getDisplayMetrics().density * value;
    }

    @SuppressLint({"Recycle"})
    public final void show(Context context, View view, Function0<Unit> callback) {
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        alphaAnimator.addUpdateListener(animation -> updateAlpha(view, animation));
        alphaAnimator.setDuration(1500L);
        alphaAnimator.setInterpolator(new LinearInterpolator());
        // setY places the view at an absolute position in its parent, so the view starts 151 dp
        // down and reaches y 0 after 1200 ms, while the fade runs another 300 ms.
        ValueAnimator translateAnimator = ValueAnimator.ofFloat(dp(context, 151.0f), 0.0f);
        translateAnimator.addUpdateListener(animation -> updateY(view, animation));
        translateAnimator.setDuration(1200L);
        translateAnimator.setInterpolator(new LinearInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, translateAnimator);
        // The set ends when its longer child does, so the callback fires after 1500 ms.
        animatorSet.addListener(new AnimationEndListener(callback));
        animatorSet.start();
    }

    /** Runs the callback once the animation set has finished. */
    public static final class AnimationEndListener extends AnimatorListenerAdapter {
        public final Function0<Unit> callback;

        public AnimationEndListener(Function0<Unit> callback) {
            this.callback = callback;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            super.onAnimationEnd(animator);
            this.callback.invoke();
        }
    }
}
