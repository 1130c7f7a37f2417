/*
 * Binds the loading item layout to typed view fields. inflate builds LayoutIds.loadingItem
 * unattached, adds it to parent when asked, and passes its root to bind, which requires icon,
 * progress, title, subtitle and detail in that order. usageTime and progressBar are found in the
 * constructor without any check, so they are set only when the layout has those ids. progress and
 * progressBar come from two distinct ids and are separate fields.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.sdk.core.common.StringDecoder;
import app.notice.LayoutIds;
import app.notice.ResourceIds;
import androidx.viewbinding.ViewBinding;

public final class LoadingItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView icon;

  public final ProgressBar progress;

  public final TextView title;

  public final TextView subtitle;

  public final TextView detail;
  public final TextView usageTime;
  public final ProgressBar progressBar;

  public LoadingItemBinding(ConstraintLayout rootView, ImageView icon,
      ProgressBar progress, TextView title, TextView subtitle,
      TextView detail) {
    // Resolved from rootView before the other field assignments; findViewById returns null for an
    // absent id, and nothing here rejects a null result.
    this.usageTime = rootView.findViewById(ResourceIds.usageTime);
    this.progressBar = rootView.findViewById(ResourceIds.progressBar);
    this.rootView = rootView;
    this.icon = icon;
    this.progress = progress;
    this.title = title;
    this.subtitle = subtitle;
    this.detail = detail;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LoadingItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is created without attaching so that bind receives the item view itself, and
    // parent.addView runs only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.loadingItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoadingItemBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks with id naming that view; if icon and progress exist but title
    // does not, id equals ResourceIds.title when the exception is built and subtitle and detail
    // are never searched.
    missingId: {
      id = ResourceIds.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      // Reached only after all five required lookups succeed; the cast requires the root of the
      // layout to be a ConstraintLayout.
      return new LoadingItemBinding((ConstraintLayout) rootView, icon, progress, title, subtitle,
          detail);
    }
    // The resource name is looked up only on this failure path and is concatenated after the
    // decoded prefix, so the message ends with the name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode("LwgHBwwcHn8fBAUHABEAF0IXHRESUg42GQlUOy1ZRQ==") .concat(missingId)); 
  }
}
