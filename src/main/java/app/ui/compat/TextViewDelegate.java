/*
 * Declares the operations of an object that draws text. A host configures its text, typeface,
 * size, colors, hint colors, gravity, line limit, padding, alpha and bounds through the setters,
 * then calls draw to paint onto a canvas. Getters report the line count, maximum lines, current
 * and default typeface, and text back to the host. Subclasses provide every abstract operation.
 */
package app.ui.compat;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Typeface;

public abstract class TextViewDelegate {
    public abstract int getLineCount();

    public abstract CharSequence getText();

    public abstract Typeface getTypeface();

    public abstract void requestLayout();

    public abstract void setAlpha(int alpha);

    public abstract void setBounds(int left, int top, int right, int bottom);

    public abstract void setColor(int color);

    public abstract void setColorStateList(ColorStateList colorStateList);

    public abstract void setGravity(int gravity);

    public abstract void setHintColorList(ColorStateList colorStateList);

    public abstract void setMaxLines(int maxLines);

    public abstract void setPadding(int left, int top, int right, int bottom);

    public abstract void setText(CharSequence text);

    public abstract void setTextSize(float size);

    public abstract void setTypeface(Typeface typeface);

    public abstract void setTypefaceCompat(Typeface typeface);

    public final boolean setState(int[] state) {
        // Always throws a NullPointerException
        throw null;
    }

    public abstract void draw(Canvas canvas);

    public abstract Typeface getDefaultTypeface();

    public abstract int getMaxLines();
}
