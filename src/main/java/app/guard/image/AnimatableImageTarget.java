package app.guard.image;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Models a target for loading a {@link Z} into an {@link ImageView}.
 *
 * @param <Z> The resource type that will be loaded into the {@link ImageView}.
 */
public abstract class AnimatableImageTarget<Z> extends ViewTarget<ImageView, Z> implements Transition.ViewAdapter {
    public Animatable animatable;

    public AnimatableImageTarget(ImageView view) {
        super(view);
    }

    /**
     * Subclasses put the resource on the view here. It is called with null on load start, failure
     * and clear.
     */
    public abstract void onSetResource(Z resource);

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);

        if (animatable != null) {
            animatable.stop();
        }
        // Passing null through setResource also clears animatable, so a later start() cannot
        // restart the previous resource.
        setResource(null);
        setDrawable(placeholder);
    }

    /**
     * Sets the given drawable on the view using
     * {@link ImageView#setImageDrawable(Drawable)}.
     *
     * @param drawable The drawable to display in the view.
     */
    public void setDrawable(Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        setResource(null);
        setDrawable(errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);

        setResource(null);
        setDrawable(placeholder);
    }

    public final void setResource(Z resource) {
        onSetResource(resource);
        maybeStartAnimation(resource);
    }

    public final void maybeStartAnimation(Z resource) {
        // Only a resource that is itself Animatable is tracked and started. Anything else,
        // including null, drops the tracked one.
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        // the transition may display the resource itself; otherwise set it directly
        if (transition == null || !transition.transition(resource, this)) {
            setResource(resource);
        } else {
            // The transition already displayed the resource, so it is not set again, but its
            // animation still has to start.
            maybeStartAnimation(resource);
        }
    }

    /**
     * onStart and onStop act only on the last resource passed to maybeStartAnimation.
     */
    @Override
    public void onStart() {
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }
}
