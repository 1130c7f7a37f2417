package app.gate;

/**
 * Whether the debug gate is open: in a debuggable build with the gate open, device details such as
 * the Wi-Fi names are left out. Closed unless the app opens it.
 */
public final class AppGate {
    private static volatile boolean allowed;

    private AppGate() {
    }

    public static boolean isAllowed() {
        return allowed;
    }

    public static void setAllowed(boolean value) {
        allowed = value;
    }
}
