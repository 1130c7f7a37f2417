/*
 * Loads a typeface from the app's assets on the first successful call and caches it in a static
 * field, so later calls return that same typeface whatever font path they pass.
 */
package app.purchase.ui;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceLoader {

    public static Typeface typeface;

    public static Typeface load(Context context, String font) {
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), font);
            } catch (Exception e) {
                // A failed load returns null and leaves the cache empty, so the next call tries
                // the asset again.
                return null;
            }
        }
        return typeface;
    }
}
