/*
 * Listener contract reporting a long progress value, or an error as an int code plus a reason.
 */
package app.power;

public interface ProgressListener {
    void onProgress(long progress);

    void onError(int code, String reason);
}
