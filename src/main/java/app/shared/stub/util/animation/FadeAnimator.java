package app.shared.stub.util.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.sdk.core.common.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FadeAnimator {

    public static void updateAlpha(View view, ValueAnimator animation) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        Object animatedValue = animation.getAnimatedValue();
        if (animatedValue == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        view.setAlpha(((Float) animatedValue).floatValue());
        view.invalidate();
    }

    public static void updateY(View view, ValueAnimator animation) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        Object animatedValue = animation.getAnimatedValue();
        if (animatedValue == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        view.setY(((Float) animatedValue).floatValue());
        view.invalidate();
    }

    public final float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    @SuppressLint("Recycle")
    public final void animateOut(Context context, View view, Function0<Unit> onEnd) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onEnd, StringDecoder.decode(""));

        ValueAnimator fadeAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        fadeAnimator.addUpdateListener(animation -> updateAlpha(view, animation));
        fadeAnimator.setDuration(1500);
        fadeAnimator.setInterpolator(new LinearInterpolator());

        ValueAnimator slideUpAnimator = ValueAnimator.ofFloat(
                dpToPx(context, 151.0f),
                0.0f
        );
        slideUpAnimator.addUpdateListener(animation -> updateY(view, animation));
        slideUpAnimator.setDuration(1200);
        slideUpAnimator.setInterpolator(new LinearInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(fadeAnimator, slideUpAnimator);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, StringDecoder.decode("Aw8dGQQGEDAD"));
                super.onAnimationEnd(animation);
                onEnd.invoke();
            }
        });

        animatorSet.start();
    }
}
