package app.core.loader.store;

/**
 * The SDK configuration the host app hands to ConfigManager.setConfig.
 */
public class AppInfo {
}
