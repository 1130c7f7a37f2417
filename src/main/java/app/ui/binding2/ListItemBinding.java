/*
 * Binds a list-item layout rooted in a ConstraintLayout: inflate creates the view, and bind finds
 * seven children by id, failing with a NullPointerException that names the first one absent. Only
 * the root, icon and title end up as fields for callers.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.list.res.DialogResIds;
import app.ui.list.res.ResIds;
import app.sdk.core.common.StringDecoder;
import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Stores rootView, icon and title; the other five arguments are not kept.
   */
  public ListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull ImageView icon,
      @NonNull ImageView badgeView, @NonNull TextView title, @NonNull TextView itemSubtitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only contributes layout params; the view is added by
    // hand when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(DialogResIds.listItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup first writes its id into id, so a break leaves id naming the view that was not
    // found; e.g. if contentLayout exists but headerLayout does not, id holds ResIds.headerLayout
    // when control leaves the block.
    missingId: {
      id = ResIds.contentLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResIds.headerLayout;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResIds.footerLayout;
      ConstraintLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResIds.itemIcon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ResIds.badgeView;
      ImageView badgeView = rootView.findViewById(id);
      if (badgeView == null) {
        break missingId;
      }

      id = ResIds.itemTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ResIds.itemSubtitle;
      TextView itemSubtitle = rootView.findViewById(id);
      if (itemSubtitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ListItemBinding((ConstraintLayout) rootView, contentLayout, headerLayout,
          footerLayout, icon, badgeView, title, itemSubtitle);
    }
    // Turns the failing id into its full resource name and appends it to the decoded message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
