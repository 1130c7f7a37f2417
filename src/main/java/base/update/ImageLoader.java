package base.update;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Loads the picture an update prompt shows (by its url or resource name) and hands back the decoded bitmap.
 */
public interface ImageLoader {

    interface ImageLoadCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure(String message);
    }

    void load(Context context, String url, ImageLoadCallback callback);
}
