/*
 * Declares a source that exposes a string value and a readiness flag.
 */
package app.cache.store;

public interface ConfigSource {

    String getValue();

    boolean isReady();
}
