/*
 * Binds the item_text layout, whose root must be a LinearLayout, and exposes its image and title.
 * Inflation hands the new root to `bind`. `bind` requires five children by id, in this order:
 * thumbnail, section, title, subtitle and caption. It throws on the first one absent and names it
 * in the message.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.sdk.core.common.StringDecoder;
import app.notice.LayoutIds;
import app.notice.ResourceIds;

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  public ItemTextBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView image,
      @NonNull final LinearLayout section, @NonNull final TextView title,
      @NonNull final TextView subtitle, @NonNull final TextView caption) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater derive layout params while
    // still returning the layout's own root. addView then attaches it only when asked.
    final View root = inflater.inflate(LayoutIds.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull final View rootView) {
    // A missing view leaves the block; its id is then reported in the exception.
    int id;
    missingId: {
      // The view found under the thumbnail id is what the binding exposes as `image`.
      id = ResourceIds.thumbnail;
      final ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ResourceIds.section;
      final LinearLayout section = rootView.findViewById(id);
      if (section == null) {
        break missingId;
      }

      id = ResourceIds.title;
      final TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.subtitle;
      final TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.caption;
      final TextView caption = rootView.findViewById(id);
      if (caption == null) {
        break missingId;
      }

      // A ClassCastException results here if the root is not a LinearLayout, even when every child
      // was found.
      return new ItemTextBinding((LinearLayout) rootView, thumbnail, section, title, subtitle,
          caption);
    }
    final String missingId = StringDecoder.decode("")
;
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }
}
