package del.engine;

/**
 * What a delete run removed (app caches or files); reported with the freed size when the run ends.
 */
public enum DeleteType {
    CACHE,
    FILE
}
