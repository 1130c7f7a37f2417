/*
 * View binding for the web page layout, holding its root LinearLayout, empty view, top bar and web
 * view. inflate inflates the layout without attaching it, adds it to the parent if asked, and
 * passes the root to bind. bind looks up each child by id and builds the binding. If a lookup
 * fails, bind throws a NullPointerException whose message ends with the missing view's resource
 * name.
 */
package app.ui.base2.webpage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import androidx.viewbinding.ViewBinding;
import app.sdk.core.common.StringDecoder;
import app.ui.base2.LayoutIds;
import app.ui.base2.ImageIds;

public final class WebPageBinding implements ViewBinding {

  public final LinearLayout rootLayout;

  public final QMUIEmptyView emptyView;

  public final QMUITopBar topBar;

  public final QMUIWebView webView;

  public WebPageBinding(final LinearLayout rootLayout,
      final QMUIEmptyView emptyView, final QMUITopBar topBar,
      final QMUIWebView webView) {
    this.rootLayout = rootLayout;
    this.emptyView = emptyView;
    this.topBar = topBar;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static WebPageBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebPageBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.webPage, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null; the one-argument inflate passes
      // false, so it needs no parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebPageBinding bind(final View rootView) {
    int id;
    // When a lookup fails, the code breaks out of this labeled block with id still holding the id
    // that was not found.
    missingId: {
      id = ImageIds.emptyView;
      final QMUIEmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = ImageIds.topBar;
      final QMUITopBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = ImageIds.webView;
      final QMUIWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root view is a LinearLayout.
      return new WebPageBinding((LinearLayout) rootView, emptyView, topBar, webView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
