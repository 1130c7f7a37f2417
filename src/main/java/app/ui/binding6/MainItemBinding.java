/*
 * Wraps a ConstraintLayout item whose tree must hold eight child views, each checked by id in
 * bind. inflate creates the tree and delegates to bind, which passes the found views to the
 * constructor. The constructor keeps five of them as fields and also looks up two more views
 * without checking them. A missing required child ends bind with a NullPointerException naming
 * that child's resource.
 */
package app.ui.binding6;

import android.widget.ProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ads.bridge.ResourceIds2;
import app.ads.bridge.ThemeIds;
import app.sdk.core.common.StringDecoder;

public final class MainItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout actions;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;
  /**
   * These two are fetched in the constructor, not in bind, so an absent view leaves the field null
   * rather than failing.
   */
  public final ProgressBar progress;
  public final ImageView closeIcon;

  public MainItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout actions, @NonNull ImageView badge, @NonNull TextView subtitle,
      @NonNull ImageView icon, @NonNull RecyclerView list, @NonNull TextView title,
      @NonNull TextView label) {
    this.progress = rootView.findViewById(ResourceIds2.progress);
    this.closeIcon = rootView.findViewById(ResourceIds2.closeIcon);
    this.root = rootView;
    this.actions = actions;
    this.icon = icon;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and adding the view is
    // left to the attachToParent branch.
    View root = inflater.inflate(ThemeIds.mainItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it names the view that was
      // missing.
      id = ResourceIds2.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = ResourceIds2.actions;
      ConstraintLayout actions = rootView.findViewById(id);
      if (actions == null) {
        break missingId;
      }

      id = ResourceIds2.badge;
      ImageView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = ResourceIds2.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds2.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds2.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds2.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds2.resourceId2131231581;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, and the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new MainItemBinding((ConstraintLayout) rootView, content, actions, badge, subtitle,
          icon, list, title, label);
    }
    // Example: if content and actions are found but badge is not, id still holds
    // ResourceIds2.badge and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
