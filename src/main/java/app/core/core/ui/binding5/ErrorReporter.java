/*
 * Binds the layout LayoutIds.titled_list to typed view references. inflate creates the tree and
 * hands it to bind, which checks three child ids in turn. bind either builds the wrapper or throws
 * a NullPointerException naming the first missing id.
 */
package app.core.core.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.notice.LayoutIds;
import app.notice.ResourceIds;
import app.sdk.core.common.StringDecoder;

public final class ErrorReporter implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView imageView;

  @NonNull public final RecyclerView recyclerView;

  public ErrorReporter(@NonNull ConstraintLayout rootView, @NonNull ImageView editImage,
      @NonNull RecyclerView rvMediaGallery, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.imageView = editImage;
    this.recyclerView = rvMediaGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorReporter inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a standalone view: there is no parent, so nothing is attached and
    // the root takes no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorReporter inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only to supply layout parameters. When attachment is requested it is done
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.titled_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorReporter bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is not found.
    missingId: {
      id = ResourceIds.icon;
      ImageView editImage = rootView.findViewById(id);
      if (editImage == null) {
        break missingId;
      }

      id = ResourceIds.item_list;
      RecyclerView rvMediaGallery = rootView.findViewById(id);
      if (rvMediaGallery == null) {
        break missingId;
      }

      id = ResourceIds.label_text;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a ConstraintLayout.
      return new ErrorReporter((ConstraintLayout) rootView, editImage, rvMediaGallery, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the missing id into its package:type/entry name, which is appended to
    // the result of StringDecoder.decode to form the exception message.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
