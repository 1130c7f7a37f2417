/*
 * Supplies a Config instance through a single getter.
 */
package app.config;

public interface ConfigProvider {
    Config getConfig();
}
