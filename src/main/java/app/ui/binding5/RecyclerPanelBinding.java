/*
 * Gives typed access to the views of the recycler_panel layout, whose root must be a
 * ConstraintLayout. inflate builds the tree, adds it to the parent only on request, and calls
 * bind. bind requires three children in order and throws on the first one that is absent. The
 * constructor then looks up three optional views that may be null.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvoro.fengpansqaorcts.R;
import app.sdk.core.common.StringDecoder;

public final class RecyclerPanelBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final RecyclerView level3;

  public final TextView level4;

  public final TextView title;
  public final RecyclerView recyclerView;
  public final TextView sizeText;
  public final TextView summaryText;

  public RecyclerPanelBinding(ConstraintLayout rootView, RecyclerView level3,
      TextView level4, TextView title) {
    // R.id.recyclerView is a different id from the R.id.recycler_view that bind requires for
    // level3, so recyclerView may be null while level3 is set.
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
    this.sizeText = rootView.findViewById(R.id.sizeText);
    this.summaryText = rootView.findViewById(R.id.summaryText);
    this.root = rootView;
    this.level3 = level3;
    this.level4 = level4;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static RecyclerPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards so that root is the layout's own root,
    // which bind casts.
    View root = inflater.inflate(R.layout.recycler_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerPanelBinding bind(View rootView) {
    // Throws with the resource name of the first child view that is missing.
    int id;
    missingId: {
      // The check order decides the reported id: if recycler_view and panel_title are both
      // missing, only recycler_view is named.
      id = R.id.recycler_view;
      RecyclerView level3 = rootView.findViewById(id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.panel_label;
      TextView level4 = rootView.findViewById(id);
      if (level4 == null) {
        break missingId;
      }

      id = R.id.panel_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the recycler_panel layout root is not a
      // ConstraintLayout.
      return new RecyclerPanelBinding((ConstraintLayout) rootView, level3, level4, title);
    }
    // getResourceName turns the failed id into a full name such as package:id/panel_label, which
    // is appended to the decoded message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("LwgHBwwcHn8fBAUHABEAF0IXHRESUg42GQlUOy1ZRQ==")
        .concat(missingId));
  }
}
