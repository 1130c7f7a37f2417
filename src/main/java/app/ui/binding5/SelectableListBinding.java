/*
 * Binds the selectable list layout, rooted in a ConstraintLayout, to typed view fields. bind looks
 * up seven required children in a fixed order and throws a NullPointerException naming the first
 * missing id. When all seven exist it passes them to the constructor. The constructor also fetches
 * checkAll, bottomBar and closeButton straight from the root, so those three may be null.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.notice.LayoutIds;
import app.notice.ResourceIds;
import app.sdk.core.common.StringDecoder;

public final class SelectableListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;
  /**
   * These are not annotated NonNull: findViewById returns null when the layout lacks the id, and
   * bind never checks these three.
   */
  public final CheckBox checkAll;
  public final View bottomBar;
  public final ImageView closeButton;

  /**
   * A CheckBox is also a TextView, so passing it in the detail slot still compiles. Keep the
   * argument order detail, then checkBox, when constructing directly.
   */
  public SelectableListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView detail,
      @NonNull CheckBox checkBox, @NonNull ImageView icon, @NonNull RelativeLayout extraLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView subtitle, @NonNull TextView title) {
    this.checkAll = rootView.findViewById(ResourceIds.checkAll);
    this.bottomBar = rootView.findViewById(ResourceIds.bottomBar);
    this.closeButton = rootView.findViewById(ResourceIds.closeButton);
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.detail = detail;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached with parent used only for layout params. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds.selectable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectableListBinding bind(@NonNull View rootView) {
    // Look up every required child view; stop at the first one that is missing.
    int id;
    // The order of checks decides which id the error reports. With detail present but checkbox
    // absent, id is ResourceIds.checkbox when the block exits.
    missingId: {
      id = ResourceIds.detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = ResourceIds.checkbox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = ResourceIds.list_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.extra_layout;
      RelativeLayout extraLayout = rootView.findViewById(id);
      if (extraLayout == null) {
        break missingId;
      }

      id = ResourceIds.recycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.list_subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.list_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SelectableListBinding((ConstraintLayout) rootView, detail, checkBox, icon,
          extraLayout, recyclerView, subtitle, title);
    }
    // The exception text ends with the resource name of the missing id, so a layout edit that
    // drops a required view surfaces here at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
