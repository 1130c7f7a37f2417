package app.loader.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.concurrent.Callable;

import app.background.ImageCallbacks;
import app.media.loader.EventBus;
import app.media.loader.ViewHolder;
import app.media.loader.load.DataSource;
import app.media.loader.load.engine.AlbumDao;
import app.media.loader.load.engine.Item;
import app.media.loader.request.DefaultConstructorMarker;
import app.media.loader.request.target.BundleSender;
import app.media.loader.request.target.ImageTarget;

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
    new Handler(Looper.getMainLooper()).post(new Runnable(){@Override public void run(){
      try{
        ViewHolder.get(context).clearMemory();
      }catch(Exception ignore){}
    }});
    Task.callInBackground(new Callable<Object>(){@Override public Object call() throws Exception{
      try{
        ViewHolder.get(context).clearDiskCache();
      }catch(Exception ignore){}
      return null;
    }});
  }

  public static void loadUrlWithListener(Context context, String url, final ImageCallbacks.ActionItem callback){
    loadResized(context, url, callback, -1, -1);
  }

  public static void loadInto(Context context, String url, final ImageView view){
    ViewHolder.with(context)
      .load(url)
      .cacheStrategy(Item.DEFAULT)
      .into(new BundleSender(view){
        @Override public void setResource(Drawable bitmap){
          super.setResource(bitmap);
          // the target's own view field
          view.setVisibility(View.VISIBLE);
        }
      });
  }

  public static void loadResized(Context context, String url, final ImageCallbacks.ActionItem callback, int width, int height){
    EventBus<Bitmap> scaleRequest=ViewHolder.with(context)
      .asBitmap();
    scaleRequest.load(url);
    if(width > -1 && height > -1){
      scaleRequest.resize(width, height);
    }
    scaleRequest
      .setListener(new DefaultConstructorMarker(){
        public boolean onBitmapReady(Bitmap resource, Object model, ImageTarget<Bitmap> target, DataSource dataSource, boolean isFirstResource){
          if(callback != null)
            callback.onLoaded(resource);
          return true;
        }
        @Override public boolean onResourceReady(Object resource, Object model, ImageTarget target, DataSource dataSource, boolean isFirstResource){
          return onBitmapReady((Bitmap) resource, model, target, dataSource, isFirstResource);
        }
        @Override public boolean onLoadFailed(AlbumDao e, Object model, ImageTarget target, boolean isFirstResource){
          if(callback != null){
            String error=e != null ? e.getMessage(): StringDecoder.decode("");
            callback.onFailed(error);
          }
          return true;
        }
      });
    scaleRequest.submit();
  }
}
