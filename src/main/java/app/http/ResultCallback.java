/*
 * Callback with separate paths for an exception and for a Result.
 */
package app.http;

public interface ResultCallback<T> {
    void onError(Exception exc);

    void onResult(Result<T> result);
}
