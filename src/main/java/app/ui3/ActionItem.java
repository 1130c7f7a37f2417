/*
 * Builds shared Interpolator instances once, in the static initializer, when the class is first
 * loaded. Three are kept in public final fields for animations to use: the fast-out-linear-in and
 * linear-out-slow-in curves from androidx, plus a hand-written quintic ease-out.
 */
package app.ui3;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * {@code ActionItem} 提供动画使用的插值器常量。
 *
 * <h3>核心能力</h3>
 * <ul>
 *     <li>内置自定义的 easeOutQuint 曲线：1 + (t - 1)^5</li>
 * </ul>
 */
public class ActionItem {
    public static final Interpolator apkInterpolator;
    public static final Interpolator secondaryInterpolator;
    public static final Interpolator easeOutQuint;

    static {
        // 部分实例创建后未被保留
        new LinearInterpolator();
        new FastOutSlowInInterpolator();
        apkInterpolator = new FastOutLinearInInterpolator();
        secondaryInterpolator = new LinearOutSlowInInterpolator();
        new DecelerateInterpolator();
        new AccelerateInterpolator();
        new AccelerateDecelerateInterpolator();
        easeOutQuint = new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                float t = input - 1.0f;
                // Example: input 0 gives t = -1 and 1 + (-1) = 0. Input 0.5 gives t = -0.5 and 1 -
                // 0.03125 = 0.96875. Input 1 gives 1. So the curve is almost finished halfway
                // through.
                return 1.0f + t * t * t * t * t;
            }
        };
    }
}
