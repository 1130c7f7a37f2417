package app.framework.registry;

/**
 * An event of a scan that the scan listeners are handed (the listener lists ListSupplier$1 makes). Nothing reads a
 * member of it, so it carries none.
 */
public final class ScanEvent {
}
