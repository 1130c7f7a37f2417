/*
 * Stand-in for the outside plugin host com.support.core.PluginHost (not in the tree, not served from Maven Central).
 * Only what the app calls: installing a plugin, which the host keeps.
 */
package com.support.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PluginHost {
    private static final List<Object> plugins = new ArrayList<>();

    private PluginHost() {
    }

    public static synchronized void install(Object plugin) {
        if (!plugins.contains(plugin)) plugins.add(plugin);
    }

    public static synchronized List<Object> getPlugins() {
        return Collections.unmodifiableList(new ArrayList<>(plugins));
    }
}
