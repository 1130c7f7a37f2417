/*
 * Gives typed access to the views of the page_item layout, whose root must be a ConstraintLayout.
 * Both inflate overloads lead to bind, which requires seven children in a fixed order and throws
 * on the first one missing. The constructor does no lookups of its own: it stores the root and six
 * of the seven views. Caption is checked but not kept, so every stored field is non-null after a
 * successful bind.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvoro.fengpansqaorcts.R;
import app.sdk.core.common.StringDecoder;

public final class PageItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView iconBadge;

  public final ImageView secondaryIcon;

  public final TextView level3;

  public final TextView level4;

  public final TextView subtitle;

  public final TextView title;

  // The caption view is required by bind() but not kept as a field.
  public PageItemBinding(ConstraintLayout rootView, ImageView iconBadge, ImageView secondaryIcon,
      TextView level3, TextView level4, TextView caption, TextView subtitle, TextView title) {
    this.root = rootView;
    this.iconBadge = iconBadge;
    this.secondaryIcon = secondaryIcon;
    this.level3 = level3;
    this.level4 = level4;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * A null parent with attach set to false gives a detached tree, so addView is never called on
   * null.
   */
  public static PageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PageItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root itself; the parent is only used for
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PageItemBinding bind(View rootView) {
    // Throws with the resource name of the first child view that is missing.
    int id;
    missingId: {
      // iconBadge is bound through the generic R.id.icon id, so any other layout that reuses that
      // id would need its own binding.
      id = R.id.icon;
      ImageView iconBadge = rootView.findViewById(id);
      if (iconBadge == null) {
        break missingId;
      }

      id = R.id.secondary_icon;
      ImageView secondaryIcon = rootView.findViewById(id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = R.id.level3;
      TextView level3 = rootView.findViewById(id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.level4;
      TextView level4 = rootView.findViewById(id);
      if (level4 == null) {
        break missingId;
      }

      // caption must be present for bind to succeed, even though the constructor discards it;
      // removing it from the layout would make every bind throw.
      id = R.id.caption;
      TextView caption = rootView.findViewById(id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the page_item layout root is not a
      // ConstraintLayout.
      return new PageItemBinding((ConstraintLayout) rootView, iconBadge, secondaryIcon, level3,
          level4, caption, subtitle, title);
    }
    // id still holds the id that failed, so the exception names the view that is missing, such as
    // the resource name of R.id.caption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
