package app.background;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Loads an image from a url for a notification; the result comes back through the callback.
 */
public interface StringDecoder{
  void load(Context context, String url, ImageLoadCallback callback);

  interface ImageLoadCallback{
    void onLoaded(Bitmap bitmap);
    void onError(String message);
  }
}
