/*
 * Stand-in for the JS bridge library com.chaos.library (outside code, not served): the base of the builder that sets
 * up an engine with its plugins (JSBuilder in the app).
 */
package com.chaos.library.builder;

import com.chaos.library.PluginManager;

public abstract class ChaosBuilder {
    protected final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() { return pluginManager; }
}
