/*
 * Binds the checklist panel layout to typed view fields, either by inflating
 * LayoutIds.checklist_panel or by wrapping a view that is already inflated. Both routes end in
 * bind, which looks up each required child by id in a fixed order and throws as soon as one is
 * absent. A binding built by bind therefore has non-null title, checkBox, image, recyclerView and
 * footer fields. ivBack and emptyView are instead looked up in the constructor with no check, so
 * they stay null when the layout has no view with those ids.
 */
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

import app.sdk.core.common.StringDecoder;
import app.notice.LayoutIds;
import app.notice.ResourceIds;
import androidx.viewbinding.ViewBinding;

public final class ChecklistPanelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView title;

  public final CheckBox checkBox;

  public final ImageView image;

  public final RecyclerView recyclerView;

  public final TextView footer;
  public final ImageView ivBack;
  public final View emptyView;

  public ChecklistPanelBinding(ConstraintLayout rootView, TextView title,
      CheckBox checkBox, ImageView image, RelativeLayout container,
      RecyclerView recyclerView, TextView footer,
      TextView footerAction) {
    // These two lookups run against the root passed in and are separate from the checks in bind;
    // findViewById returns null for an id that is not in the tree, and nothing here rejects that.
    this.ivBack = rootView.findViewById(ResourceIds.ivBack);
    this.emptyView = rootView.findViewById(ResourceIds.emptyView);
    this.rootView = rootView;
    this.title = title;
    this.checkBox = checkBox;
    this.image = image;
    this.recyclerView = recyclerView;
    this.footer = footer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChecklistPanelBinding inflate(LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the new root gets no layout params from a
    // parent and is not added anywhere.
    return inflate(inflater, null, false);
  }

  public static ChecklistPanelBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id of the lookup
    // that failed; for example, a missing footer leaves id equal to ResourceIds.footer after the
    // five earlier lookups succeeded.
    missingId: {
      id = ResourceIds.checklistTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = ResourceIds.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.footer;
      TextView footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = ResourceIds.footerAction;
      TextView footerAction = rootView.findViewById(id);
      if (footerAction == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, not the NullPointerException below.
      return new ChecklistPanelBinding((ConstraintLayout) rootView, title, checkBox, image,
          container, recyclerView, footer, footerAction);
    }
    // getResourceName turns the numeric id into its full resource name, which is appended to the
    // decoded message prefix to form the exception text.
    String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode("") .concat(missingId)); 
  }

  public static ChecklistPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and only added to parent afterwards, so bind always receives
    // the inflated panel root rather than the parent.
    View root = inflater.inflate(LayoutIds.checklist_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
