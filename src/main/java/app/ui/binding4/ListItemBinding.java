/*
 * Typed view holder for the list item layout. inflate creates the layout without attaching it,
 * optionally adds it to the parent, and then hands it to bind. bind looks up each required child
 * by id and throws if any is absent, so a constructed binding always holds non-null views.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.consent.startup.CoreResIds;
import app.consent.startup.LayoutResIds;
import app.sdk.core.common.StringDecoder;

public final class ListItemBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final ImageView icon;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView descriptionView;

  public ListItemBinding(ConstraintLayout root, ImageView icon, LinearLayout layout,
                         TextView titleView, TextView subtitleView, TextView descriptionView) {
    this.root = root;
    this.icon = icon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.descriptionView = descriptionView;
  }

  public static ListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Each lookup runs only if the previous one succeeded, so id ends up naming the first view that
   * was missing. For example, if the icon and container exist but the title does not, id is
   * listTitleId when the exception is built.
   */
  public static ListItemBinding bind(View rootView) {
    // Holds the id of the view being looked up, so a missing one can be reported
    int id;

    id = CoreResIds.listIconId;
    ImageView icon = rootView.findViewById(id);
    if (icon != null) {
      id = CoreResIds.listContainerId;
      LinearLayout layout = rootView.findViewById(id);
      if (layout != null) {
        id = CoreResIds.listTitleId;
        TextView titleView = rootView.findViewById(id);
        if (titleView != null) {
          id = CoreResIds.listSubtitleId;
          TextView subtitleView = rootView.findViewById(id);
          if (subtitleView != null) {
            id = CoreResIds.listDescriptionId;
            TextView descriptionView = rootView.findViewById(id);
            if (descriptionView != null) {
              // The root must itself be a ConstraintLayout; any other root type fails this cast
              // with a ClassCastException rather than the missing-view error.
              return new ListItemBinding((ConstraintLayout) rootView, icon, layout, titleView,
                  subtitleView, descriptionView);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("") + missingId);
  }

  public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still uses the parent's layout params. The view is then
    // added manually below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutResIds.listItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
