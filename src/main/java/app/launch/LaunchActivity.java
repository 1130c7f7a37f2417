package app.launch;

/**
 * The package type of the update being launched (for instance "apk" for an update that installs a downloaded
 * package): the update prompts keep their dialog open with a progress row for an "apk" update, and the installer
 * closes that dialog once it starts.
 */
public final class LaunchActivity {

    private static volatile String packageType = "";

    private LaunchActivity() {
    }

    public static String getPackageType() {
        return packageType;
    }

    public static String source() {
        return packageType;
    }

    public static void setPackageType(String type) {
        packageType = type == null ? "" : type;
    }
}
