package app.cache.store2;

/**
 * The settings file store's write limits. None is configured, so each is -1, which the store reads as "no limit".
 */
public final class PageStats {

    private PageStats() {
    }

    public static int getLimit() {
        return -1;
    }

    public static int getMaxItems() {
        return -1;
    }

    public static int getMaxBytes() {
        return -1;
    }

    public static int getMaxAge() {
        return -1;
    }

    public static int getPageSize() {
        return -1;
    }
}
