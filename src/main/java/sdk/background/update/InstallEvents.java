package sdk.background.update;

/**
 * What the installer tells the app's download task (BatteryTask.dispatch).
 */
public final class InstallEvents {

    private InstallEvents() {
    }

    /** Told that a downloaded package went to the installer; the installer adds nothing to it. */
    public interface Callback {
    }
}
