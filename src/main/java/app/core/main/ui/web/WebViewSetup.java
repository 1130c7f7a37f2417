package app.core.main.ui.web;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** Sets up a web view for the app's H5 pages, which call the app through the JS bridge: scripts on, and may open windows. */
public final class WebViewSetup {
    private WebViewSetup() {
    }

    public static void configure(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }
}
