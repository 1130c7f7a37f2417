/*
 * Binds the one ImageView of the item_image layout, whose root must be a FrameLayout. Both inflate
 * overloads build the tree and hand its root to `bind`. `bind` looks up the image by id and throws
 * a NullPointerException naming that id when it is absent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.sdk.core.common.StringDecoder;
import app.notice.LayoutIds;
import app.notice.ResourceIds;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  public ItemImageBinding(@NonNull final FrameLayout rootView, @NonNull final ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull final View rootView) {
    // A missing view leaves the block; its id is then reported in the exception.
    int id;
    missingId: {
      id = ResourceIds.image;
      final ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the root view to be a FrameLayout.
      return new ItemImageBinding((FrameLayout) rootView, image);
    }
    final String missingId = StringDecoder.decode("")
;
    // Only ResourceIds.image can reach this point, so the message always names it.
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }
}
