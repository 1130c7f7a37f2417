/*
 * Binds the list_item layout, whose root must be a ConstraintLayout, in two tiers. `bind` demands
 * nine children, looked up in a fixed order, and fails with a NullPointerException naming the
 * first missing id. The constructor also looks up seven more views itself, and these may be
 * absent. The list_-prefixed views that `bind` finds become the header, body, panel, footer, title
 * and subtitle fields.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.sdk.core.common.StringDecoder;
import app.notice.LayoutIds;
import app.notice.ResourceIds;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout panelBottom;

  @NonNull
  public final RelativeLayout panelTop;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;
  public final TextView tvVersion;
  public final RelativeLayout rlPrimary;
  public final RelativeLayout rlSecondary;
  public final RelativeLayout rlAgreement;
  public final RelativeLayout rlAddress;
  public final RelativeLayout rlSummary;
  public final TextView tvFooter;

  public ListItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView image, @NonNull final RelativeLayout header,
      @NonNull final RelativeLayout body, @NonNull final RelativeLayout panelTop,
      @NonNull final RelativeLayout panelBottom, @NonNull final RelativeLayout footer,
      @NonNull final TextView title, @NonNull final TextView caption,
      @NonNull final TextView subtitle) {
    // These lookups search the whole tree under `rootView` and run on every construction, whether
    // it comes from `bind` or from a direct call.
    this.tvVersion = rootView.findViewById(ResourceIds.tvVersion);
    this.rlPrimary = rootView.findViewById(ResourceIds.rlPrimary);
    this.rlSecondary = rootView.findViewById(ResourceIds.rlSecondary);
    this.rlAgreement = rootView.findViewById(ResourceIds.rlAgreement);
    this.rlAddress = rootView.findViewById(ResourceIds.rlAddress);
    this.rlSummary = rootView.findViewById(ResourceIds.rlSummary);
    this.tvFooter = rootView.findViewById(ResourceIds.tvFooter);
    this.rootView = rootView;
    this.header = header;
    this.body = body;
    this.panelTop = panelTop;
    this.panelBottom = panelBottom;
    this.footer = footer;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent with attachToRoot false yields the inflated root with layout params
    // derived from that parent. addView attaches it only on request.
    final View root = inflater.inflate(LayoutIds.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull final View rootView) {
    // A missing view leaves the block; its id is then reported in the exception.
    int id;
    missingId: {
      // `id` tracks the lookup under way. For example, if list_footer is missing, the five earlier
      // checks pass and the exception names list_footer. Title, caption and subtitle are then
      // never looked up.
      id = ResourceIds.list_image;
      final ImageView listImage = rootView.findViewById(id);
      if (listImage == null) {
        break missingId;
      }

      id = ResourceIds.list_header;
      final RelativeLayout listHeader = rootView.findViewById(id);
      if (listHeader == null) {
        break missingId;
      }

      id = ResourceIds.list_body;
      final RelativeLayout listBody = rootView.findViewById(id);
      if (listBody == null) {
        break missingId;
      }

      id = ResourceIds.list_panel_top;
      final RelativeLayout listPanelTop = rootView.findViewById(id);
      if (listPanelTop == null) {
        break missingId;
      }

      id = ResourceIds.list_panel_bottom;
      final RelativeLayout listPanelBottom = rootView.findViewById(id);
      if (listPanelBottom == null) {
        break missingId;
      }

      id = ResourceIds.list_footer;
      final RelativeLayout listFooter = rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      id = ResourceIds.list_title;
      final TextView listTitle = rootView.findViewById(id);
      if (listTitle == null) {
        break missingId;
      }

      // Unlike its neighbours this uses the unprefixed caption id, the same one ItemTextBinding
      // requires.
      id = ResourceIds.caption;
      final TextView caption = rootView.findViewById(id);
      if (caption == null) {
        break missingId;
      }

      id = ResourceIds.list_subtitle;
      final TextView listSubtitle = rootView.findViewById(id);
      if (listSubtitle == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a ConstraintLayout. The argument order
      // must match the constructor's: image, header, body, panelTop, panelBottom, footer, title,
      // caption, subtitle.
      return new ListItemBinding((ConstraintLayout) rootView, listImage, listHeader, listBody,
          listPanelTop, listPanelBottom, listFooter, listTitle, caption, listSubtitle);
    }
    final String missingId = StringDecoder.decode("")
;
    // The message is the decoded prefix followed by the resource's full package:type/entry name.
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }
}
