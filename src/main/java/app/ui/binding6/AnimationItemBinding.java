/*
 * Wraps one inflated animation-item layout with a ConstraintLayout root, keeping direct references
 * to its Lottie animation, badge, image and carousel views. Callers either use inflate, which
 * builds the layout and passes its root to bind, or call bind on an existing view. bind confirms
 * the required children exist before the constructor runs.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.sdk.core.common.StringDecoder;
import app.main.main.ui.LayoutIds;
import app.ads.bridge.ResourceIds2;
import widget.BadgeView;
import defPackage.CarouselView;

public final class AnimationItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final BadgeView badgeView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CarouselView carousel;

    /**
     * The carousel is not a parameter; it is found under rootView here, when the binding is built.
     */
    public AnimationItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull BadgeView badgeView,
            @NonNull ImageView imageView,
            @NonNull TextView labelView) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.badgeView = badgeView;
        this.imageView = imageView;
        this.carousel = rootView.findViewById(ResourceIds2.carousel);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnimationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent supply layout params
        // while still returning the layout root; with true, LayoutInflater would return the
        // parent, and bind would search the wrong view.
        View root = inflater.inflate(LayoutIds.animationItem, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnimationItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks past the return with id left on the child not found.
        missingId: {
            id = ResourceIds2.animationView;
            LottieAnimationView animationView = rootView.findViewById(id);
            if (animationView == null) {
                break missingId;
            }

            id = ResourceIds2.cardLayout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds2.badgeView;
            BadgeView badgeView = rootView.findViewById(id);
            if (badgeView == null) {
                break missingId;
            }

            id = ResourceIds2.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds2.labelView;
            TextView labelView = rootView.findViewById(id);
            if (labelView == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new AnimationItemBinding((ConstraintLayout) rootView, animationView, contentLayout,
                    badgeView, imageView, labelView);
        }
        // For example, if the animation and card views exist but the badge does not, id still
        // holds ResourceIds2.badgeView, and getResourceName turns it into its package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("") .concat(missingId));
    }
}
