package app.util4;

import android.content.Context;

import app.ui.main.resources.StyleIds;
import app.sdk.core.common.StringDecoder;

public class DimensionUtils {

    /**
     * Returns the size of the resource looked up by name, or the default size if none exists.
     */
    public static int resolveDimension(Context context) {

        int height;

        height = context.getResources().getDimensionPixelSize(StyleIds.resolveDimension);

        int resource = context.getResources()
                .getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));

        return resource > 0 ? context.getResources().getDimensionPixelSize(resource) : height;
    }
}
