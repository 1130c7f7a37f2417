/*
 * Binds the layout LayoutIds.checkable_item, which has a ConstraintLayout root, to a check box, an
 * image, a divider and three text views. inflate creates the tree using the parent's layout
 * parameters and then calls bind. bind looks up each child id in order and either returns the
 * filled wrapper or throws a NullPointerException naming the first id not found.
 */
package app.core.core.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.notice.LayoutIds;
import app.notice.ResourceIds;
import app.sdk.core.common.StringDecoder;

public final class FileUtils implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final CheckBox checkBox;

  @NonNull public final ImageView imageView;

  @NonNull public final View divider;

  @NonNull public final TextView titleView;

  @NonNull public final TextView subtitleView;

  @NonNull public final TextView detailView;

  /**
   * Stores each found view in its matching field. All the values come from bind, which has already
   * rejected any null lookups.
   */
  public FileUtils(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView assetDeatils, @NonNull View divider, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView detailView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageView = assetDeatils;
    this.divider = divider;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileUtils inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, addView does the
    // attaching, so parent must then be non-null.
    View root = inflater.inflate(LayoutIds.checkable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileUtils bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is not found.
    missingId: {
      // The lookups are ordered, so a missing check_box is reported even if later ids are also
      // missing.
      id = ResourceIds.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = ResourceIds.item_image;
      ImageView assetDeatils = rootView.findViewById(id);
      if (assetDeatils == null) {
        break missingId;
      }

      id = ResourceIds.item_divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.item_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.item_subtitle;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIds.item_detail;
      TextView detailView = rootView.findViewById(id);
      if (detailView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a ConstraintLayout for the
      // cast to work.
      return new FileUtils((ConstraintLayout) rootView, checkBox, assetDeatils, divider, titleView,
          subtitleView, detailView);
    }
    // getResourceName expands the id to its package:type/entry name, or throws
    // Resources.NotFoundException if the id is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
