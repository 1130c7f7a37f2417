/*
 * Object exposed to page JavaScript: init asks the owning JsEngine to inject chaos.js, and exec
 * passes a plugin call straight to the ChaosBridge and returns its answer.
 */
package com.chaos.engine.js;

import android.webkit.JavascriptInterface;

import com.chaos.library.ChaosBridge;
import com.chaos.library.PluginManager;

public class JsWindowBridge {
    public final ChaosBridge bridge;

    public JsWindowBridge(ChaosBridge chaosBridge) {
        this.bridge = chaosBridge;
    }

    @JavascriptInterface
    public String init() {
        PluginManager manager = this.bridge.getManager();
        // The queue's engine must be a JsEngine, or this cast throws.
        JsEngine jsEngine = (JsEngine) manager.getQueue().getEngine();
        jsEngine.injectChaosScript();
        return "";
    }

    @JavascriptInterface
    public String exec(String service, String action, String callbackId, String paramsString) {
        return this.bridge.jsExec(service, action, callbackId, paramsString);
    }
}
