/*
 * Draws a round-capped arc whose length is current percent of a full circle, coloured by a sweep
 * gradient from a start colour to an end colour. Stroke width, colours and start angle are read
 * from XML attributes once, in the constructor. animateTo drives current from 0 to a target
 * through setCurrent, which redraws, and reports each new integer to an optional listener. The
 * view is measured as a square, using the smaller of the two offered sizes.
 */
package defPackage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.velvoro.fengpansqaorcts.R;

public class CircleProgressView extends View
{
    public Paint paint;
    public float strokeWidth;
    public int startMode;
    public int current;
    public float startAngle;
    /**
     * Used as the fallback when the progress_color attribute is absent; the end colour in turn
     * falls back to the start colour.
     */
    public int progressColorStart = -1;
    public int progressColorEnd = -1;
    public ValueAnimator animator;
    /**
     * Holds the last animated integer so frames that repeat it are skipped.
     */
    public int lastValue = -1;
    public OnAnimProgressListener listener;

    public CircleProgressView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public static int dpToPx(Context context, float dp)
    {
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 4 dp at density 1.5
        // gives 6.5, cast to 6.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getCurrent()
    {
        return current;
    }

    @Override public void onDraw(Canvas canvas)
    {
        // Insetting by half the stroke keeps the full stroke width inside the view, e.g. width 200
        // and stroke 8 give a rectangle from 4 to 196.
        final RectF rectF = new RectF(strokeWidth / 2, strokeWidth / 2,
            getWidth() - (strokeWidth / 2), getHeight() - (strokeWidth / 2));
        // The multiplication and division are done in int before widening, e.g. current 37 gives
        // 13320 / 100 = 133 degrees.
        final float sweepAngle = current * 360 / 100;

        int[] colors = new int[] {progressColorStart, progressColorEnd};
        // Stopping the gradient at sweepAngle / 360 spreads the whole colour change over the drawn
        // part of the arc.
        float[] positions = new float[] {0, sweepAngle / 360};
        SweepGradient gradient = new SweepGradient(getWidth() / 2.0f, getHeight() / 2.0f, colors, positions);

        Matrix matrix = new Matrix();
        // The rotation is taken around the measured centre so the gradient turns in place rather
        // than shifting.
        matrix.setRotate(264, getMeasuredWidth() / 2, getMeasuredHeight() / 2);

        gradient.setLocalMatrix(matrix);

        paint.setShader(gradient);

        canvas.drawArc(rectF, startAngle, sweepAngle, false, paint);
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        // Spec modes are ignored and both sides take the smaller size, e.g. 300 by 200 is measured
        // as 200 by 200.
        final int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    public void setCurrent(int current)
    {
        this.current = current;
        invalidate();
    }

    public void setOnAnimProgressListener(OnAnimProgressListener listener)
    {
        this.listener = listener;
    }

    public void setProgressColorEnd(int progressColorEnd)
    {
        // Neither colour setter invalidates, so a change shows at the next draw.
        this.progressColorEnd = progressColorEnd;
    }

    public void setProgressColorStart(int progressColorStart)
    {
        this.progressColorStart = progressColorStart;
    }

    public void animateTo(int value, int duration)
    {
        // Always counts up from 0, whatever current is when the call is made.
        animator = ValueAnimator.ofInt(0, value);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override public void onAnimationUpdate(ValueAnimator animation)
            {
                int val = (int) animation.getAnimatedValue();
                // Several frames can round to the same int; this check makes the redraw and the
                // listener call happen once per distinct value.
                if (lastValue != val)
                {
                    lastValue = val;
                    setCurrent(val);
                    if (listener != null)
                    {
                        listener.onProgress(val);
                    }
                }
            }
        });
        animator.start();
    }

    public final void initAttributes(Context context, AttributeSet attrs)
    {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);

        startMode = a.getInt(R.styleable.CircleProgressView_start_mode, 1);
        // Defaults to 4 dp converted to pixels when the attribute is not set.
        strokeWidth = a.getDimension(R.styleable.CircleProgressView_stroke_width, dpToPx(context, 4));

        int progressColor = a.getColor(R.styleable.CircleProgressView_progress_color, progressColorStart);
        progressColorStart = progressColor;
        progressColorEnd = a.getColor(R.styleable.CircleProgressView_progress_color2, progressColor);

        a.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // Canvas angles run clockwise from the 3 o'clock position, so modes 1 to 4 start the arc
        // at left, top, right and bottom; any other mode leaves startAngle at 0.
        switch (startMode)
        {
            case 1:
                startAngle = -180;
                break;
            case 2:
                startAngle = -90;
                break;
            case 3:
                startAngle = 0;
                break;
            case 4:
                startAngle = 90;
                break;
            default:
                break;
        }
    }

    public interface OnAnimProgressListener
    {
        void onProgress(int p0);
    }
}
