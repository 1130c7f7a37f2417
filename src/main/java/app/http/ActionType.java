package app.http;

/**
 * What a call does between its tries: reset() is called before a failed call is tried again.
 */
public interface ActionType {
    void reset();
}
