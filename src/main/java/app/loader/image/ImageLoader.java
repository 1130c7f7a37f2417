/*
 * Wraps Glide to load remote images, either as bitmaps handed to a callback (optionally resized)
 * or as drawables shown in an ImageView, and to clear its caches. load and loadUrlWithListener
 * both end in loadResized with -1 sizes, which keeps the source size.
 */
package app.loader.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.concurrent.Callable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import app.background.StringDecoder.ImageLoadCallback;

import app.sdk.core.common.StringDecoder;
import bolts.Task;

public class ImageLoader{
  static{
    StringDecoder.decode("");
  }

  public static void load(Context context, String url){
    loadUrlWithListener(context, url, null);
  }

  public static void clearCache(final Context context){
    // Glide clears memory on the main thread and disk off it, hence the Handler post and the
    // background task; errors from either are swallowed.
    new Handler(Looper.getMainLooper()).post(new Runnable(){@Override public void run(){
      try{
        Glide.get(context).clearMemory();
      }catch(Exception ignore){}
    }});
    Task.callInBackground(new Callable<Object>(){@Override public Object call() throws Exception{
      try{
        Glide.get(context).clearDiskCache();
      }catch(Exception ignore){}
      return null;
    }});
  }

  public static void loadUrlWithListener(Context context, String url, final ImageLoadCallback callback){
    loadResized(context, url, callback, -1, -1);
  }

  /**
   * The view is made visible only after a drawable is set, so callers can keep it hidden until the
   * image arrives.
   */
  public static void loadInto(Context context, String url, final ImageView view){
    Glide.with(context)
      .load(url)
      .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
      .into(new DrawableImageViewTarget(view){
        @Override public void setResource(Drawable bitmap){
          super.setResource(bitmap);
          // the target's own view field
          view.setVisibility(View.VISIBLE);
        }
      });
  }

  public static void loadResized(Context context, String url, final ImageLoadCallback callback, int width, int height){
    RequestBuilder<Bitmap> scaleRequest=Glide.with(context)
      .asBitmap();
    scaleRequest.load(url);
    // Both dimensions must be non-negative to resize; -1 in either keeps the source size.
    if(width > -1 && height > -1){
      scaleRequest.override(width, height);
    }
    scaleRequest
      .listener(new RequestListener(){
        public boolean onBitmapReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource){
          if(callback != null)
            callback.onLoaded(resource);
          // Returning true tells Glide the event is handled, so no target is notified and the
          // callback is the only outcome.
          return true;
        }
        @Override public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource){
          return onBitmapReady((Bitmap) resource, model, target, dataSource, isFirstResource);
        }
        @Override public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource){
          if(callback != null){
            // Glide may report a failure without an exception, so a decoded fallback message is
            // passed instead.
            String error=e != null ? e.getMessage(): StringDecoder.decode("");
            callback.onError(error);
          }
          return true;
        }
      });
    // submit starts the load without a view, so results reach the caller only through the
    // listener.
    scaleRequest.submit();
  }
}
