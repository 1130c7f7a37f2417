/*
 * Typed view holder for the relative item layout, built the same way: inflate creates the view and
 * passes it to bind. bind requires the icon and title ids and throws, naming the missing one, if
 * either is absent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.consent.startup.CoreResIds;
import app.consent.startup.LayoutResIds;
import app.sdk.core.common.StringDecoder;

public final class RelativeItemBinding implements ViewBinding {

  public final RelativeLayout root;

  public final TextView titleView;
  public final TextView title;

  /**
   * The icon argument is not stored. title is looked up again from the root by CoreResIds.title,
   * separately from the titleView that bind found.
   */
  public RelativeItemBinding(RelativeLayout root, ImageView icon, TextView titleView) {
    this.title = root.findViewById(CoreResIds.title);
    this.root = root;
    this.titleView = titleView;
  }

  public static RelativeItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RelativeItemBinding bind(View rootView) {
    // Holds the id of the view being looked up, so a missing one can be reported
    int id;

    id = CoreResIds.relativeIconId;
    ImageView icon = rootView.findViewById(id);
    if (icon != null) {
      id = CoreResIds.relativeTitleId;
      TextView titleView = rootView.findViewById(id);
      if (titleView != null) {
        // Reached only when both views exist; the root must be a RelativeLayout or the cast
        // throws.
        return new RelativeItemBinding((RelativeLayout) rootView, icon, titleView);
      }
    }
    // id still holds the last id tried: relativeIconId if the icon was absent, otherwise
    // relativeTitleId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("") + missingId);
  }

  public static RelativeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is added to the parent manually below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutResIds.relativeItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }
}
