package app.net.broadcast;

import app.core.loader.AppSdk;

/**
 * Told the values of a config whenever the SDK's configs are refreshed (registered through
 * ErrorReporter.BundleSender.registerListener).
 */
public interface Subscriber extends AppSdk.DataListener {
}
