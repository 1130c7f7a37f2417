/*
 * Stand-in for the JS bridge library com.chaos.library (outside code, not served): finds the plugin a page call names
 * and runs the call. customAction calls go to the app's listener. The plugins the library's modules bring with them
 * (the account SDK's "Account") are there from the start, as the library loads them from its modules.
 */
package com.chaos.library;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PluginManager {
    public static final String CUSTOM_ACTION = "customAction";

    private final Map<String, ChaosPlugin> plugins = new HashMap<>();
    private CustomActionListener customActionListener;
    private NativeToEngineQueue queue;

    public PluginManager() {
        plugins.put("Account", new org.n.account.chaos.AccountChaosPlugin());
    }

    public void addPlugin(String service, ChaosPlugin plugin, Activity activity, WebView webView) {
        plugin.initialize(activity, webView);
        plugins.put(service, plugin);
    }

    public ChaosPlugin getPlugin(String service) { return plugins.get(service); }

    public void setCustomActionListener(CustomActionListener listener) { customActionListener = listener; }

    public void setNativeToEngineQueue(NativeToEngineQueue queue) { this.queue = queue; }

    public NativeToEngineQueue getQueue() { return queue; }

    public String exec(String service, String action, String callbackId, String params) {
        CallbackContext callback = new CallbackContext(callbackId, this);
        JSONObject args;
        try {
            args = params == null || params.isEmpty() ? new JSONObject() : new JSONObject(params);
        } catch (JSONException e) {
            callback.sendPluginResult(new PluginResult(PluginResult.Status.JSON_EXCEPTION, e.getMessage()));
            return "";
        }
        if (CUSTOM_ACTION.equals(action) && customActionListener != null) {
            String ret = customActionListener.onCustomAction(args.optString("action"), args, callback);
            return ret == null ? "" : ret;
        }
        ChaosPlugin plugin = plugins.get(service);
        if (plugin == null) {
            callback.sendPluginResult(new PluginResult(PluginResult.Status.CLASS_NOT_FOUND_EXCEPTION, service));
        } else if (!plugin.execute(action, args, callback)) {
            callback.sendPluginResult(new PluginResult(PluginResult.Status.INVALID_ACTION, action));
        }
        return "";
    }
}
