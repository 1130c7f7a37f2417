package del.engine;

/**
 * What a delete run removed; reported with the freed size when the run ends.
 */
public enum DeleteType {
    FILE
}
