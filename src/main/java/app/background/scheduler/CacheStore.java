package app.background.scheduler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.background.StringDecoder;

/**
 * Where the plugin notices get their picture loader: the builder the app sets, by default one that loads the
 * picture's address with Glide.
 */
public final class CacheStore {
    private static final CacheStore INSTANCE = new CacheStore();

    /** Makes the loader the notices use; null for none (the notice then goes without pictures). */
    public interface Builder {
        StringDecoder build();
    }

    private volatile Builder builder = new Builder() {
        @Override
        public StringDecoder build() {
            return new StringDecoder() {
                @Override
                public void load(Context context, String url, final ImageLoadCallback callback) {
                    Glide.with(context.getApplicationContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            callback.onLoaded(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            callback.onError(url);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
                }
            };
        }
    };

    private CacheStore() {
    }

    public static CacheStore getInstance() {
        return INSTANCE;
    }

    public Builder getBuilder() {
        return builder;
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }
}
