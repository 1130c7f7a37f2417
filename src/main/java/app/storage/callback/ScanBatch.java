/*
 * Declares one callback taking an integer code and a message string.
 */
package app.storage.callback;

public interface ScanBatch {
    void onResult(int code, String message);
}
