package app.sdk.core.data;

/** The scan listener service that the scan screens register (BundleSender.getProvider). */
public interface ScanListener {
}
