package sdk.runtime.env.info;

/**
 * The build's flavor; this build has no product flavors, so it is empty.
 */
public final class AppInfo {

    private AppInfo() {
    }

    public static String getFlavor() {
        return "";
    }
}
