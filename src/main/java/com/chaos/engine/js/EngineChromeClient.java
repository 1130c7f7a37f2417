/*
 * Chrome client for the JS engine's WebView that forwards each WebView callback to an optional
 * wrapped client, or to the platform's default behaviour when none is set. The one exception is
 * onJsPrompt, which first offers the prompt to the engine. That lets a page script calling
 * prompt() act as a synchronous channel into native code. Only prompts the engine declines reach
 * the wrapped client or the default dialog handling.
 */
package com.chaos.engine.js;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

/**
 * Built with the engine that answers bridge prompts and, optionally, another client whose
 * callbacks should still run. Passing null keeps the platform defaults for everything except
 * bridge prompts.
 */
public class EngineChromeClient extends WebChromeClient {
    /**
     * When null, each override calls the WebChromeClient base method instead. The field is public
     * and not final, so assigning it later redirects every callback that follows.
     */
    public WebChromeClient wrapped = null;
    /**
     * Used only by onJsPrompt, where it is dereferenced without a null check, so it must be set
     * before a page can call prompt().
     */
    public JsEngine engine;
    public EngineChromeClient(JsEngine engine, WebChromeClient wrapped) {
        super();
        this.wrapped = wrapped;
        this.engine = engine;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // Every override below follows this pattern. The null check runs on each call, and the
        // wrapped client's answer or the base default is returned unchanged.
        if (wrapped == null) {
            return super.getDefaultVideoPoster();
        } else {
            return wrapped.getDefaultVideoPoster();
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (wrapped == null) {
            return super.getVideoLoadingProgressView();
        } else {
            return wrapped.getVideoLoadingProgressView();
        }
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        if (wrapped == null) {
            super.getVisitedHistory(callback);
        } else {
            wrapped.getVisitedHistory(callback);
        }
    }

    @Override
    public void onCloseWindow(WebView window) {
        if (wrapped == null) {
            super.onCloseWindow(window);
        } else {
            wrapped.onCloseWindow(window);
        }
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        if (wrapped == null) {
            super.onConsoleMessage(message, lineNumber, sourceID);
        } else {
            wrapped.onConsoleMessage(message, lineNumber, sourceID);
        }
    }
    /**
     * The return value tells WebView whether the message was handled, and passing it through keeps
     * the wrapped client's choice.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (wrapped == null) {
            return super.onConsoleMessage(consoleMessage);
        } else {
            return wrapped.onConsoleMessage(consoleMessage);
        }
    }

    /**
     * If the wrapped client returns true, it takes on sending resultMsg with the new WebView. This
     * class adds no window handling of its own.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        if (wrapped == null) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        } else {
            return wrapped.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        if (wrapped == null) {
            super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
        } else {
            wrapped.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
        }
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        if (wrapped == null) {
            super.onGeolocationPermissionsHidePrompt();
        } else {
            wrapped.onGeolocationPermissionsHidePrompt();
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (wrapped == null) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        } else {
            wrapped.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        if (wrapped == null) {
            super.onHideCustomView();
        } else {
            wrapped.onHideCustomView();
        }
    }

    /**
     * Alerts, confirms and beforeunload dialogs are never shown to the engine; only prompt()
     * serves as the bridge.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        if (wrapped == null) {
            return super.onJsAlert(view, url, message, result);
        } else {
            return wrapped.onJsAlert(view, url, message, result);
        }
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        if (wrapped == null) {
            return super.onJsBeforeUnload(view, url, message, result);
        } else {
            return wrapped.onJsBeforeUnload(view, url, message, result);
        }
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if (wrapped == null) {
            return super.onJsConfirm(view, url, message, result);
        } else {
            return wrapped.onJsConfirm(view, url, message, result);
        }
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // handleJsExec gets the page URL, the prompt text and its default value. A non-null return
        // means the engine took the call.
        String ret = this.engine.handleJsExec(url, message, defaultValue);
        if (ret != null) {
            // Confirming with the engine's string makes the page's prompt() return that string.
            // Returning true stops WebView from showing its own dialog. An empty string still
            // counts as handled, because only null falls through.
            result.confirm(ret);
            return true;
        }

        // Reached only when the engine returned null, so ordinary prompts from page scripts behave
        // as they would without the bridge.
        if (wrapped == null) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        } else {
            return wrapped.onJsPrompt(view, url, message,  defaultValue, result);
        }
    }

    @Override
    public boolean onJsTimeout() {
        if (wrapped == null) {
            return super.onJsTimeout();
        } else {
            return wrapped.onJsTimeout();
        }
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        if (wrapped == null) {
            super.onPermissionRequest(request);
        } else {
            wrapped.onPermissionRequest(request);
        }
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        if (wrapped == null) {
            super.onPermissionRequestCanceled(request);
        } else {
            wrapped.onPermissionRequestCanceled(request);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (wrapped == null) {
            super.onProgressChanged(view, newProgress);
        } else {
            wrapped.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        if (wrapped == null) {
            super.onReachedMaxAppCacheSize(spaceNeeded, totalUsedQuota, quotaUpdater);
        } else {
            wrapped.onReachedMaxAppCacheSize(spaceNeeded, totalUsedQuota, quotaUpdater);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        if (wrapped == null) {
            super.onReceivedIcon(view, icon);
        } else {
            wrapped.onReceivedIcon(view, icon);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (wrapped == null) {
            super.onReceivedTitle(view, title);
        } else {
            wrapped.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        if (wrapped == null) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        } else {
            wrapped.onReceivedTouchIconUrl(view, url, precomposed);
        }
    }

    @Override
    public void onRequestFocus(WebView view) {
        if (wrapped == null) {
            super.onRequestFocus(view);
        } else {
            wrapped.onRequestFocus(view);
        }
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        if (wrapped == null) {
            super.onShowCustomView(view, requestedOrientation, callback);
        } else {
            wrapped.onShowCustomView(view, requestedOrientation, callback);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (wrapped == null) {
            super.onShowCustomView(view, callback);
        } else {
            wrapped.onShowCustomView(view, callback);
        }
    }

    /**
     * When true is returned, the client that answered must later invoke filePathCallback;
     * forwarding leaves that duty with it.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (wrapped == null) {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        } else {
            return wrapped.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }
}
