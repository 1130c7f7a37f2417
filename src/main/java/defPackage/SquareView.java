/*
 * Runs the default measure pass, then replaces the measured size: the height becomes an exact spec
 * built from a value that DimensionUtils.resolveDimension derives from the context.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.util4.DimensionUtils;

public class SquareView extends View
{
    public SquareView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width passed on is the raw width spec as received.
        int width = widthMeasureSpec;
        int height = MeasureSpec.makeMeasureSpec(
            DimensionUtils.resolveDimension(getContext()),
            MeasureSpec.EXACTLY);
        setMeasuredDimension(width, height);
    }
}
