package sdk.background.update;

/**
 * The app's plugin download task (UpdateCheckReceiver.Delegate.getBatteryTask): told when a package it downloaded
 * goes to the installer.
 */
public interface BatteryTask {
    void dispatch(InstallEvents.Callback callback);
}
