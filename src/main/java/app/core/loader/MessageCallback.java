package app.core.loader;

/**
 * Told the name of a config message, as sent by the SDK's config updates.
 */
public interface MessageCallback {
    void onMessage(String message);
}
