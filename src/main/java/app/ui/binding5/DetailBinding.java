package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvoro.fengpansqaorcts.R;
import app.sdk.core.common.StringDecoder;

public final class DetailBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView level4;

  public final CheckBox content;

  public final ImageView extra;

  public final RecyclerView level3;

  public final TextView subtitle;

  public final TextView title;

  // The container view is required by bind() but not kept as a field.
  public final RecyclerView list;
  public final CheckBox toggle;
  public final ImageView icon;
  public final TextView panel;
  public final TextView emptyView;
  public final CheckBox selectAllBox;
  public final RecyclerView recyclerView;
  public final ImageView backButton;
  public final View actionBar;
  public final CheckBox checkBox;
  public final ImageView imageView;
  public final View emptyContainer;
  public DetailBinding(ConstraintLayout rootView, TextView level4, CheckBox content,
      ImageView extra, RelativeLayout container, RecyclerView level3,
      TextView subtitle, TextView title) {
    this.list = rootView.findViewById(R.id.list);
    this.toggle = rootView.findViewById(R.id.toggle);
    this.icon = rootView.findViewById(R.id.icon);
    this.panel = rootView.findViewById(R.id.panel);
    this.emptyView = rootView.findViewById(R.id.emptyView);
    this.selectAllBox = rootView.findViewById(R.id.selectAllBox);
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
    this.backButton = rootView.findViewById(R.id.backButton);
    this.actionBar = rootView.findViewById(R.id.actionBar);
    this.checkBox = rootView.findViewById(R.id.checkBox);
    this.imageView = rootView.findViewById(R.id.imageView);
    this.emptyContainer = rootView.findViewById(R.id.emptyContainer);
    this.root = rootView;
    this.level4 = level4;
    this.content = content;
    this.extra = extra;
    this.level3 = level3;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static DetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DetailBinding bind(View rootView) {
    // Throws with the resource name of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.detail_label;
      TextView level4 = rootView.findViewById(id);
      if (level4 == null) {
        break missingId;
      }

      id = R.id.content;
      CheckBox content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView extra = rootView.findViewById(id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.detail_container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView level3 = rootView.findViewById(id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.detail_subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DetailBinding((ConstraintLayout) rootView, level4, content, extra, container,
          level3, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
