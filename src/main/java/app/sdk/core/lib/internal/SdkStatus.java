package app.sdk.core.lib.internal;

/** What SdkInitializer.init recorded: whether it ran, and whether the device supports the open id. */
public final class SdkStatus {
    public static volatile boolean initialized = false;
    public static volatile boolean supported = false;

    private SdkStatus() {
    }
}
