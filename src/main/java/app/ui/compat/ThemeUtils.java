/*
 * Resolves theme attributes into drawables, color state lists, dimensions, floats and ints. Every
 * resolver writes into one shared static TypedValue, created on first use, so its contents hold
 * only until the next call and concurrent calls overwrite each other. Attribute references are
 * followed recursively. Drawable attributes that point at resources are loaded through
 * BundleSender.getVectorDrawable. An attribute that can't be resolved gives null or 0.
 */
package app.ui.compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public class ThemeUtils {
    /**
     * Scratch buffer that each resolve call overwrites; a reference kept across calls will see
     * later results.
     */
    public static TypedValue temp;

    public static Drawable resolveDrawable(Context context, Resources.Theme theme, int resId) {
        // An id of 0 is rejected up front with null.
        if (resId == 0) {
            return null;
        }

        if (temp == null) {
            temp = new TypedValue();
        }

        if (!theme.resolveAttribute(resId, temp, true)) {
            return null;
        }

        // Check for color int
        if (temp.type >= TypedValue.TYPE_FIRST_COLOR_INT && temp.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return new ColorDrawable(temp.data);
        }

        // Check for attribute reference
        if (temp.type == TypedValue.TYPE_ATTRIBUTE) {
            // The recursive call reuses temp, which works because its result is returned directly
            // and temp is not read again here.
            return resolveDrawable(context, theme, temp.data);
        }

        // Check for resource ID
        if (temp.resourceId != 0) {
            // Can still be null, because getVectorDrawable logs a load failure and returns null.
            return BundleSender.getVectorDrawable(context, temp.resourceId);
        }

        return null;
    }

    public static ColorStateList resolveColorStateList(Context context, Resources.Theme theme, int resId) {
        if (resId == 0) {
            return null;
        }

        if (temp == null) {
            temp = new TypedValue();
        }

        if (!theme.resolveAttribute(resId, temp, true)) {
            return null;
        }

        // Check for color int
        if (temp.type >= TypedValue.TYPE_FIRST_COLOR_INT && temp.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return ColorStateList.valueOf(temp.data);
        }

        // Check for attribute reference
        if (temp.type == TypedValue.TYPE_ATTRIBUTE) {
            // A reference is followed the same way as in resolveDrawable, and its result is
            // returned unchanged.
            return resolveColorStateList(context, theme, temp.data);
        }

        // Return null when there is no resource ID
        if (temp.resourceId == 0) {
            return null;
        }

        // Return color state list from resource
        return ContextCompat.getColorStateList(context, temp.resourceId);
    }

    public static int getThemeInt(Context context, int resId) {
        return resolveInt(context.getTheme(), resId);
    }

    public static float getThemeFloat(Context context, int resId) {
        return resolveFloat(context.getTheme(), resId);
    }

    public static int getThemeDimensionPixelSize(Context context, int resId) {
        if (temp == null) {
            temp = new TypedValue();
        }

        if (!context.getTheme().resolveAttribute(resId, temp, true)) {
            return 0;
        }

        // data is decoded as a packed dimension whatever the attribute's type; for example 16dp at
        // density 2 gives 32 pixels.
        return TypedValue.complexToDimensionPixelSize(temp.data, DisplayUtils.getDisplayMetrics2(context));
    }

    public static float resolveFloat(Resources.Theme theme, int resId) {
        if (temp == null) {
            temp = new TypedValue();
        }

        if (!theme.resolveAttribute(resId, temp, true)) {
            return 0.0f;
        }

        // getFloat reinterprets the bits of data as a float, so the value only makes sense for
        // float-typed attributes.
        return temp.getFloat();
    }

    public static int resolveInt(Resources.Theme theme, int resId) {
        if (temp == null) {
            temp = new TypedValue();
        }

        if (!theme.resolveAttribute(resId, temp, true)) {
            return 0;
        }

        // Check for attribute reference
        if (temp.type == TypedValue.TYPE_ATTRIBUTE) {
            return resolveInt(theme, temp.data);
        }

        // Returned raw: a color attribute yields its ARGB int and a dimension its packed complex
        // value.
        return temp.data;
    }

    public static Drawable getThemeDrawable(Context context, int resId) {
        return resolveDrawable(context, context.getTheme(), resId);
    }
}
