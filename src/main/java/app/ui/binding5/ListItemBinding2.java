/*
 * Binds the views of one list-item layout into typed fields. inflate() inflates the layout
 * unattached, adds it to the parent when asked, then passes the view to bind(). bind() looks up
 * the animation, divider, image and title views by id in that order and builds the binding only
 * when all four exist. The first missing id stops the lookup and throws NullPointerException
 * naming that id's resource. The root view is cast to ConstraintLayout, so bind() fails on a root
 * of any other type.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.sdk.core.common.StringDecoder;
import app.notice.LayoutIds;
import app.notice.ResourceIds;

import defPackage.DividerView;
import androidx.viewbinding.ViewBinding;

public final class ListItemBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LottieAnimationView animationView;
    public final DividerView dividerView;
    public final ImageView imageView;

    // The TextView is only checked for presence in bind(); it is not kept.
    public ListItemBinding2(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, DividerView divider, ImageView imageView2, TextView textView) {
        this.rootView = constraintLayout;
        this.animationView = lottieAnimationView;
        this.dividerView = divider;
        this.imageView = imageView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ListItemBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false still uses viewGroup for layout params; when z is
        // true, viewGroup must be non-null because addView is called on it.
        View inflate = layoutInflater.inflate(LayoutIds.list_item2, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ListItemBinding2 bind(View view) {
        // i always holds the id currently being looked up, so the exception below names exactly
        // the view that was missing.
        int i = ResourceIds.animation_view;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(i);
        if (lottieAnimationView != null) {
            i = ResourceIds.divider_view;
            DividerView dividerView = (DividerView) view.findViewById(i);
            if (dividerView != null) {
                i = ResourceIds.image_view;
                ImageView imageView = (ImageView) view.findViewById(i);
                if (imageView != null) {
                    i = ResourceIds.title_view;
                    TextView textView = (TextView) view.findViewById(i);
                    if (textView != null) {
                        return new ListItemBinding2((ConstraintLayout) view, lottieAnimationView, dividerView, imageView, textView);
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name, which is appended to the
        // message.
        throw new NullPointerException(StringDecoder.decode("LwgHBwwcHn8fBAUHABEAF0IXHRESUg42GQlUOy1ZRQ==").concat(view.getResources().getResourceName(i)));
    }
}
