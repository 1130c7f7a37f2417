/*
 * Wraps a view tree inflated from LayoutIds.recycler_panel, checks that each expected child id is
 * present, and exposes typed references to the root and its child views. Callers either use
 * inflate, which creates the tree and then calls bind, or call bind directly on a tree that
 * already exists. bind looks up the ids one after another. It either builds the wrapper or throws
 * a NullPointerException naming the first id it could not find.
 */
package app.core.core.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.notice.LayoutIds;
import app.notice.ResourceIds;
import app.sdk.core.common.StringDecoder;

public final class ColorResources implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final FrameLayout frameLayout;

  @NonNull public final ImageView imageView;

  @NonNull public final LinearLayoutCompat leftContainer;

  @NonNull public final LinearLayoutCompat rightContainer;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TextView titleView;

  @NonNull public final TextView subtitleView;

  @NonNull public final TextView detailView;

  @NonNull public final View dividerTop;

  @NonNull public final View dividerBottom;

  /**
   * Receives the views that bind has already located, in the order bind looks them up, and assigns
   * them to the public fields without checking them again.
   */
  public ColorResources(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout id,
      @NonNull LinearLayoutCompat visibleLine, @NonNull FrameLayout liveAreaContainer,
      @NonNull ImageView iamgeConfirm, @NonNull LinearLayoutCompat siminfoContain,
      @NonNull LinearLayoutCompat indicatorlay, @NonNull RelativeLayout cardTitle,
      @NonNull RecyclerView thread1, @NonNull TextView imageview53,
      @NonNull TextView textPostPeopleName, @NonNull TextView boxBelowText,
      @NonNull TextView boxPosition, @NonNull View boxBelow, @NonNull View boxUpper) {
    this.rootView = rootView;
    this.frameLayout = liveAreaContainer;
    this.imageView = iamgeConfirm;
    this.leftContainer = siminfoContain;
    this.rightContainer = indicatorlay;
    this.recyclerView = thread1;
    this.titleView = imageview53;
    this.subtitleView = textPostPeopleName;
    this.detailView = boxPosition;
    this.dividerTop = boxBelow;
    this.dividerBottom = boxUpper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorResources inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks for attachment, so parent
    // supplies layout parameters but the inflater does not add the view. Attachment happens below
    // through addView, so parent must be non-null whenever attachToParent is true, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.recycler_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorResources bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it is the id of the missing view,
    // which the code after the block turns into a readable name.
    int id;
    // Leaves the block with the id of the first view that is not found.
    missingId: {
      // The lookups run in a fixed order and stop at the first miss. For example, if header_row
      // and icon were both absent, the exception would name header_row only.
      id = ResourceIds.content_layout;
      ConstraintLayout id_ = rootView.findViewById(id);
      if (id_ == null) {
        break missingId;
      }

      id = ResourceIds.header_row;
      LinearLayoutCompat visibleLine = rootView.findViewById(id);
      if (visibleLine == null) {
        break missingId;
      }

      id = ResourceIds.frame_container;
      FrameLayout liveAreaContainer = rootView.findViewById(id);
      if (liveAreaContainer == null) {
        break missingId;
      }

      id = ResourceIds.icon;
      ImageView iamgeConfirm = rootView.findViewById(id);
      if (iamgeConfirm == null) {
        break missingId;
      }

      id = ResourceIds.left_container;
      LinearLayoutCompat siminfoContain = rootView.findViewById(id);
      if (siminfoContain == null) {
        break missingId;
      }

      id = ResourceIds.right_container;
      LinearLayoutCompat indicatorlay = rootView.findViewById(id);
      if (indicatorlay == null) {
        break missingId;
      }

      id = ResourceIds.title_bar;
      RelativeLayout cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view;
      RecyclerView thread1 = rootView.findViewById(id);
      if (thread1 == null) {
        break missingId;
      }

      id = ResourceIds.header_title;
      TextView imageview53 = rootView.findViewById(id);
      if (imageview53 == null) {
        break missingId;
      }

      id = ResourceIds.header_subtitle;
      TextView textPostPeopleName = rootView.findViewById(id);
      if (textPostPeopleName == null) {
        break missingId;
      }

      id = ResourceIds.label_text;
      TextView boxBelowText = rootView.findViewById(id);
      if (boxBelowText == null) {
        break missingId;
      }

      id = ResourceIds.detail_text;
      TextView boxPosition = rootView.findViewById(id);
      if (boxPosition == null) {
        break missingId;
      }

      id = ResourceIds.divider_top;
      View boxBelow = rootView.findViewById(id);
      if (boxBelow == null) {
        break missingId;
      }

      id = ResourceIds.divider_bottom;
      View boxUpper = rootView.findViewById(id);
      if (boxUpper == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast assumes the bound root is itself a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new ColorResources((ConstraintLayout) rootView, id_, visibleLine, liveAreaContainer,
          iamgeConfirm, siminfoContain, indicatorlay, cardTitle, thread1, imageview53,
          textPostPeopleName, boxBelowText, boxPosition, boxBelow, boxUpper);
    }
    // Reached only through a break. getResourceName gives the id in its full package:type/entry
    // form, and throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the decoded prefix followed by that resource name.
    throw new NullPointerException(StringDecoder.decode("LwgHBwwcHn8fBAUHABEAF0IXHRESUg42GQlUOy1ZRQ==").concat(missingId));
  }
}
