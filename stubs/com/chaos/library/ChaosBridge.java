/*
 * Stand-in for the JS bridge library com.chaos.library (outside code, not served): the object behind the page's
 * JavaScript interface; passes each call to the plugin manager.
 */
package com.chaos.library;

public class ChaosBridge {
    private final PluginManager manager;

    public ChaosBridge(PluginManager manager) {
        this.manager = manager;
    }

    public PluginManager getManager() { return manager; }

    public String jsExec(String service, String action, String callbackId, String params) {
        return manager.exec(service, action, callbackId, params);
    }
}
