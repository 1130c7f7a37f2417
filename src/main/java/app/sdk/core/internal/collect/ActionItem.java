package app.sdk.core.internal.collect;

/**
 * Takes a finished error log (as the JSON LogManager builds) for sending; answers whether it took it.
 */
public interface ActionItem {
    boolean logCollect(String json);
}
