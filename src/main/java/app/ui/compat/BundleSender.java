/*
 * Loads drawables by resource id, turning any failure into a logged null, and builds a color
 * filter that tints a drawable. The theme resolvers in this package load resource-backed drawable
 * attributes through getVectorDrawable.
 */
package app.ui.compat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;

import app.ui.Logger;
import androidx.appcompat.content.res.AppCompatResources;

public class BundleSender {
    public static final String TAG = "\u09b0\u0987";

    static {
        new Canvas();
    }

    /**
     * Never throws: it returns null instead. The resource name is looked up only for the log
     * message, and stays null if that lookup fails too.
     */
    public static Drawable getVectorDrawable(Context context, int resVector) {
        try {
            return AppCompatResources.getDrawable(context, resVector);
        } catch (Exception e) {
            String resName = null;
            try {
                resName = context.getResources().getResourceName(resVector);
            } catch (Exception ignored) {
            }
            Logger.logError(TAG, "Error in getVectorDrawable. resVector=" + resVector + ", resName=" + resName + e.getMessage());
            return null;
        }
    }

    @Deprecated
    public static ColorFilter applyTint(Drawable drawable, int color) {
        // Multiplying by opaque black zeroes every RGB channel before color is added, so each
        // pixel takes color's RGB while alpha is left alone; color 0xFF336699 turns any pixel into
        // RGB 0x336699.
        ColorFilter filter = new LightingColorFilter(Color.argb(255, 0, 0, 0), color);
        if (drawable != null) {
            drawable.setColorFilter(filter);
        }
        return filter;
    }
}
