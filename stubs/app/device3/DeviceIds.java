/*
 * Stand-in for the device-id SDK's entry (outside code, not served) that app.config.permission.PermissionConfig
 * calls: the SDK would prompt for the permission it reads device ids with; there is no SDK behind it, so no prompt
 * is shown.
 */
package app.device3;

public final class DeviceIds {
    private DeviceIds() {
    }

    public static void showPermissionPrompt(boolean fromAutoRequest) {
    }
}
