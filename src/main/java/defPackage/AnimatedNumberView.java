/*
 * Shows a float in a text view and animates it from the last shown value to a new one.
 * animateNumber stores the format, replaces any running animator and starts a ValueAnimator whose
 * frames each call setNumber, which formats the value and sets the text. currentNumber links
 * successive animations, so each one starts where the previous frame stopped. The formatter and
 * its buffer are static, so every instance writes into the same builder.
 */
package defPackage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.Formatter;

import app.sdk.core.common.StringDecoder;
import app.purchase.ui.TypefaceLoader;

import widget.text.custom.CustomTextView;

public class AnimatedNumberView extends CustomTextView
{
    public static final String DEFAULT_FORMAT = StringDecoder.decode("");

    static
    {
        // The decoded value is not used.
        StringDecoder.decode("");
    }

    public static final String PLAIN_FORMAT = StringDecoder.decode("");
    public static final StringBuilder FORMAT_BUILDER = new StringBuilder();
    public static final Formatter FORMATTER = new Formatter(FORMAT_BUILDER);

    public float currentNumber;
    /**
     * Read only in animateNumber, so a new duration applies to animations started after it is set,
     * not to one already running.
     */
    public long duration = 1500;

    public ValueAnimator animator;
    /**
     * Null until animateNumber runs, so setNumber relies on animateNumber having set it first.
     */
    public String format;

    public AnimatedNumberView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        applyTypeface(context, StringDecoder.decode(""));
    }

    @Override public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Stops the update listener from calling setText on a view that is no longer attached.
        if (animator != null) animator.cancel();
    }

    public void setDuration(long duration)
    {
        this.duration = duration;
    }

    public void setNumber(float number)
    {
        currentNumber = number;
        // The builder is shared by all instances and keeps earlier output, so it is emptied first;
        // otherwise each frame's text would follow the text of the frames before it.
        FORMAT_BUILDER.delete(0, FORMAT_BUILDER.length());
        String text = FORMATTER.format(format, number).toString();
        if (PLAIN_FORMAT.equals(format))
        {
            text = text.replace(StringDecoder.decode(""), "");
        }
        setText(text);
    }

    public void applyTypeface(Context context, String typefaceName)
    {
        // An empty name or a null load result leaves the current typeface in place.
        if (TextUtils.isEmpty(typefaceName)) return;
        Typeface typeface = TypefaceLoader.load(context, typefaceName);
        if (typeface == null) return;
        setTypeface(typeface);
    }

    public void animateNumber(float number, String format)
    {
        this.format = TextUtils.isEmpty(format) ? DEFAULT_FORMAT : format;
        if (animator != null)
        {
            // Cancelling first keeps two animators from writing alternating values into the same
            // text.
            animator.cancel();
        }
        // Starts from the last displayed value, e.g. currentNumber 10 and number 50 run from 10 to
        // 50 over duration ms (default 1500), easing in and out.
        animator = ValueAnimator.ofFloat(currentNumber, number);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override public void onAnimationUpdate(ValueAnimator animation)
            {
                setNumber((Float) animation.getAnimatedValue());
            }
        });
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }
}
