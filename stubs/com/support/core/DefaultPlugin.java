/*
 * Stand-in for the outside plugin com.support.core.DefaultPlugin (see PluginHost): the default plugin the app
 * installs; it carries no behaviour of its own here.
 */
package com.support.core;

public class DefaultPlugin {
    public DefaultPlugin() {
    }
}
