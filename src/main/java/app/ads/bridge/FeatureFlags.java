/*
 * Holds a compile-time logging switch, set to false, read through a singleton.
 */
package app.ads.bridge;

public final class FeatureFlags {
    public static final boolean LOG_ENABLED = false;
    public static final FeatureFlags INSTANCE = new FeatureFlags();

    public final boolean isLogEnabled() {
        return LOG_ENABLED;
    }
}
