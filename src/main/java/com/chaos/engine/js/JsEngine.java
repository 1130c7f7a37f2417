/*
 * Drives a WebView as a ChaosEngine: init configures the view, installs chrome and web view
 * clients, links a NativeToEngineQueue to the PluginManager and exposes a ChaosBridge to
 * JavaScript as _nativeWindow. Pages reach plugins through handleJsExec, which first hands out a
 * random token after a same-origin handshake and then accepts only calls carrying that token.
 * injectChaosScript adds chaos.js at most once per page URL, tracked in loadedUrls. Network
 * changes, when the permission is granted, become online or offline messages on the queue, and
 * WebView work is posted to the activity's UI thread.
 */
package com.chaos.engine.js;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.chaos.engine.js.bridge.EngineBridgeMode;
import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.library.ChaosBridge;
import com.chaos.library.NativeToEngineQueue;
import com.chaos.library.NetworkListener;
import com.chaos.library.NetworkMonitor;
import com.chaos.library.NotifyMessage;
import com.chaos.library.PluginManager;
import com.chaos.library.builder.ChaosBuilder;
import com.chaos.library.engine.ChaosEngine;

import java.security.SecureRandom;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

import app.core.loader.util.PermissionUtils;

public class JsEngine extends ChaosEngine {

    public JSBuilder jsBuilder;
    public NativeToEngineQueue queue;
    public ChaosBridge bridge = null;
    public WebView webView;
    /**
     * Page URLs, without fragment, that have already received chaos.js; emptied only by
     * clearLoaded.
     */
    public HashMap<String, Boolean> loadedUrls = new HashMap<String, Boolean>();
    /**
     * Time of the last accepted clearCache; the initial 0 lets the first call through.
     */
    public long lastClearTime = 0;
    /**
     * Token handed to the page at handshake; handleJsExec compares the fourth item of each call
     * against it.
     */
    public int randomToken;

    public NetworkMonitor networkMonitor = new NetworkMonitor();

    public JsEngine() {
    }

    @Override
    public void init(ChaosBuilder builder, final PluginManager manager) {

        jsBuilder = (JSBuilder) builder;

        webView = jsBuilder.getWebView();

        configureSettings();
        initChromeClient();
        initWebViewClient();

        // The queue must exist before the bridge, since the manager gets it here and ChaosBridge
        // is built from that same manager.
        queue = new NativeToEngineQueue(this);

        queue.addBridgeMode(new EngineBridgeMode());
        manager.setNativeToEngineQueue(queue);

        this.bridge = new ChaosBridge(manager);
        addJsInterface(webView, bridge);

        // Without an activity the engine still works but gets no network monitoring.
        if (jsBuilder.getActivity() == null) {
            return;
        }
        int hasPermission = PermissionUtils.checkPermission(jsBuilder.getActivity(), "android.permission.ACCESS_NETWORK_STATE");
        if (hasPermission == PackageManager.PERMISSION_GRANTED)
            initNetworkMonitor(jsBuilder.getActivity());
    }

    public final void unregisterNetwork() {
        if (networkMonitor != null) {
            networkMonitor.unregister(jsBuilder.getActivity());
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // After this, methods that check webView for null, such as injectChaosScript and loadUrl,
        // do nothing.
        webView = null;
        unregisterNetwork();
    }

    public final void addJsInterface(WebView webView, ChaosBridge bridge) {
        // Below API 17 no interface is added, so pages get no _nativeWindow object.
        if (Build.VERSION.SDK_INT < 17) {
            Log.i("JSEngine", "Disabled addJavascriptInterface() bridge since Android version is old.");
            return;
        }
        JsWindowBridge jsWindowBridge = new JsWindowBridge(bridge);

        if (webView != null) {
            webView.addJavascriptInterface(jsWindowBridge, "_nativeWindow");
        }
    }


    public final void initChromeClient() {
        EngineChromeClient jsWebChromeClient = new EngineChromeClient(this, jsBuilder.getChrome());
        if (webView != null) {
            webView.setWebChromeClient(jsWebChromeClient);
        }
    }

    public final void initWebViewClient() {
        ChaosWebViewClient jsWebViewClient = new ChaosWebViewClient(this, jsBuilder.getClient());
        if (webView != null) {
            webView.setWebViewClient(jsWebViewClient);
        }
    }

    public String handleJsExec(String origin, String callbackId, String command) {
        String result = "";
        // The prefix is 11 characters, so substring(11) leaves the JSON array; for example
        // __jsExec__:["svc","act","{}",123] gives service svc, action act, params {} and token
        // 123.
        if (command != null && command.length() > 3 && command.startsWith("__jsExec__:")) {
            try {
                JSONArray jsonArray = new JSONArray(command.substring(11));
                // Only a page that made the handshake below may call plugins: it sends the token back as the fourth item
                if (!isConnected() || jsonArray.getInt(3) != randomToken) {
                    return "";
                }
                String service = jsonArray.getString(0);
                String action = jsonArray.getString(1);
                String params = jsonArray.getString(2);
                // A null plugin response is reported as the empty string.
                String response = bridge.jsExec(service, action, callbackId, params);
                if (response != null) {
                    result = response;
                }
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
        }
        if (command != null && command.startsWith("__jsExec_init__:")) {
            // The token goes only to the page itself, not to a frame of another origin inside it
            Uri page = Uri.parse(webView != null && webView.getUrl() != null ? webView.getUrl() : "");
            Uri from = Uri.parse(origin != null ? origin : "");
            if (page.getScheme() == null || !page.getScheme().equals(from.getScheme())
                    || !TextUtils.equals(page.getAuthority(), from.getAuthority())) {
                return "";
            }
            connect();
            // Each handshake replaces the token, so calls carrying an earlier one are refused from
            // then on.
            randomToken = newRandomToken();

            return "" + randomToken;
        }
        // null, unlike the empty string of a refused call, tells the caller the command was
        // neither form.
        return null;
    }

    public boolean isLoaded(String url) {
        // URLs never marked count as not loaded.
        if (loadedUrls.containsKey(url)) {
            return loadedUrls.get(url).booleanValue();
        }
        return false;
    }

    public void injectChaosScript() {
        if (webView == null) {
            return;
        }
        // WebView methods are used on the UI thread; the null check is repeated inside because
        // destroy may clear webView before the task runs.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView == null) {
                    return;
                }
                String url = webView.getUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                if (url.contains("#")) {
                    url = url.split("#")[0];
                }
                if (!isLoaded(url)) {
                    // The URL is marked before injecting, so a second call for the same page skips
                    // it.
                    markLoaded(url);
                    WebCacheUtils.injectScript(webView, "chaos.js");
                }
            }
        });
    }

    public synchronized void markLoaded(String url) {
        loadedUrls.put(url, Boolean.TRUE);
    }

    public synchronized void clearLoaded() {
        loadedUrls.clear();
    }

    public void loadUrl(String url) {
        try{
            if(webView!=null){
                webView.loadUrl(url);
            }
        }catch (NullPointerException e){
        }
    }

    public Activity getActivity(){
        return jsBuilder.getActivity();
    }

    @Override
    public void clearCache() {
        if(jsBuilder != null && getActivity() != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // A negative difference, as after the clock is set back, also allows a clearing, so
            // the limit cannot lock out. Example: cleared at 100000 ms, a call at 130000 ms gives
            // 30000 and is skipped, one at 160000 ms runs.
            long elapsed = currentTimeMillis - lastClearTime;
            // At most one clearing per minute
            if (elapsed < 0 || elapsed >= 60000L) {
                // The time is recorded before posting, so calls made while the task waits are
                // still limited.
                lastClearTime = currentTimeMillis;
                if (jsBuilder.getActivity() == null) {
                    return;
                }
                jsBuilder.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WebCacheUtils.clearWebData(getActivity());
                    }
                });
            }
        }
    }

    @Override
    public void closePage() {
        if (jsBuilder != null && jsBuilder.getActivity() != null) {
            jsBuilder.getActivity().finish();
        }
    }


    public int newRandomToken() {
        // Gives a value from 0 to Integer.MAX_VALUE minus 1, stores it in randomToken and also
        // returns it.
        return randomToken = new SecureRandom().nextInt(Integer.MAX_VALUE);
    }


    public final void configureSettings() {
        try {
            if (webView == null) {
                return;
            }
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
        } catch (Exception e) {
        }
    }


    public final void initNetworkMonitor(Context mContext) {
        networkMonitor.init(mContext, new NetworkListener() {
            @Override
            public void onNetworkChange(final int i) {
                NotifyMessage notifyItem;
                // Zero and positive values are reported as online and negatives as offline; the
                // number itself is sent as text in either message.
                if (i >= 0) {
                    notifyItem = new NotifyMessage("online", "" + i);
                } else {
                    notifyItem = new NotifyMessage("offline", "" + i);
                }
                queue.notifyEngine(notifyItem);
            }
        });
    }


}
