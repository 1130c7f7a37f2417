/*
 * Exposes a compile-time switch that is fixed off, so isEnabled always returns false.
 */
package app.notice;

public final class FeatureFlags {
  public static final boolean ENABLED;
  public static final FeatureFlags INSTANCE;

  static {
    ENABLED = false;
    INSTANCE = new FeatureFlags();
  }

  public final boolean isEnabled() {
    return ENABLED;
  }
}
