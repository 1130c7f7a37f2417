/*
 * Binds a ConstraintLayout row that must contain five child views, found by id in bind and stored
 * by the constructor. inflate builds the tree from its layout and calls bind. The constructor also
 * looks up three further views without any check. If a required view is absent, bind throws a
 * NullPointerException carrying that view's resource name.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ads.bridge.ResourceIds2;
import app.ads.bridge.ThemeIds;
import app.sdk.core.common.StringDecoder;

public final class ProgressItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;
  /**
   * These views are optional: findViewById returns null when the id is not in the tree, and
   * nothing here rejects that.
   */
  public final TextView sizeText;
  public final TextView progressText;
  public final ProgressBar progressBar;

  public ProgressItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ProgressBar progress, @NonNull TextView subtitle, @NonNull TextView time,
      @NonNull TextView title) {
    this.sizeText = rootView.findViewById(ResourceIds2.sizeText);
    this.progressText = rootView.findViewById(ResourceIds2.progressText);
    this.progressBar = rootView.findViewById(ResourceIds2.progressBar);
    this.root = rootView;
    this.icon = icon;
    this.progress = progress;
    this.subtitle = subtitle;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item root itself, not the
    // parent.
    View root = inflater.inflate(ThemeIds.progressItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // The icon is looked up under ResourceIds2.progressIcon, and id keeps the latest attempted
      // value for the error path.
      id = ResourceIds2.progressIcon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds2.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = ResourceIds2.progressSubtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds2.resourceId2131231478;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = ResourceIds2.progressTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Only reached after all five lookups returned non-null views.
      return new ProgressItemBinding((ConstraintLayout) rootView, icon, progress, subtitle,
          time, title);
    }
    // For instance, a tree lacking only the title view exits with id equal to
    // ResourceIds2.progressTitle, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
