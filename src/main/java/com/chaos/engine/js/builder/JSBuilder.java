package com.chaos.engine.js.builder;

import android.app.Activity;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chaos.engine.js.JsEngine;
import com.chaos.library.ChaosPlugin;
import com.chaos.library.CustomActionListener;
import com.chaos.library.builder.ChaosBuilder;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sets up the page's bridge: the WebView and its activity, the web clients that JsEngine wraps, the plugins by
 * service name and the listener of the page's custom actions; buider() starts the engine.
 */
public class JSBuilder extends ChaosBuilder {
    public WebView webView;
    public Activity activity;
    public WebViewClient client;
    public WebChromeClient chrome;
    public JsEngine engine;
    public final Map<String, Class<? extends ChaosPlugin>> plugins = new LinkedHashMap<>();

    public JSBuilder setWebView(WebView webView) {
        this.webView = webView;
        return this;
    }

    public JSBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public JSBuilder setWebViewClient(WebViewClient client) {
        this.client = client;
        return this;
    }

    public JSBuilder setWebViewChrome(WebChromeClient chrome) {
        this.chrome = chrome;
        return this;
    }

    public WebView getWebView() {
        return webView;
    }

    public Activity getActivity() {
        return activity;
    }

    public WebViewClient getClient() {
        return client;
    }

    public WebChromeClient getChrome() {
        return chrome;
    }

    public JsEngine getEngine() {
        return engine;
    }

    public JSBuilder registerChaosPlugIn(String service, Class<? extends ChaosPlugin> plugin) {
        plugins.put(service, plugin);
        return this;
    }

    public JSBuilder addCustomActionListener(CustomActionListener listener) {
        pluginManager.setCustomActionListener(listener);
        return this;
    }

    public JsEngine buider() {
        for (Map.Entry<String, Class<? extends ChaosPlugin>> entry : plugins.entrySet()) {
            try {
                pluginManager.addPlugin(entry.getKey(), entry.getValue().newInstance(), activity, webView);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        engine = new JsEngine();
        engine.init(this, pluginManager);
        return engine;
    }

    /** Raises the custom action in the page with its arguments; the page's answer goes to callback. */
    public void callJsCustomAction(String action, JSONObject args, final ValueCallback<String> callback) {
        if (webView == null) {
            return;
        }
        final String js = "JS_BRIDGE.onMessageFromNative({action:" + JSONObject.quote(action) + ",args:" + args + "});";
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.evaluateJavascript(js, callback);
                }
            }
        });
    }
}
