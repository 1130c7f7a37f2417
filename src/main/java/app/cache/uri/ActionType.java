/*
 * Single-method callback with no arguments and no result, like Runnable.
 */
package app.cache.uri;

public interface ActionType {
    void run();
}
