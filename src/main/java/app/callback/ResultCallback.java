/*
 * Receives either a typed result or an integer error code with a message.
 */
package app.callback;

public interface ResultCallback<T> {
    void onSuccess(T result);
    void onError(int code, String message);
}
