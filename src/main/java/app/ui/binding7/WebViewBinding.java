/*
 * Binds the LayoutIds.webView layout's web view, media container and progress bar to typed fields.
 * bind checks each required child, throws a NullPointerException naming the first absent one, and
 * otherwise constructs the binding.
 */
package app.ui.binding7;

import android.widget.ProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import app.sdk.core.common.StringDecoder;
import app.ui.main.resources.DrawableIds;
import app.ui.main.resources.LayoutIds;

public final class WebViewBinding
    implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final RelativeLayout mediaViewer;

  public final WebView webView;
  public final ProgressBar progress;

  public WebViewBinding(ConstraintLayout rootView,
      ContentLoadingProgressBar progressBar, RelativeLayout mediaViewer,
      WebView webView) {
    // This lookup has no null check, so progress is null when no view with this id exists.
    this.progress = rootView.findViewById(DrawableIds.progress);
    this.rootView = rootView;
    this.mediaViewer = mediaViewer;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(LayoutIds.webView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebViewBinding bind(View rootView) {
    // Look up every required child; the first one missing ends the block and is reported.
    int id;
    missingId: {
      // id always holds the last id looked up, so a break reports the view that failed.
      id = DrawableIds.progressBarId;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = DrawableIds.relativeLayoutId;
      RelativeLayout mediaViewer = rootView.findViewById(id);
      if (mediaViewer == null) {
        break missingId;
      }

      id = DrawableIds.webViewId;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all three lookups succeed.
      return new WebViewBinding((ConstraintLayout) rootView, progressBar, mediaViewer, webView);
    }
    // The message joins the decoded prefix with the package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
