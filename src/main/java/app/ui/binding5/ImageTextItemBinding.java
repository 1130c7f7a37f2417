/*
 * Binds the image-text item layout: inflate creates LayoutIds.image_text_item and bind requires
 * the thumbnail, badge and ResourceIds.title views, throwing a NullPointerException that names the
 * first one missing; the root and all three found views are stored as final fields.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.sdk.core.common.StringDecoder;
import app.notice.LayoutIds;
import app.notice.ResourceIds;
import androidx.viewbinding.ViewBinding;

public final class ImageTextItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView thumbnail;

  public final ImageView badge;

  public final TextView label;

  public ImageTextItemBinding(ConstraintLayout rootView, ImageView thumbnail,
      ImageView badge, TextView label) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.label = label;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageTextItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent afterwards only when attachToParent is true, so bind
    // always gets the item root.
    View root = inflater.inflate(LayoutIds.image_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageTextItemBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ResourceIds.thumbnail;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ResourceIds.badge;
      ImageView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      // The label field is filled from the view whose id is ResourceIds.title, so the layout must
      // give that TextView the title id.
      id = ResourceIds.title;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // The cast succeeds only when the item's root view is a ConstraintLayout.
      return new ImageTextItemBinding((ConstraintLayout) rootView, thumbnail, badge, label);
    }
    // id still holds the failed lookup, for example ResourceIds.badge when the thumbnail exists
    // but the badge does not, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode("") .concat(missingId)); 
  }
}
