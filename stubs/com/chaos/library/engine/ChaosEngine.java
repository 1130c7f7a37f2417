/*
 * Stand-in for the JS bridge library com.chaos.library (outside code, not served): the base of the engine that runs
 * the page (JsEngine in the app).
 */
package com.chaos.library.engine;

import com.chaos.library.PluginManager;
import com.chaos.library.builder.ChaosBuilder;

public abstract class ChaosEngine {
    private boolean connected;

    public abstract void init(ChaosBuilder builder, PluginManager manager);

    public void destroy() {
        connected = false;
    }

    /** Called when the page's bridge script starts. */
    public void connect() {
        connected = true;
    }

    public boolean isConnected() { return connected; }

    public void clearCache() {
    }

    public void closePage() {
    }
}
