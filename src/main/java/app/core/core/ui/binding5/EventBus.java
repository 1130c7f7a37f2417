/*
 * Binds the layout LayoutIds.animated_message, whose root is a LinearLayout, to typed references
 * that include a Lottie animation view and three text views. inflate builds the tree and passes it
 * to bind, and bind can also be used on a tree inflated elsewhere. bind checks six child ids in a
 * fixed order and stops at the first absent one, throwing a NullPointerException that names it.
 */
package app.core.core.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.notice.LayoutIds;
import app.notice.ResourceIds;
import app.sdk.core.common.StringDecoder;

public final class EventBus implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final LottieAnimationView animationView;

  @NonNull public final TextView titleView;

  @NonNull public final TextView subtitleView;

  @NonNull public final TextView detailView;

  /**
   * Assigns the views found by bind to the public fields without checking them again.
   */
  public EventBus(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView imageView1,
      @NonNull RelativeLayout layoutMessagelayer, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView detailView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventBus inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a view with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventBus inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters while leaving
    // attachment to the addView call below, which requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.animated_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventBus bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is not found.
    missingId: {
      // The first lookup that returns null sets the id reported in the exception. For example, if
      // animation_view is missing, icon and the later ids are never checked.
      id = ResourceIds.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = ResourceIds.icon;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ResourceIds.message_container;
      RelativeLayout layoutMessagelayer = rootView.findViewById(id);
      if (layoutMessagelayer == null) {
        break missingId;
      }

      id = ResourceIds.title_text;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.subtitle_text;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIds.label_text;
      TextView detailView = rootView.findViewById(id);
      if (detailView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new EventBus((LinearLayout) rootView, animationView, imageView1, layoutMessagelayer,
          titleView, subtitleView, detailView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
