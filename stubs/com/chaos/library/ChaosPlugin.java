/*
 * Stand-in for the JS bridge library com.chaos.library (outside code, not served): a native plugin that the page
 * calls by its service name.
 */
package com.chaos.library;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public abstract class ChaosPlugin {
    protected Activity activity;
    protected WebView webView;

    public void initialize(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /** Returns false for an action the plugin does not know. */
    public abstract boolean execute(String action, JSONObject args, CallbackContext callbackContext);
}
