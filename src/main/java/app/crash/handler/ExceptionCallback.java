/*
 * Callback contract: onException gets the failing thread and throwable and returns a boolean, and
 * onFinished signals completion.
 */
package app.crash.handler;

public interface ExceptionCallback {
    boolean onException(Thread thread, Throwable throwable);

    void onFinished();
}
