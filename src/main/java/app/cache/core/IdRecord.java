package app.cache.core;

/**
 * The device's ids as the reports name it: its id and the old-style id to fall back to.
 */
public final class IdRecord {
    private final String id;
    private final String fallbackId;

    public IdRecord(String id, String fallbackId) {
        this.id = id;
        this.fallbackId = fallbackId;
    }

    public String getId() {
        return id;
    }

    public String getFallbackId() {
        return fallbackId;
    }
}
