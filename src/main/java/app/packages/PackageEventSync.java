package app.packages;

/**
 * Where the stats config hands package events on to be sent with the uploads.
 */
public interface PackageEventSync {
    void onPackageEvent(String packageName, int event);
}
