/*
 * Describes an app to scan: its id, scan settings and labels.
 */
package app.scan.model;

public interface AppInfo {
    String getAppId();

    ScanConfig getScanConfig();

    Labels getLabels();
}
