/*
 * Gives typed access to the views of the check_item layout, whose root must be a
 * SquareConstraintLayout. inflate builds the view tree, attaches it to the parent only if asked,
 * and passes it to bind. bind finds three required children by id and throws on the first one that
 * is absent. The constructor then looks up two more views that are allowed to be null.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import defPackage.SquareConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvoro.fengpansqaorcts.R;
import app.sdk.core.common.StringDecoder;

public final class CheckItemBinding implements ViewBinding {
  public final SquareConstraintLayout root;

  public final CheckBox checkBox;

  public final ImageView iconBackground;

  public final TextView title;
  public final ImageView container;
  public final TextView label;

  public CheckItemBinding(SquareConstraintLayout rootView,
      ImageView iconBackground, CheckBox checkBox, TextView title) {
    // These lookups are not null-checked, so container and label stay null if the layout lacks
    // those ids. R.id.label is also the id that bind requires for title, so label and title
    // resolve to the same view.
    this.container = rootView.findViewById(R.id.container);
    this.label = rootView.findViewById(R.id.label);
    this.root = rootView;
    this.iconBackground = iconBackground;
    this.checkBox = checkBox;
    this.title = title;
  }

  @Override
  public SquareConstraintLayout getRoot() {
    return root;
  }

  public static CheckItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added afterwards, so root is the inflated
    // view itself and can be cast in bind; a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckItemBinding bind(View rootView) {
    // Throws with the resource name of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.icon_background;
      ImageView iconBackground = rootView.findViewById(id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.label;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a SquareConstraintLayout.
      return new CheckItemBinding((SquareConstraintLayout) rootView, iconBackground, checkBox,
          title);
    }
    // id still holds the id that was checked last, so the message names the view that was missing;
    // for example, a layout without a checkbox yields the resource name of R.id.checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("LwgHBwwcHn8fBAUHABEAF0IXHRESUg42GQlUOy1ZRQ==")
        .concat(missingId));
  }
}
