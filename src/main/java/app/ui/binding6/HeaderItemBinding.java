/*
 * Gives typed access to an inflated layout whose root is a ConstraintLayout, with no child views
 * looked up. inflate creates the tree from ThemeIds.headerItem, attaches it when asked, and passes
 * it to bind, which wraps the root.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ads.bridge.ThemeIds;
import app.sdk.core.common.StringDecoder;

public final class HeaderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public HeaderItemBinding(@NonNull ConstraintLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, while the parent still supplies
    // layout params.
    View root = inflater.inflate(ThemeIds.headerItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }

    return new HeaderItemBinding((ConstraintLayout) rootView);
  }
}
