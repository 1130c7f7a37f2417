package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvoro.fengpansqaorcts.R;
import app.sdk.core.common.StringDecoder;

public final class ListBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView frontIcon;

  public final TextView subtitle;

  public final TextView title;

  // The container and recycler views are required by bind() but not kept as fields.
  public final ImageView icon;
  public final TextView countText;
  public final TextView sizeText;
  public ListBinding(LinearLayout rootView, ConstraintLayout container, ImageView frontIcon,
      RecyclerView recyclerView, TextView subtitle, TextView title) {
    this.icon = rootView.findViewById(R.id.icon);
    this.countText = rootView.findViewById(R.id.countText);
    this.sizeText = rootView.findViewById(R.id.sizeText);
    this.root = rootView;
    this.frontIcon = frontIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListBinding bind(View rootView) {
    // Throws with the resource name of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.list_container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.list_front_icon;
      ImageView frontIcon = rootView.findViewById(id);
      if (frontIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.list_subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ListBinding((LinearLayout) rootView, container, frontIcon, recyclerView,
          subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("LwgHBwwcHn8fBAUHABEAF0IXHRESUg42GQlUOy1ZRQ==")
        .concat(missingId));
  }
}
